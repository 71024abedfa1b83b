/*
 * Each get() asks the module again, so whether callers share one Codec depends on CoreModule
 * alone.
 */
package app.di2;

import app.filedata.Codec;

/**
 * Supplies Codec from CoreModule.provideBase64Codec. get() needs no dependency beyond
 * the module.
 */
public final class CodecProvider implements dagger.internal.Factory<Codec> {
  private final CoreModule module;

  public CodecProvider(CoreModule module) {
    this.module = module;
  }

  public static CodecProvider create(CoreModule module) {
    return new CodecProvider(module);
  }

  public static Codec provideBase64Codec(CoreModule instance) {
    // A null from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBase64Codec());
  }

  @Override
  public Codec get() {
    return provideBase64Codec(module);
  }
}
