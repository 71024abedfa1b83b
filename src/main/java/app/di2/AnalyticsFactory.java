/*
 * Supplies an IntentApiBroadcaster to a Dagger component. Each get() pulls a Context from the
 * stored provider and hands it to AppModule.provideIntentApiBroadcaster. This class caches
 * nothing, so every call reaches the module again.
 */
package app.di2;

import android.content.Context;

import api.intent.IntentApiBroadcaster;

public final class AnalyticsFactory implements dagger.internal.Factory<IntentApiBroadcaster> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AnalyticsFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentApiBroadcaster get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AnalyticsFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AnalyticsFactory(module, contextProvider);
  }

  public static IntentApiBroadcaster provideAnalytics(AppModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() either yields a broadcaster or fails at injection time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIntentApiBroadcaster(context));
  }
}
