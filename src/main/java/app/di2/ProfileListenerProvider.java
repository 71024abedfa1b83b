/*
 * Dagger factory for ProfileListener that passes a KeyboardSettings, resolved on each call, to
 * AppModule.provideKeyboardConfigApplier.
 */
package app.di2;

import app.config.ProfileListener;
import app.device4.KeyboardSettings;

public final class ProfileListenerProvider implements dagger.internal.Factory<ProfileListener> {
  private final AppModule module;

  /**
   * The only dependency besides the module; it is read on each get, not at construction.
   */
  private final javax.inject.Provider<KeyboardSettings> keyboardSettingsProvider;

  public ProfileListenerProvider(AppModule module, javax.inject.Provider<KeyboardSettings> keyboardSettingsProvider) {
    this.module = module;
    this.keyboardSettingsProvider = keyboardSettingsProvider;
  }

  public static ProfileListenerProvider create(AppModule module,
      javax.inject.Provider<KeyboardSettings> keyboardSettingsProvider) {
    return new ProfileListenerProvider(module, keyboardSettingsProvider);
  }

  /**
   * Keyed by the ProfileListener return type; a null result throws NullPointerException instead of
   * being injected.
   */
  public static ProfileListener provideProfileListener(AppModule instance, KeyboardSettings keyboardSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideKeyboardConfigApplier(keyboardSettings));
  }

  @Override
  public ProfileListener get() {
    // Each call builds from whatever KeyboardSettings the provider returns at that moment.
    return provideProfileListener(module, keyboardSettingsProvider.get());
  }
}
