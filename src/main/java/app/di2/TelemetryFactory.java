/*
 * Supplies an IntentApiRouter by passing a Context, a DisplayIntentApi, a ScannerIntentApiHandler
 * and a CommonIntentApi to AppModule.provideIntentApiRouter. get() resolves the four providers in
 * that order each time, and provideTelemetryClient wraps the module call in a non-null check.
 * AnalyticsFactory's IntentApiBroadcaster also comes from AppModule with a Context, but this class
 * does not link the two.
 */
package app.di2;

import android.content.Context;

import api.intent.CommonIntentApi;
import api.intent.DisplayIntentApi;
import api.intent.IntentApiRouter;
import api.intent.ScannerIntentApiHandler;

public final class TelemetryFactory implements dagger.internal.Factory<IntentApiRouter> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * The tracker, reporter and metrics field names do not match their types. DisplayIntentApi,
   * ScannerIntentApiHandler and CommonIntentApi fill the second to fourth module arguments in that
   * order.
   */
  private final javax.inject.Provider<DisplayIntentApi> trackerProvider;

  private final javax.inject.Provider<ScannerIntentApiHandler> reporterProvider;

  private final javax.inject.Provider<CommonIntentApi> metricsProvider;

  public TelemetryFactory(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DisplayIntentApi> trackerProvider,
      javax.inject.Provider<ScannerIntentApiHandler> reporterProvider,
      javax.inject.Provider<CommonIntentApi> metricsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.reporterProvider = reporterProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public IntentApiRouter get() {
    return provideTelemetryClient(module, contextProvider.get(), trackerProvider.get(), reporterProvider.get(), metricsProvider.get());
  }

  public static TelemetryFactory create(AppModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DisplayIntentApi> trackerProvider,
      javax.inject.Provider<ScannerIntentApiHandler> reporterProvider,
      javax.inject.Provider<CommonIntentApi> metricsProvider) {
    return new TelemetryFactory(module, contextProvider, trackerProvider, reporterProvider, metricsProvider);
  }

  public static IntentApiRouter provideTelemetryClient(AppModule module, Context context,
      DisplayIntentApi tracker, ScannerIntentApiHandler reporter, CommonIntentApi metrics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIntentApiRouter(context, tracker, reporter, metrics));
  }
}
