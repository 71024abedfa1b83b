package app.di2;

import android.content.Context;

import api.intent.IntentApiBroadcaster;

/**
 * Supplies the IntentApiBroadcaster that AppModule builds from a Context.
 */
public final class AnalyticsFactory implements e8.b_2<IntentApiBroadcaster> {
  private final AppModule module;

  private final jh.a_2<Context> contextProvider;

  public AnalyticsFactory(AppModule module, jh.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get() makes a new module call. A null module is reported only then, because the
   * constructor stores it unchecked.
   */
  @Override
  public IntentApiBroadcaster get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AnalyticsFactory create(AppModule module, jh.a_2<Context> contextProvider) {
    return new AnalyticsFactory(module, contextProvider);
  }

  public static IntentApiBroadcaster provideAnalytics(AppModule module, Context context) {
    return e8.d_2.c(module.provideIntentApiBroadcaster(context));
  }
}
