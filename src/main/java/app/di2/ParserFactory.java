/*
 * Supplies a FirmwareUpdateSource from AppModule.provideFirmwareConfigProvider, given a
 * ProfileRepository. ResolverFactory and ProvisioningCoordinatorFactory take the same
 * ProfileRepository input type. Here it is fetched on each get() and forwarded through the static
 * provide().
 */
package app.di2;

import app.profiles.FirmwareUpdateSource;
import app.profiles.ProfileRepository;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ParserFactory implements Factory<FirmwareUpdateSource> {
  private final AppModule module;

  private final Provider<ProfileRepository> sourceProvider;

  public ParserFactory(AppModule module, Provider<ProfileRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public FirmwareUpdateSource get() {
    return provide(module, sourceProvider.get());
  }

  public static ParserFactory create(AppModule module,
      Provider<ProfileRepository> sourceProvider) {
    return new ParserFactory(module, sourceProvider);
  }

  /**
   * Being static, it can be called with a ready ProfileRepository and no factory instance.
   */
  public static FirmwareUpdateSource provide(AppModule module, ProfileRepository source) {
    return Preconditions.checkNotNullFromProvides(module.provideFirmwareConfigProvider(source));
  }
}
