/*
 * Supplies a PairingParametersParser by asking AppModule.providePairingParametersProvider for one,
 * passing a ProfileRepository taken from a provider. get() fetches the repository and delegates to
 * the static proxyProvide, which rejects a null result with NullPointerException.
 */
package app.di2;

import app.pairing.PairingParametersParser;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityFactory implements Factory<PairingParametersParser> {
    private final AppModule module;
    private final Provider<ProfileRepository> profileRepositoryProvider;

    public ActivityFactory(AppModule appModule, Provider<ProfileRepository> profileRepositoryProvider) {
        this.module = appModule;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ActivityFactory create(AppModule appModule, Provider<ProfileRepository> profileRepositoryProvider) {
        return new ActivityFactory(appModule, profileRepositoryProvider);
    }

    public static PairingParametersParser proxyProvide(AppModule appModule, ProfileRepository profileRepository) {
        return Preconditions.checkNotNullFromProvides(appModule.providePairingParametersProvider(profileRepository));
    }

    @Override
    public PairingParametersParser get() {
        // Each call asks the provider for a repository again and reruns the module method, so
        // whether callers share one parser is up to that method or a wrapper around this factory.
        return proxyProvide(module, profileRepositoryProvider.get());
    }
}
