/*
 * Exposes three credential strings through getters only, with no setters.
 */
package provisioning;

public interface ProvisioningCredentials {

    String getPrimaryValue();
    String getSecondaryValue();
    String getTertiaryValue();
}
