/*
 * Supplies a BatchFactory from ServiceModule.createEventBatcher, whose only input is an
 * ICloudJsonFormatter taken from a provider. get() delegates to proxyProvide, which throws
 * NullPointerException when the module returns null.
 */
package app.di2;

import app.cloud.BatchFactory;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FormatterFactory implements Factory<BatchFactory> {
    private final ServiceModule module;
    private final Provider<ICloudJsonFormatter> formatterProvider;

    /**
     * The parameter is named featureModule but its type is ServiceModule, and that module is the
     * one createEventBatcher is called on.
     */
    public FormatterFactory(ServiceModule featureModule, Provider<ICloudJsonFormatter> formatterProvider) {
        this.module = featureModule;
        this.formatterProvider = formatterProvider;
    }

    public static FormatterFactory create(ServiceModule featureModule, Provider<ICloudJsonFormatter> formatterProvider) {
        return new FormatterFactory(featureModule, formatterProvider);
    }

    public static BatchFactory proxyProvide(ServiceModule featureModule, ICloudJsonFormatter iCloudJsonFormatter) {
        return Preconditions.checkNotNullFromProvides(featureModule.createEventBatcher(iCloudJsonFormatter));
    }

    @Override
    public BatchFactory get() {
        return proxyProvide(module, formatterProvider.get());
    }
}
