/*
 * Dagger factory for KeyboardIssueSolver. Each get resolves a ProfileRepository, a Context and a
 * ServiceNotifier and passes them to AppModule.provideNotificationManager. The result is checked
 * for null and returned without caching, so repeated calls reach the module again.
 */
package app.di2;

import android.content.Context;

import app.bluetooth.ServiceNotifier;
import app.device4.KeyboardIssueSolver;
import app.profiles.ProfileRepository;

public final class KeyboardIssueSolverProvider implements dagger.internal.Factory<KeyboardIssueSolver> {
  private final AppModule module;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the notifier handed to the module; like the other providers, it is read only when get
   * is called.
   */
  private final javax.inject.Provider<ServiceNotifier> serviceNotifierProvider;

  public KeyboardIssueSolverProvider(AppModule module, javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ServiceNotifier> serviceNotifierProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contextProvider = contextProvider;
    this.serviceNotifierProvider = serviceNotifierProvider;
  }

  public static KeyboardIssueSolverProvider create(AppModule module,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ServiceNotifier> serviceNotifierProvider) {
    return new KeyboardIssueSolverProvider(module, profileRepositoryProvider, contextProvider, serviceNotifierProvider);
  }

  public static KeyboardIssueSolver provideKeyboardIssueSolver(AppModule instance,
      ProfileRepository profileRepository, Context context, ServiceNotifier serviceNotifier) {
    // The binding is keyed by the KeyboardIssueSolver return type, not by the module method name;
    // a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(profileRepository, context, serviceNotifier));
  }

  @Override
  public KeyboardIssueSolver get() {
    // Providers resolve left to right: profiles, then context, then notifier.
    return provideKeyboardIssueSolver(module, profileRepositoryProvider.get(), contextProvider.get(), serviceNotifierProvider.get());
  }
}
