package app.di2;

import app.pairing.PairingParametersParser;
import app.profiles.ProfileRepository;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Builds a PairingParametersParser from a ProfileRepository. The repository is fetched on each
 * get() and passed straight to providePairingParametersProvider without being stored.
 */
public final class ActivityFactory implements b_2<PairingParametersParser> {
    private final AppModule module;
    private final a_2<ProfileRepository> profileRepositoryProvider;

    public ActivityFactory(AppModule appModule, a_2<ProfileRepository> profileRepositoryProvider) {
        this.module = appModule;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static ActivityFactory create(AppModule appModule, a_2<ProfileRepository> profileRepositoryProvider) {
        return new ActivityFactory(appModule, profileRepositoryProvider);
    }

    public static PairingParametersParser proxyProvide(AppModule appModule, ProfileRepository profileRepository) {
        return d_2.c(appModule.providePairingParametersProvider(profileRepository));
    }

    @Override
    public PairingParametersParser get() {
        return proxyProvide(module, profileRepositoryProvider.get());
    }
}
