/*
 * Converts AWS IoT MQTT client status values into the app's CloudConnectionState, so callers of
 * the cloud layer never depend on the AWS enum directly.
 */
package app.cloud

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus

import de.valtalor.core.services.cloud.model.CloudConnectionState

object ConnectionStateMapper: (AWSIotMqttClientStatus) -> CloudConnectionState {
    /**
     * Only Connected and ConnectionLost get their own states; any other status, such as Connecting
     * or Reconnecting, maps to REGISTERED_CONNECTING.
     */
    override fun invoke(status: AWSIotMqttClientStatus): CloudConnectionState =
        when (status) {
            AWSIotMqttClientStatus.Connected -> CloudConnectionState.REGISTERED_CONNECTED
            AWSIotMqttClientStatus.ConnectionLost -> CloudConnectionState.REGISTERED_NOT_CONNECTED
            else -> CloudConnectionState.REGISTERED_CONNECTING
        }
}
