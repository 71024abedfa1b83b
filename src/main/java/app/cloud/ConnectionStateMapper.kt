package app.cloud

import c4.CloudStatusSource

import de.valtalor.core.services.cloud.model.CloudConnectionState

/**
 * Any status other than Connected or ConnectionLost maps to REGISTERED_CONNECTING.
 */
object ConnectionStateMapper: (CloudStatusSource.Status) -> CloudConnectionState {
    override fun invoke(status: CloudStatusSource.Status): CloudConnectionState =
        when (status) {
            CloudStatusSource.Status.Connected -> CloudConnectionState.REGISTERED_CONNECTED
            CloudStatusSource.Status.ConnectionLost -> CloudConnectionState.REGISTERED_NOT_CONNECTED
            else -> CloudConnectionState.REGISTERED_CONNECTING
        }
}
