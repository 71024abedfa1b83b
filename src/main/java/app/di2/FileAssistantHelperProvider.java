/*
 * Dagger factory that resolves a Context on each get() and builds the FileAssistantHelper through
 * AppModule, rejecting a null result.
 */
package app.di2;

import android.content.Context;
import app.fileintent.FileAssistantHelper;

/**
 * Supplies FileAssistantHelper from AppModule.provideFileAssistantHelper.
 */
public final class FileAssistantHelperProvider implements dagger.internal.Factory<FileAssistantHelper> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public FileAssistantHelperProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FileAssistantHelperProvider create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new FileAssistantHelperProvider(module, contextProvider);
  }

  public static FileAssistantHelper provideFileAssistantHelper(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFileAssistantHelper(context));
  }

  @Override
  public FileAssistantHelper get() {
    // Nothing is cached here: two get() calls make two module calls, each with whatever Context
    // the Provider yields at that moment.
    return provideFileAssistantHelper(module, contextProvider.get());
  }
}
