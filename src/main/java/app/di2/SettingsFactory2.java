/*
 * Supplies a RegisterGatewayApiFactory, an input of SessionFactory2, by calling
 * ProvisioningModule.provideRetrofitProvider with no arguments on every get(). A null result makes
 * checkNotNullFromProvides throw.
 */
package app.di2;

import provisioning.RegisterGatewayApiFactory;

public final class SettingsFactory2 implements dagger.internal.Factory<RegisterGatewayApiFactory> {
  private final ProvisioningModule module;

  public SettingsFactory2(ProvisioningModule module) {
    this.module = module;
  }

  @Override
  public RegisterGatewayApiFactory get() {
    return provideSettings(module);
  }

  public static SettingsFactory2 create(ProvisioningModule module) {
    return new SettingsFactory2(module);
  }

  public static RegisterGatewayApiFactory provideSettings(ProvisioningModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRetrofitProvider());
  }
}
