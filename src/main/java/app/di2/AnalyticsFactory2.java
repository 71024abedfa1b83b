/*
 * Supplies a ProfileMapper2 through the held CoreModule. get() forwards to the static provide,
 * which calls provideEntityConverter and returns what Preconditions.checkNotNullFromProvides hands
 * back.
 */
package app.di2;

import app.bluetooth.ProfileMapper2;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class AnalyticsFactory2 implements Factory<ProfileMapper2> {
    private final CoreModule module;

    public AnalyticsFactory2(final CoreModule module) {
        this.module = module;
    }

    public static AnalyticsFactory2 create(final CoreModule module) {
        return new AnalyticsFactory2(module);
    }

    /**
     * Static, so code that already holds a CoreModule can obtain the value without building a
     * factory.
     */
    public static ProfileMapper2 provide(final CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideEntityConverter());
    }

    @Override
    public ProfileMapper2 get() {
        return provide(this.module);
    }
}
