/*
 * Dagger factory that builds an IntentSetScreenApiHandler from a ScreenTemplateDataHandler,
 * resolved on each get, via AppModule.provideScreenTemplateApiHandler.
 */
package app.di2;

import de.valtalor.core.model.display.ScreenTemplateDataHandler;
import api.intent.IntentSetScreenApiHandler;

public final class ScreenTemplateProvider implements dagger.internal.Factory<IntentSetScreenApiHandler> {
  private final AppModule module;

  /**
   * Source of the screen template data handler, the only input besides the module.
   */
  private final javax.inject.Provider<ScreenTemplateDataHandler> handlerProvider;

  public ScreenTemplateProvider(AppModule module,
      javax.inject.Provider<ScreenTemplateDataHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static ScreenTemplateProvider create(AppModule module,
      javax.inject.Provider<ScreenTemplateDataHandler> handlerProvider) {
    return new ScreenTemplateProvider(module, handlerProvider);
  }

  public static IntentSetScreenApiHandler provideScreenTemplate(AppModule instance,
      ScreenTemplateDataHandler screenTemplateDataHandler) {
    // A null result throws NullPointerException rather than being injected; no instance is cached,
    // so each call reaches the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideScreenTemplateApiHandler(screenTemplateDataHandler));
  }

  @Override
  public IntentSetScreenApiHandler get() {
    return provideScreenTemplate(module, handlerProvider.get());
  }
}
