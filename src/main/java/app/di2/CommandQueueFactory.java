/*
 * Supplies a FeatureRequester from the held BluetoothModule. Each get() reruns provide, which
 * calls provideHandlerService and returns the value Preconditions.checkNotNullFromProvides gives
 * back, so nothing is cached here.
 */
package app.di2;

import capability.FeatureRequester;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class CommandQueueFactory implements Factory<FeatureRequester> {
    /**
     * Set once at construction and never reassigned; the factory has no other state.
     */
    private final BluetoothModule module;

    public CommandQueueFactory(final BluetoothModule module) {
        this.module = module;
    }

    public static CommandQueueFactory create(final BluetoothModule module) {
        return new CommandQueueFactory(module);
    }

    public static FeatureRequester provide(final BluetoothModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHandlerService());
    }

    @Override
    public FeatureRequester get() {
        return provide(this.module);
    }
}
