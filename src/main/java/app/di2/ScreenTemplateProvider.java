package app.di2;

import de.valtalor.core.model.display.ScreenTemplateDataHandler;
import api.intent.IntentSetScreenApiHandler;

/**
 * Supplies the IntentSetScreenApiHandler from AppModule.provideScreenTemplateApiHandler. Its
 * single input is the ScreenTemplateDataHandler.
 */
public final class ScreenTemplateProvider implements e8.b_2<IntentSetScreenApiHandler> {
  private final AppModule module;

  private final jh.a_2<ScreenTemplateDataHandler> handlerProvider;

  public ScreenTemplateProvider(AppModule module,
      jh.a_2<ScreenTemplateDataHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static ScreenTemplateProvider create(AppModule module,
      jh.a_2<ScreenTemplateDataHandler> handlerProvider) {
    return new ScreenTemplateProvider(module, handlerProvider);
  }

  public static IntentSetScreenApiHandler provideScreenTemplate(AppModule instance,
      ScreenTemplateDataHandler screenTemplateDataHandler) {
    return e8.d_2.c(instance.provideScreenTemplateApiHandler(screenTemplateDataHandler));
  }

  @Override
  public IntentSetScreenApiHandler get() {
    // The data handler is fetched on every call, not at construction.
    return provideScreenTemplate(module, handlerProvider.get());
  }
}
