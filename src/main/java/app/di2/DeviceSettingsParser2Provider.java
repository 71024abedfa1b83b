/*
 * Dagger factory that supplies a DeviceSettingsParser2 by calling
 * ProvisioningModule.provideCloudAuthState, which takes no arguments.
 */
package app.di2;

import app.cloud.DeviceSettingsParser2;

public final class DeviceSettingsParser2Provider implements dagger.internal.Factory<DeviceSettingsParser2> {
  private final ProvisioningModule module;

  public DeviceSettingsParser2Provider(ProvisioningModule module) {
    this.module = module;
  }

  public static DeviceSettingsParser2Provider create(ProvisioningModule module) {
    return new DeviceSettingsParser2Provider(module);
  }

  /**
   * A null from the module throws NullPointerException; nothing is cached, so each call reaches
   * the module again.
   */
  public static DeviceSettingsParser2 provideDeviceSettingsParser(ProvisioningModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudAuthState());
  }

  @Override
  public DeviceSettingsParser2 get() {
    return provideDeviceSettingsParser(module);
  }
}
