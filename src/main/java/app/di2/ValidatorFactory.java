/*
 * Supplies an OrientationResolver by resolving a LogDataSource and passing it to
 * CoreModule.provideServiceBridge through the static provide. provide returns the value
 * Preconditions.checkNotNullFromProvides gives back.
 */
package app.di2;

import app.device4.LogDataSource;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;
import orientation.OrientationResolver;

public final class ValidatorFactory implements Factory<OrientationResolver> {
    private final CoreModule module;
    /**
     * Queried once per get(), just before the module call, not at construction.
     */
    private final Provider<LogDataSource> records;

    public ValidatorFactory(final CoreModule module, final Provider<LogDataSource> records) {
        this.module = module;
        this.records = records;
    }

    public static ValidatorFactory create(final CoreModule module, final Provider<LogDataSource> records) {
        return new ValidatorFactory(module, records);
    }

    public static OrientationResolver provide(final CoreModule module, final LogDataSource records) {
        return Preconditions.checkNotNullFromProvides(module.provideServiceBridge(records));
    }

    @Override
    public OrientationResolver get() {
        return provide(this.module, this.records.get());
    }
}
