/*
 * Supplies a PackageExtractor by passing an ArchiveReader to AppModule.provideDfuZipParser. get()
 * fetches the ArchiveReader from configProvider each time and sends it through the static
 * provide().
 */
package app.di2;

import firmware.PackageExtractor;
import app.filedata.ArchiveReader;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<PackageExtractor> {
  private final AppModule module;

  private final Provider<ArchiveReader> configProvider;

  public NetworkFactory(AppModule module, Provider<ArchiveReader> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public PackageExtractor get() {
    // No result is kept, so each call makes a fresh module call.
    return provide(module, configProvider.get());
  }

  public static NetworkFactory create(AppModule module,
      Provider<ArchiveReader> configProvider) {
    return new NetworkFactory(module, configProvider);
  }

  public static PackageExtractor provide(AppModule module, ArchiveReader config) {
    return Preconditions.checkNotNullFromProvides(module.provideDfuZipParser(config));
  }
}
