/*
 * Dagger factory for the ByteSink: get() resolves the Context and hands it to CoreModule, whose
 * result must not be null.
 */
package app.di2;

import android.content.Context;
import app.device4.ByteSink;

/**
 * Supplies ByteSink from CoreModule.provideSettingsStorage.
 */
public final class ByteSinkProvider implements dagger.internal.Factory<ByteSink> {
  private final CoreModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ByteSinkProvider(CoreModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ByteSinkProvider create(CoreModule module, javax.inject.Provider<Context> contextProvider) {
    return new ByteSinkProvider(module, contextProvider);
  }

  /**
   * Throws NullPointerException when CoreModule.provideSettingsStorage returns null.
   */
  public static ByteSink provideSettingsStorage(CoreModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSettingsStorage(context));
  }

  @Override
  public ByteSink get() {
    // The Context is fetched anew on each get(), not at construction.
    return provideSettingsStorage(module, contextProvider.get());
  }
}
