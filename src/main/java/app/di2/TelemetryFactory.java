package app.di2;

import android.content.Context;

import api.intent.CommonIntentApi;
import api.intent.DisplayIntentApi;
import api.intent.IntentApiRouter;
import api.intent.ScannerIntentApiHandler;

/**
 * Builds the IntentApiRouter from a Context and the display, scanner and common intent API
 * handlers through AppModule.provideIntentApiRouter.
 */
public final class TelemetryFactory implements e8.b_2<IntentApiRouter> {
  private final AppModule module;

  private final jh.a_2<Context> contextProvider;

  /**
   * trackerProvider, reporterProvider and metricsProvider carry DisplayIntentApi,
   * ScannerIntentApiHandler and CommonIntentApi. Wiring depends on those types, not on the names.
   */
  private final jh.a_2<DisplayIntentApi> trackerProvider;

  private final jh.a_2<ScannerIntentApiHandler> reporterProvider;

  private final jh.a_2<CommonIntentApi> metricsProvider;

  public TelemetryFactory(AppModule module, jh.a_2<Context> contextProvider,
      jh.a_2<DisplayIntentApi> trackerProvider,
      jh.a_2<ScannerIntentApiHandler> reporterProvider,
      jh.a_2<CommonIntentApi> metricsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.reporterProvider = reporterProvider;
    this.metricsProvider = metricsProvider;
  }

  /**
   * Each call reads all four providers in that order and calls the module again.
   */
  @Override
  public IntentApiRouter get() {
    return provideTelemetryClient(module, contextProvider.get(), trackerProvider.get(), reporterProvider.get(), metricsProvider.get());
  }

  public static TelemetryFactory create(AppModule module, jh.a_2<Context> contextProvider,
      jh.a_2<DisplayIntentApi> trackerProvider,
      jh.a_2<ScannerIntentApiHandler> reporterProvider,
      jh.a_2<CommonIntentApi> metricsProvider) {
    return new TelemetryFactory(module, contextProvider, trackerProvider, reporterProvider, metricsProvider);
  }

  public static IntentApiRouter provideTelemetryClient(AppModule module, Context context,
      DisplayIntentApi tracker, ScannerIntentApiHandler reporter, CommonIntentApi metrics) {
    return e8.d_2.c(module.provideIntentApiRouter(context, tracker, reporter, metrics));
  }
}
