/*
 * Supplies a ProfileSync from AppModule.provideFirmwareUpdateHistoryProvider, given a
 * ProfileRepository. It shares ParserFactory's input type but calls a different module method and
 * yields a different type. Each get() fetches the repository and forwards it through the static
 * provide().
 */
package app.di2;

import app.profiles.ProfileRepository;
import app.profiles.ProfileSync;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class ResolverFactory implements Factory<ProfileSync> {
  private final AppModule module;

  private final Provider<ProfileRepository> sourceProvider;

  public ResolverFactory(AppModule module, Provider<ProfileRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProfileSync get() {
    return provide(module, sourceProvider.get());
  }

  public static ResolverFactory create(AppModule module,
      Provider<ProfileRepository> sourceProvider) {
    return new ResolverFactory(module, sourceProvider);
  }

  public static ProfileSync provide(AppModule module, ProfileRepository source) {
    return Preconditions.checkNotNullFromProvides(module.provideFirmwareUpdateHistoryProvider(source));
  }
}
