/*
 * Builds the payload for a scanner-disconnected event: the disconnect reason and a fixed
 * DISCONNECTED state, plus the same flattened gateway_wifi_* fields as the connected event. The
 * common data and Wi-Fi data are transient, so they reach the JSON only through values read out of
 * them when the object is built.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class ScannerDisconnectedCloudEvent(
    @Transient val sdCloudEventCommonData: CloudEventCommonData,
    @SerializedName("device_disconnect_reason") val disconnectReason: DisconnectReason,
    @Transient val wifiNetworkData: WifiNetworkData
) : CloudEvent(CloudEventType.SCANNER_STATE, sdCloudEventCommonData) {

    @SerializedName("device_connected_state")
    val deviceConnectionState = ScannerState.DISCONNECTED

    @SerializedName("gateway_wifi_ssid")
    val wifiSsid: String = wifiNetworkData.wifiSsid

    @SerializedName("gateway_wifi_bssid")
    val wifiBssid: String? = wifiNetworkData.wifiBssid

    @SerializedName("gateway_wifi_signal_strength")
    val wifiSignalStrength: Int = wifiNetworkData.wifiSignalStrength

    @SerializedName("gateway_wifi_local_ipv4_address")
    val wifiLocalIpv4Address: String = wifiNetworkData.wifiLocalIpv4Address

    @SerializedName("gateway_wifi_ap_ipv4_address")
    val wifiAccessPointIpv4Address: String = wifiNetworkData.wifiAccessPointIpv4Address

    @SerializedName("gateway_wifi_local_ipv6_addresses")
    val wifiLocalIpv6Address: List<String> = wifiNetworkData.wifiLocalIpv6Address

    @SerializedName("gateway_wifi_ap_ipv6_addresses")
    val wifiAccessPointIpv6Address: List<String> = wifiNetworkData.wifiAccessPointIpv6Address

    override fun withMessageCount(messageCount: Int): ScannerDisconnectedCloudEvent {
        // copy() reruns the constructor, so the Wi-Fi properties are read again from the unchanged
        // wifiNetworkData. Only the common data differs, and this instance is left as it is.
        return copy(sdCloudEventCommonData = sdCloudEventCommonData.withMessageCount(messageCount))
    }

    override fun withTimeOffset(offset: Long): ScannerDisconnectedCloudEvent {
        return copy(sdCloudEventCommonData = sdCloudEventCommonData.withTimeOffset(offset))
    }
}
