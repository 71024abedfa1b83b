/*
 * Supplies an IProConfigParser by calling AppModule.provideProConfigParser with no arguments on
 * every get(). checkNotNullFromProvides throws if the module hands back null, so consumers never
 * see a null parser.
 */
package app.di2;

import de.valtalor.core.model.configuration.parsing.IProConfigParser;

public final class ProConfigParserFactory implements dagger.internal.Factory<IProConfigParser> {
  private final AppModule module;

  public ProConfigParserFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IProConfigParser get() {
    return provideProConfigParser(module);
  }

  public static ProConfigParserFactory create(AppModule module) {
    return new ProConfigParserFactory(module);
  }

  public static IProConfigParser provideProConfigParser(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProConfigParser());
  }
}
