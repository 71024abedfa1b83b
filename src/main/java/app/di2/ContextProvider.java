package app.di2;

import android.content.Context;

import app.filedata.RuntimePermissionsChecker;

/**
 * Supplies a RuntimePermissionsChecker, not a Context. The Context handle is only its input.
 */
public final class ContextProvider implements e8.b_2<RuntimePermissionsChecker> {
  private final CoreModule module;

  private final jh.a_2<Context> contextProvider;

  public ContextProvider(CoreModule module, jh.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextProvider create(CoreModule module,
      jh.a_2<Context> contextProvider) {
    return new ContextProvider(module, contextProvider);
  }

  public static RuntimePermissionsChecker provideRuntimePermissionsChecker(CoreModule instance, Context context) {
    return e8.d_2.c(instance.provideRuntimePermissionsChecker(context));
  }

  @Override
  public RuntimePermissionsChecker get() {
    // The Context is resolved per call and passed straight to CoreModule.
    return provideRuntimePermissionsChecker(module, contextProvider.get());
  }
}
