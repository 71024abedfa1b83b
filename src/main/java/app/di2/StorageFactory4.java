/*
 * Supplies a FirmwareCompatibilityChecker2 from the argument-free
 * CoreModule.provideNotificationHelper and passes the result through
 * Preconditions.checkNotNullFromProvides. With no providers to resolve, get() just calls the
 * static provide with the stored module, once per call.
 */
package app.di2;

import app.di.Preconditions;
import app.di.Provider;
import firmware.FirmwareCompatibilityChecker2;

public final class StorageFactory4 implements dagger.internal.Factory<FirmwareCompatibilityChecker2> {
    private final CoreModule module;

    public StorageFactory4(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static StorageFactory4 create(CoreModule coreModule) {
        return new StorageFactory4(coreModule);
    }

    public static FirmwareCompatibilityChecker2 provide(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideNotificationHelper());
    }

    @Override
    public FirmwareCompatibilityChecker2 get() {
        return provide(this.module);
    }
}
