/*
 * Defines the contract for persisting standard and fleet provisioning results, reading back stored
 * identifiers and publishing assembled provisioning data as Rx streams. Implementations are also
 * Terminable, so they can be shut down through die.
 */
package provisioning

import de.valtalor.core.services.cloud.model.FleetProvisioningResult
import de.valtalor.core.services.cloud.model.ProvisioningResult
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import scanner.Terminable

interface ProvisioningRepository : Terminable {
    fun storeProvisioningResult(provisioningResult: ProvisioningResult): Completable
    fun storeFleetProvisioningResult(provisioningResult: FleetProvisioningResult): Completable
    fun fetchSerialNumber(): Single<String>
    fun fetchHostname(): Single<String>
    fun getProvisioningData(): Observable<ProvisioningData>
    fun fetchRegistrationToken(): Single<String>
}
