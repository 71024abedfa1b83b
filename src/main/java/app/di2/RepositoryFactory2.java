/*
 * Supplies a ByteTransferSession from CoreModule.provideSecureStorage, fed with a Context, a
 * PreferenceStore and a FileHasher2. get() resolves those providers in that order and calls the
 * static provide, which returns the module's result through
 * Preconditions.checkNotNullFromProvides. ConfigurationImportFactory and SyncManagerFactory both
 * take the ByteTransferSession type this factory yields as an input.
 */
package app.di2;

import android.content.Context;

import app.device4.ByteTransferSession;
import app.device4.PreferenceStore;
import app.filedata.FileHasher2;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory2 implements Factory<ByteTransferSession> {
    private final CoreModule module;
    private final Provider<Context> context;
    private final Provider<PreferenceStore> store;
    private final Provider<FileHasher2> client;

    public RepositoryFactory2(final CoreModule module, final Provider<Context> context, final Provider<PreferenceStore> store, final Provider<FileHasher2> client) {
        this.module = module;
        this.context = context;
        this.store = store;
        this.client = client;
    }

    public static RepositoryFactory2 create(final CoreModule module, final Provider<Context> context, final Provider<PreferenceStore> store, final Provider<FileHasher2> client) {
        return new RepositoryFactory2(module, context, store, client);
    }

    public static ByteTransferSession provide(final CoreModule module, final Context context, final PreferenceStore store, final FileHasher2 client) {
        return Preconditions.checkNotNullFromProvides(module.provideSecureStorage(context, store, client));
    }

    @Override
    public ByteTransferSession get() {
        // Each call queries every provider again; the factory caches no session.
        return provide(this.module, this.context.get(), this.store.get(), this.client.get());
    }
}
