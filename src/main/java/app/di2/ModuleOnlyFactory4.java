/*
 * Supplies an ArchiveReader from CoreModule.provideFileZipper with no other dependencies; get()
 * delegates to proxyProvide, which throws NullPointerException if the module returns null.
 */
package app.di2;

import app.filedata.ArchiveReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactory4 implements Factory<ArchiveReader> {
    private final CoreModule module;

    public ModuleOnlyFactory4(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory4 create(CoreModule coreModule) {
        return new ModuleOnlyFactory4(coreModule);
    }

    public static ArchiveReader proxyProvide(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideFileZipper());
    }

    @Override
    public ArchiveReader get() {
        // This ArchiveReader type is what CloudJsonFactory takes through its archive reader
        // provider; each get() calls the module method again.
        return proxyProvide(module);
    }
}
