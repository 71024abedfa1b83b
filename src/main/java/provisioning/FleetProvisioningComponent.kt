package provisioning

import scanner.Terminable

class FleetProvisioningComponent: Terminable {

    /**
     * Must be assigned before die is called, otherwise an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var fleetProvisioningHelper: FleetProvisioningService

    override fun die() {
        fleetProvisioningHelper.die()
    }
}
