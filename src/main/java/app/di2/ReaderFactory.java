package app.di2;

import app.filedata.Transformer;

/**
 * The Transformer comes from CoreModule.provideStringEncoder and needs no inputs.
 */
public final class ReaderFactory implements e8.b_2<Transformer> {
  private final CoreModule module;

  public ReaderFactory(CoreModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again.
   */
  @Override
  public Transformer get() {
    return provideReader(module);
  }

  public static ReaderFactory create(CoreModule module) {
    return new ReaderFactory(module);
  }

  public static Transformer provideReader(CoreModule module) {
    return e8.d_2.c(module.provideStringEncoder());
  }
}
