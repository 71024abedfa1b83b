/*
 * Supplies a QrCodeBulkProvisioner through ProvisioningModule.provideBulkProfileFetcher, fed by a
 * ProvisioningRepository and a RegisterGatewayApiFactory. RegisterGatewayApiFactory is the type
 * SettingsFactory2 returns. Each get() resolves both providers in order and calls the module anew.
 */
package app.di2;

import provisioning.ProvisioningRepository;
import provisioning.QrCodeBulkProvisioner;
import provisioning.RegisterGatewayApiFactory;

public final class SessionFactory2 implements dagger.internal.Factory<QrCodeBulkProvisioner> {
  private final ProvisioningModule module;

  private final javax.inject.Provider<ProvisioningRepository> accountProvider;

  private final javax.inject.Provider<RegisterGatewayApiFactory> settingsProvider;

  public SessionFactory2(ProvisioningModule module, javax.inject.Provider<ProvisioningRepository> accountProvider,
      javax.inject.Provider<RegisterGatewayApiFactory> settingsProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public QrCodeBulkProvisioner get() {
    return provideSession(module, accountProvider.get(), settingsProvider.get());
  }

  public static SessionFactory2 create(ProvisioningModule module,
      javax.inject.Provider<ProvisioningRepository> accountProvider,
      javax.inject.Provider<RegisterGatewayApiFactory> settingsProvider) {
    return new SessionFactory2(module, accountProvider, settingsProvider);
  }

  public static QrCodeBulkProvisioner provideSession(ProvisioningModule module,
      ProvisioningRepository account, RegisterGatewayApiFactory settings) {
    // checkNotNullFromProvides throws if provideBulkProfileFetcher returns null, so injection
    // fails at once instead of later at first use.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBulkProfileFetcher(account, settings));
  }
}
