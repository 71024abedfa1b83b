/*
 * Supplies a ProfileRepository from CoreModule.provideRulesStore. That method takes a Context, a
 * RuleProvider, a FlowProvider, a Boolean Subject and a ProfileMapper2. get() resolves the five
 * providers left to right and forwards them to the static provide, which returns the module's
 * result through Preconditions.checkNotNullFromProvides. The ProfileMapper2 input is the type
 * AnalyticsFactory2 supplies. The ProfileRepository output is a type that
 * ConfigurationImportFactory, ConfigurationMergerFactory, ReaderControllerFactory and
 * SyncManagerFactory take as input.
 */
package app.di2;

import android.content.Context;

import app.bluetooth.ProfileMapper2;
import app.device4.FlowProvider;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;
import rules.RuleProvider;

public final class NetworkClientFactory implements Factory<ProfileRepository> {
    private final CoreModule module;
    private final Provider<Context> context;
    private final Provider<RuleProvider> options;
    private final Provider<FlowProvider> settings;
    /**
     * The Boolean type argument is part of the dependency's type. An io.reactivex.rxjava3.subjects.Subject with another element
     * type would not match this provider.
     */
    private final Provider<io.reactivex.rxjava3.subjects.Subject<Boolean>> enabled;
    /**
     * Resolved last, after the Subject, and passed as the final module argument.
     */
    private final Provider<ProfileMapper2> analytics;

    public NetworkClientFactory(final CoreModule module, final Provider<Context> context, final Provider<RuleProvider> options, final Provider<FlowProvider> settings, final Provider<io.reactivex.rxjava3.subjects.Subject<Boolean>> enabled, final Provider<ProfileMapper2> analytics) {
        this.module = module;
        this.context = context;
        this.options = options;
        this.settings = settings;
        this.enabled = enabled;
        this.analytics = analytics;
    }

    public static NetworkClientFactory create(final CoreModule module, final Provider<Context> context, final Provider<RuleProvider> options, final Provider<FlowProvider> settings, final Provider<io.reactivex.rxjava3.subjects.Subject<Boolean>> enabled, final Provider<ProfileMapper2> analytics) {
        return new NetworkClientFactory(module, context, options, settings, enabled, analytics);
    }

    public static ProfileRepository provide(final CoreModule module, final Context context, final RuleProvider options, final FlowProvider settings, final io.reactivex.rxjava3.subjects.Subject<Boolean> enabled, final ProfileMapper2 analytics) {
        return Preconditions.checkNotNullFromProvides(module.provideRulesStore(context, options, settings, enabled, analytics));
    }

    @Override
    public ProfileRepository get() {
        // Whether each call yields the same Subject or a fresh one depends on that provider; the
        // factory itself keeps none.
        return provide(this.module, this.context.get(), this.options.get(), this.settings.get(), this.enabled.get(), this.analytics.get());
    }
}
