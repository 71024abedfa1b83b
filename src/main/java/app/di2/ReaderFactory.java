/*
 * Supplies a Transformer by calling CoreModule.provideStringEncoder on every get() and rejects a
 * null result through checkNotNullFromProvides. The class holds only the module.
 */
package app.di2;

import app.filedata.Transformer;

public final class ReaderFactory implements dagger.internal.Factory<Transformer> {
  private final CoreModule module;

  public ReaderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Transformer get() {
    return provideReader(module);
  }

  public static ReaderFactory create(CoreModule module) {
    return new ReaderFactory(module);
  }

  public static Transformer provideReader(CoreModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStringEncoder());
  }
}
