package app.di2;

import provisioning.ProvisioningRepository;
import provisioning.QrCodeBulkProvisioner;
import provisioning.RegisterGatewayApiFactory;

/**
 * Supplies a QrCodeBulkProvisioner that DataModule builds from a ProvisioningRepository and a
 * RegisterGatewayApiFactory.
 */
public final class SessionFactory2 implements e8.b_2<QrCodeBulkProvisioner> {
  private final DataModule module;

  private final jh.a_2<ProvisioningRepository> accountProvider;

  private final jh.a_2<RegisterGatewayApiFactory> settingsProvider;

  public SessionFactory2(DataModule module, jh.a_2<ProvisioningRepository> accountProvider,
      jh.a_2<RegisterGatewayApiFactory> settingsProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Holds no built instance. Every call reads both providers again and calls the module again.
   */
  @Override
  public QrCodeBulkProvisioner get() {
    return provideSession(module, accountProvider.get(), settingsProvider.get());
  }

  public static SessionFactory2 create(DataModule module,
      jh.a_2<ProvisioningRepository> accountProvider,
      jh.a_2<RegisterGatewayApiFactory> settingsProvider) {
    return new SessionFactory2(module, accountProvider, settingsProvider);
  }

  /**
   * Takes the dependencies directly, so it can be called without any provider.
   */
  public static QrCodeBulkProvisioner provideSession(DataModule module,
      ProvisioningRepository account, RegisterGatewayApiFactory settings) {
    return e8.d_2.c(module.provideBulkProfileFetcher(account, settings));
  }
}
