/*
 * Supplies a StringMatcher from CoreModule.provideSharedInstance, which takes no inputs.
 */
package app.di2;

import app.filedata.StringMatcher;
import dagger.internal.Factory;
import app.di.Preconditions;

public final class SettingsFactory implements Factory<StringMatcher> {
  @Override
  public StringMatcher get() {
    // Reads the module field declared below; member order inside a Java class does not affect this
    // access.
    return provide(module);
  }

  private final CoreModule module;

  public SettingsFactory(CoreModule module) {
    this.module = module;
  }

  public static StringMatcher provide(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSharedInstance());
  }
}
