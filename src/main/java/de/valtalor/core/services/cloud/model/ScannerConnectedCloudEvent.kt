/*
 * Builds the JSON body of a scanner-connected event from constructor values and a fixed CONNECTED
 * state. The common data and Wi-Fi data are transient, so they reach the JSON only through the
 * gateway_wifi_* properties copied out of them at construction. Both with* methods return copies
 * with new common data, which rebuilds every derived field from the same Wi-Fi data.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class ScannerConnectedCloudEvent(
        @Transient val scCloudEventCommonData: CloudEventCommonData,
        @SerializedName("device_search_duration") val searchDurationInMs: Long? = null,
        @SerializedName("connection_device_rssi") val rssiMeasuredOnAndroid: Int? = null,
        @Transient val wifiNetworkData: WifiNetworkData
) : CloudEvent(CloudEventType.SCANNER_STATE, scCloudEventCommonData) {

    /**
     * Declared in the body, so copy() cannot change it and equals()/hashCode() ignore it. It tells
     * this event apart from the disconnected one, which uses the same SCANNER_STATE type.
     */
    @SerializedName("device_connected_state")
    val deviceConnectionState = ScannerState.CONNECTED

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

    override fun withMessageCount(messageCount: Int): ScannerConnectedCloudEvent {
        return copy(scCloudEventCommonData = scCloudEventCommonData.withMessageCount(messageCount))
    }

    override fun withTimeOffset(offset: Long): ScannerConnectedCloudEvent {
        return copy(scCloudEventCommonData = scCloudEventCommonData.withTimeOffset(offset))
    }
}
