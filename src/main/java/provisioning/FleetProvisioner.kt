/*
 * Registers a device from a provisioning file. The flow is: claim data is read from the file,
 * combined with the stored serial number and a fetched config, handed to a freshly injected
 * fleet-provisioning component, and the component's result is saved to the repository. Each run
 * overwrites the shared holder field, so each run captures its own holder before tearing it down.
 * Any error in the chain is logged and then propagated to the caller.
 */
package provisioning

import de.valtalor.core.model.provisioning.ProvisioningFileData
import de.valtalor.core.services.cloud.model.ClaimData
import app.injection.ClaimComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.rallaro.ConfigFetcher
import app.bluetooth.Wrapper

class FleetProvisioner(
    private val secureProvisioningStorage: ProvisioningRepository,
    private val fleetProvisioningFileParser: ClaimDataFetcher,
    private val cloudProxyProvider: ConfigFetcher,
    private val fleetProvisioningComponentFactory: ClaimComponent.Factory
) : ProvisioningFileRegistrar {

    /**
     * Assigned only inside the zip lambda, so reading it before the first run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var fleetProvisioningDependencyHolder: FleetProvisioningComponent

    /**
     * A failed lookup becomes a Wrapper holding null instead of an error, so provisioning
     * continues without an existing thing name.
     */
    private fun fetchExistingProvisioningThingName() = hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Single(secureProvisioningStorage.fetchSerialNumber())
        .map { Wrapper(it) }
        .onErrorReturnItem(Wrapper(null))

    private fun doFleetProvisioning(claimData: ClaimData) = run {
        val existingThingNameSingle = fetchExistingProvisioningThingName()
        val cloudProxySingle = cloudProxyProvider.fetch()

        // Zip waits for both sources, and a failed config fetch fails the whole run. The lambda
        // returns a Single, so flatMap { it } flattens the nested Single into its result.
        Single.zip(
            existingThingNameSingle,
            cloudProxySingle,
        ) { wrappedThingName, cloudProxy ->
            timber.log.Timber.i(
                """Provisioning Thing Name and Cloud Proxy used:
                            ${wrappedThingName.value}
                            $cloudProxy"""
            )

            // A new holder and component are created per run from this claim data and config, and
            // inject fills the holder's fields.
            fleetProvisioningDependencyHolder = FleetProvisioningComponent()
            fleetProvisioningComponentFactory.create(claimData, cloudProxy).inject(fleetProvisioningDependencyHolder)
            // die() runs on this run's holder once registration succeeds, fails or is disposed.
            val holder = fleetProvisioningDependencyHolder
            holder.fleetProvisioningHelper.fetchFleetProvisioning(wrappedThingName.value)
                .doFinally { holder.die() }
        }.flatMap { it }
    }

    override fun registerFromFile(provisioningFileData: ProvisioningFileData): Completable =
        fleetProvisioningFileParser.claimFromFile(provisioningFileData)
            .flatMap(::doFleetProvisioning)
            .flatMapCompletable { hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV3Completable(secureProvisioningStorage.storeFleetProvisioningResult(it)) }
            .doOnError { e ->
                timber.log.Timber.e("An error occurred during fleet provisioning. Error = ${e.message}")
                // The second call logs the throwable itself, including its stack trace.
                timber.log.Timber.e(e)
            }
}
