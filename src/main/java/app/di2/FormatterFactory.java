package app.di2;

import app.cloud.BatchFactory;
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter;
import app.di.b_2;
import app.di.d_2;
import jh.a_2;

/**
 * Wraps FeatureModule.createEventBatcher. The formatter is read from its provider on every get(),
 * so that provider's scoping decides whether batchers share one formatter.
 */
public final class FormatterFactory implements b_2<BatchFactory> {
    private final FeatureModule module;
    private final a_2<ICloudJsonFormatter> formatterProvider;

    public FormatterFactory(FeatureModule featureModule, a_2<ICloudJsonFormatter> formatterProvider) {
        this.module = featureModule;
        this.formatterProvider = formatterProvider;
    }

    public static FormatterFactory create(FeatureModule featureModule, a_2<ICloudJsonFormatter> formatterProvider) {
        return new FormatterFactory(featureModule, formatterProvider);
    }

    public static BatchFactory proxyProvide(FeatureModule featureModule, ICloudJsonFormatter iCloudJsonFormatter) {
        return d_2.c(featureModule.createEventBatcher(iCloudJsonFormatter));
    }

    @Override
    public BatchFactory get() {
        return proxyProvide(module, formatterProvider.get());
    }
}
