/*
 * Finds out which capabilities the wearable supports by asking about every Capability value in
 * groups and gathering the supported answers. loadEntries splits Capability.values() into groups
 * of CAPABILITY_REQUEST_NAMESPACE_LIMIT. Each group goes through requestCapabilityGroup, which
 * encodes it as a CapabilityList request and decodes the supported list back with
 * Capability.fromProto. The groups are sent one after another, and the merged result is sorted by
 * priority.
 */
package app.feature

import app.device.message.Request
import app.device2.DeviceException
import capability.Capability
import device.events.EntryProvider
import factory.TelemetryBase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import wearable.CapabilityList
import wearable.NamespaceVersion
import ixnofen.WearableApiWriteRequest

internal class CapabilityFeature : TelemetryBase(), EntryProvider {

    companion object {
        /**
         * Maximum number of capabilities per request. With 25 capabilities, loadEntries sends
         * three requests of 10, 10 and 5.
         */
        private const val CAPABILITY_REQUEST_NAMESPACE_LIMIT = 10
    }
    private fun Array<out Capability>.buildCapabilityRequest(): Request =
        Request.newBuilder().apply {
            setCapabilities(CapabilityList.newBuilder().apply {
                addAllCapabilities(map { it.toProtoCapability() })
            }.build())
        }.build()

    /**
     * Returns only the supported entries that Capability.fromProto turns into a Capability, and
     * mapNotNull drops the nulls. With a null sessionLayer, the Single fails with
     * InternalErrorException.
     */
    private fun requestCapabilityGroup(capabilities: Array<Capability>): Single<List<Capability>> {
        val capabilityRequest = capabilities.buildCapabilityRequest()

        return sessionLayer?.sendRequest(
            request = WearableApiWriteRequest(capabilityRequest)
        )?.map { resp ->
            val capabilities = resp.capabilities.supportedList

            resp.capabilities.missingList

            capabilities.mapNotNull { capability -> capability.parseCapability() }
        } ?: Single.error(DeviceException.InternalErrorException())
    }

    private fun Capability.toProtoCapability(): NamespaceVersion =
        NamespaceVersion.newBuilder().let {
            it.setNamespace(namespace)
            it.setMajorVersion(majorVersion)
            it.setMinorVersion(minorVersion)
            it.build()
        }

    override fun loadEntries(): Single<List<Capability>> {
        // Capabilities are requested in chunks, the responses are concatenated in request order
        lateinit var request: Observable<List<Capability>>
        Capability.values()
            .asList()
            .chunked(CAPABILITY_REQUEST_NAMESPACE_LIMIT)
            .forEachIndexed { index, capabilityGroup ->
                request = if (index == 0) {
                    requestCapabilityGroup(capabilityGroup.toTypedArray()).toObservable()
                } else {
                    // concatWith subscribes to the next group's request only after the previous
                    // one completes. An error in any group fails the whole load.
                    request.concatWith(requestCapabilityGroup(capabilityGroup.toTypedArray()))
                }
            }

        // toList waits for every group. sortedBy is stable, so capabilities with equal priority
        // keep their request order.
        return request.toList().map { listOfListsOfCapabilities ->
            listOfListsOfCapabilities
                .flatten()
                .sortedBy { it.priority }
        }
    }

    private fun NamespaceVersion.parseCapability(): Capability? = Capability.fromProto(this)
}
