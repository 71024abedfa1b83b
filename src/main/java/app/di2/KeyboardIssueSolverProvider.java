package app.di2;

import android.content.Context;

import app.bluetooth.ServiceNotifier;
import app.device4.KeyboardIssueSolver;
import app.profiles.ProfileRepository;

/**
 * Supplies KeyboardIssueSolver through AppModule.provideNotificationManager. It uses the profile
 * repository, a Context and the service notifier.
 */
public final class KeyboardIssueSolverProvider implements e8.b_2<KeyboardIssueSolver> {
  private final AppModule module;

  private final jh.a_2<ProfileRepository> profileRepositoryProvider;

  private final jh.a_2<Context> contextProvider;

  private final jh.a_2<ServiceNotifier> serviceNotifierProvider;

  public KeyboardIssueSolverProvider(AppModule module, jh.a_2<ProfileRepository> profileRepositoryProvider,
      jh.a_2<Context> contextProvider,
      jh.a_2<ServiceNotifier> serviceNotifierProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contextProvider = contextProvider;
    this.serviceNotifierProvider = serviceNotifierProvider;
  }

  public static KeyboardIssueSolverProvider create(AppModule module,
      jh.a_2<ProfileRepository> profileRepositoryProvider,
      jh.a_2<Context> contextProvider,
      jh.a_2<ServiceNotifier> serviceNotifierProvider) {
    return new KeyboardIssueSolverProvider(module, profileRepositoryProvider, contextProvider, serviceNotifierProvider);
  }

  public static KeyboardIssueSolver provideKeyboardIssueSolver(AppModule instance,
      ProfileRepository profileRepository, Context context, ServiceNotifier serviceNotifier) {
    return e8.d_2.c(instance.provideNotificationManager(profileRepository, context, serviceNotifier));
  }

  @Override
  public KeyboardIssueSolver get() {
    // All three handles are resolved on each call, in the order profile repository, context,
    // service notifier. The result is not cached here.
    return provideKeyboardIssueSolver(module, profileRepositoryProvider.get(), contextProvider.get(), serviceNotifierProvider.get());
  }
}
