/*
 * Dagger factory that builds a BarcodeEventSource by handing six dependencies to the module. The
 * constructor only stores Providers; nothing is resolved until get(), which pulls each one in
 * argument order and calls the static provide method, and that method rejects a null result.
 * Because get() goes through the module every time and keeps nothing, each call yields whatever
 * the module returns then.
 */
package app.di2;

import app.brivitra.BarcodeEventMapper;
import app.brivitra.BarcodeEventSource;
import app.device4.DeviceConnection;
import app.device4.FlowProvider;
import app.elrelia.RuleEvaluator;
import app.elrelia.ScanFilterPolicy;
import app.profiles.ProfileRepository;

/**
 * Supplies BarcodeEventSource from AppModule.provideElreliaBarcodeObserver.
 */
public final class BarcodeEventSourceProvider implements dagger.internal.Factory<BarcodeEventSource> {
  /**
   * Module instance whose method does the real construction; this factory adds only the null
   * check.
   */
  private final AppModule module;

  /**
   * Yields the ProfileRepository passed first to the module method; the order of that call, not
   * the field names, decides which value goes where.
   */
  private final javax.inject.Provider<ProfileRepository> configurationPersistenceProvider;

  private final javax.inject.Provider<DeviceConnection> deviceServiceProvider;

  private final javax.inject.Provider<FlowProvider> schedulerProviderProvider;

  private final javax.inject.Provider<BarcodeEventMapper> elreliaExceptionHandlerProvider;

  private final javax.inject.Provider<RuleEvaluator> elreliaFeedbackHandlerProvider;

  private final javax.inject.Provider<ScanFilterPolicy> elreliaHelperrProvider;

  public BarcodeEventSourceProvider(AppModule module, javax.inject.Provider<ProfileRepository> configurationPersistenceProvider, javax.inject.Provider<DeviceConnection> deviceServiceProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<BarcodeEventMapper> elreliaExceptionHandlerProvider, javax.inject.Provider<RuleEvaluator> elreliaFeedbackHandlerProvider, javax.inject.Provider<ScanFilterPolicy> elreliaHelperrProvider) {
    this.module = module;
    this.configurationPersistenceProvider = configurationPersistenceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.elreliaExceptionHandlerProvider = elreliaExceptionHandlerProvider;
    this.elreliaFeedbackHandlerProvider = elreliaFeedbackHandlerProvider;
    this.elreliaHelperrProvider = elreliaHelperrProvider;
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static BarcodeEventSourceProvider create(AppModule module, javax.inject.Provider<ProfileRepository> configurationPersistenceProvider, javax.inject.Provider<DeviceConnection> deviceServiceProvider, javax.inject.Provider<FlowProvider> schedulerProviderProvider, javax.inject.Provider<BarcodeEventMapper> elreliaExceptionHandlerProvider, javax.inject.Provider<RuleEvaluator> elreliaFeedbackHandlerProvider, javax.inject.Provider<ScanFilterPolicy> elreliaHelperrProvider) {
    return new BarcodeEventSourceProvider(module, configurationPersistenceProvider, deviceServiceProvider, schedulerProviderProvider, elreliaExceptionHandlerProvider, elreliaFeedbackHandlerProvider, elreliaHelperrProvider);
  }

  /**
   * Callable without a factory when all six dependencies are already at hand; it takes resolved
   * values instead of Providers.
   */
  public static BarcodeEventSource provideElreliaBarcodeObserver(AppModule instance, ProfileRepository configurationPersistence, DeviceConnection deviceService, FlowProvider schedulerProvider, BarcodeEventMapper elreliaExceptionHandler, RuleEvaluator elreliaFeedbackHandler, ScanFilterPolicy elreliaHelperr) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideElreliaBarcodeObserver(configurationPersistence, deviceService, schedulerProvider, elreliaExceptionHandler, elreliaFeedbackHandler, elreliaHelperr));
  }

  @Override
  public BarcodeEventSource get() {
    // Each Provider.get() runs here once per call, so a Provider that creates fresh objects gives
    // each BarcodeEventSource its own dependencies.
    return provideElreliaBarcodeObserver(module, configurationPersistenceProvider.get(), deviceServiceProvider.get(), schedulerProviderProvider.get(), elreliaExceptionHandlerProvider.get(), elreliaFeedbackHandlerProvider.get(), elreliaHelperrProvider.get());
  }
}
