/*
 * Supplies a ProvisioningDataSource by resolving eight dependencies and passing them, with the
 * held ProvisioningModule, to provideProvisioningOrchestrator. The inputs are a
 * ProvisioningRepository, a QrCodeBulkProvisioner, a ProvisioningFileRegistrar, a
 * ProvisioningFileUploader, an IProvisioningFileHandler, a FileStore, a ConnectionMonitor and a
 * StringSource. get() queries each provider once per call, in that order, and forwards to the
 * static provide. provide returns the module's result through
 * Preconditions.checkNotNullFromProvides. The factory holds no built object, so every get()
 * reaches the module anew.
 */
package app.di2;

import app.device4.ConnectionMonitor;
import app.device4.FileStore;
import dagger.internal.Factory;
import app.di.Preconditions;
import de.valtalor.core.model.provisioning.IProvisioningFileHandler;
import javax.inject.Provider;
import net.rallaro.StringSource;
import provisioning.ProvisioningDataSource;
import provisioning.ProvisioningFileRegistrar;
import provisioning.ProvisioningFileUploader;
import provisioning.ProvisioningRepository;
import provisioning.QrCodeBulkProvisioner;

public final class ProvisioningServiceFactory2 implements Factory<ProvisioningDataSource> {
    private final ProvisioningModule module;
    private final Provider<ProvisioningRepository> queue;
    private final Provider<QrCodeBulkProvisioner> monitor;
    private final Provider<ProvisioningFileRegistrar> tracker;
    private final Provider<ProvisioningFileUploader> cache;
    /**
     * Takes the IProvisioningFileHandler type that ProvisioningFileHandlerFactory supplies.
     */
    private final Provider<IProvisioningFileHandler> handler;
    private final Provider<FileStore> storage;
    private final Provider<ConnectionMonitor> limits;
    /**
     * The StringSource is resolved last; if an earlier provider throws, this one is never queried.
     */
    private final Provider<StringSource> events;

    /**
     * Keeps only references; no provider is called here.
     */
    public ProvisioningServiceFactory2(final ProvisioningModule module, final Provider<ProvisioningRepository> queue, final Provider<QrCodeBulkProvisioner> monitor, final Provider<ProvisioningFileRegistrar> tracker, final Provider<ProvisioningFileUploader> cache, final Provider<IProvisioningFileHandler> handler, final Provider<FileStore> storage, final Provider<ConnectionMonitor> limits, final Provider<StringSource> events) {
        this.module = module;
        this.queue = queue;
        this.monitor = monitor;
        this.tracker = tracker;
        this.cache = cache;
        this.handler = handler;
        this.storage = storage;
        this.limits = limits;
        this.events = events;
    }

    public static ProvisioningServiceFactory2 create(final ProvisioningModule module, final Provider<ProvisioningRepository> queue, final Provider<QrCodeBulkProvisioner> monitor, final Provider<ProvisioningFileRegistrar> tracker, final Provider<ProvisioningFileUploader> cache, final Provider<IProvisioningFileHandler> handler, final Provider<FileStore> storage, final Provider<ConnectionMonitor> limits, final Provider<StringSource> events) {
        return new ProvisioningServiceFactory2(module, queue, monitor, tracker, cache, handler, storage, limits, events);
    }

    /**
     * Static entry point that takes already resolved values. get() uses it, and code holding the
     * values can call it without any providers.
     */
    public static ProvisioningDataSource provide(final ProvisioningModule module, final ProvisioningRepository queue, final QrCodeBulkProvisioner monitor, final ProvisioningFileRegistrar tracker, final ProvisioningFileUploader cache, final IProvisioningFileHandler handler, final FileStore storage, final ConnectionMonitor limits, final StringSource events) {
        return Preconditions.checkNotNullFromProvides(module.provideProvisioningOrchestrator(queue, monitor, tracker, cache, handler, storage, limits, events));
    }

    @Override
    public ProvisioningDataSource get() {
        return provide(this.module, this.queue.get(), this.monitor.get(), this.tracker.get(), this.cache.get(), this.handler.get(), this.storage.get(), this.limits.get(), this.events.get());
    }
}
