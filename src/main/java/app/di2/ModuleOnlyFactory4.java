package app.di2;

import app.filedata.ArchiveReader;
import app.di.b_2;
import app.di.d_2;

public final class ModuleOnlyFactory4 implements b_2<ArchiveReader> {
    private final CoreModule module;

    public ModuleOnlyFactory4(CoreModule coreModule) {
        this.module = coreModule;
    }

    public static ModuleOnlyFactory4 create(CoreModule coreModule) {
        return new ModuleOnlyFactory4(coreModule);
    }

    /**
     * There are no provider inputs. Each call asks CoreModule.provideFileZipper for an
     * ArchiveReader again.
     */
    public static ArchiveReader proxyProvide(CoreModule coreModule) {
        return d_2.c(coreModule.provideFileZipper());
    }

    @Override
    public ArchiveReader get() {
        return proxyProvide(module);
    }
}
