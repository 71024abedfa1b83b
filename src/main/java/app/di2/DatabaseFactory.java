/*
 * Supplies a StringStore by calling AppModule.provideFileObserver with a Context resolved from the
 * stored provider at each get(). The Context is therefore not requested until a StringStore is
 * needed.
 */
package app.di2;

import android.content.Context;

import app.device4.StringStore;

public final class DatabaseFactory implements dagger.internal.Factory<StringStore> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public DatabaseFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringStore get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static StringStore provideDatabase(AppModule module, Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFileObserver(context));
  }
}
