/*
 * Supplies a StreamProcessor from CoreModule.provideInOutStreams, which takes no arguments, so the
 * factory holds only the module. Each get() calls the module again and checks the result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di2;

import app.di.Preconditions;
import app.di.Provider;
import app.filedata.StreamProcessor;

public final class ScannerFactory2 implements dagger.internal.Factory<StreamProcessor> {
    private final CoreModule module;

    public ScannerFactory2(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ScannerFactory2 create(CoreModule coreModule) {
        return new ScannerFactory2(coreModule);
    }

    public static StreamProcessor provide(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideInOutStreams());
    }

    @Override
    public StreamProcessor get() {
        return provide(this.module);
    }
}
