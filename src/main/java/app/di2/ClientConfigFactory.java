/*
 * Builds a LicenseSource with CoreModule.provideEncryptedFileImporter from a Context, a FileStore
 * and a PublicKeyProvider. Each get() pulls one value from each of the three providers and hands
 * them to the static provide(). Callers that already hold those instances can call provide()
 * directly. The same LicenseSource type is the config input of ContextualStoreFactory.
 */
package app.di2;

import android.content.Context;

import app.device4.FileStore;
import app.license.LicenseSource;
import app.license.PublicKeyProvider;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ClientConfigFactory implements Factory<LicenseSource> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileStore> optionsProvider;

  private final Provider<PublicKeyProvider> cloudProvider;

  public ClientConfigFactory(CoreModule module, Provider<Context> contextProvider,
      Provider<FileStore> optionsProvider, Provider<PublicKeyProvider> cloudProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
    this.cloudProvider = cloudProvider;
  }

  @Override
  public LicenseSource get() {
    // Java evaluates arguments left to right, so the Context is obtained first, then the
    // FileStore, then the PublicKeyProvider. Every call to get() repeats all three lookups.
    return provide(module, contextProvider.get(), optionsProvider.get(), cloudProvider.get());
  }

  public static ClientConfigFactory create(CoreModule module, Provider<Context> contextProvider,
      Provider<FileStore> optionsProvider, Provider<PublicKeyProvider> cloudProvider) {
    return new ClientConfigFactory(module, contextProvider, optionsProvider, cloudProvider);
  }

  public static LicenseSource provide(CoreModule module, Context context, FileStore file,
      PublicKeyProvider publicKey) {
    return Preconditions.checkNotNullFromProvides(module.provideEncryptedFileImporter(context, file, publicKey));
  }
}
