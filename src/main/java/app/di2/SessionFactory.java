/*
 * Supplies a PageSource via CoreModule.provideBleScanner from a FlowProvider and a ResultListener.
 * The ResultListener is the type SessionStoreFactory produces, and PageSource is an input of
 * ProvisioningCoordinatorFactory. Each get() resolves the FlowProvider, then the ResultListener,
 * and forwards both through the static provide().
 */
package app.di2;

import app.beacon.PageSource;
import app.beacon.ResultListener;
import app.device4.FlowProvider;
import dagger.internal.Factory;
import app.di.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<PageSource> {
  private final CoreModule module;

  private final Provider<FlowProvider> flowProvider;

  private final Provider<ResultListener> listenerProvider;

  public SessionFactory(CoreModule module, Provider<FlowProvider> flowProvider,
      Provider<ResultListener> listenerProvider) {
    this.module = module;
    this.flowProvider = flowProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PageSource get() {
    return provide(module, flowProvider.get(), listenerProvider.get());
  }

  public static SessionFactory create(CoreModule module, Provider<FlowProvider> flowProvider,
      Provider<ResultListener> listenerProvider) {
    return new SessionFactory(module, flowProvider, listenerProvider);
  }

  public static PageSource provide(CoreModule module, FlowProvider flow,
      ResultListener listener) {
    return Preconditions.checkNotNullFromProvides(module.provideBleScanner(flow, listener));
  }
}
