package provisioning;

public final class ProvisioningWiring {

    /**
     * Sets the fleet provisioning service on the given component.
     */
    public static void setFleetService(FleetProvisioningComponent component, FleetProvisioningService helper) {
        component.fleetProvisioningHelper = helper;
    }
}
