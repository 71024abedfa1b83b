/*
 * Builds a telemetry event whose metrics list is serialized with gateway_wifi_* fields flattened
 * from the transient Wi-Fi data. The transient common data is passed to the CloudEvent base with
 * the TELEMETRY type. Copies made by the with* methods keep the metrics and Wi-Fi data and replace
 * only the common data.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

data class TelemetryCloudEvent(
        @Transient val tmCloudEventCommonData: CloudEventCommonData,
        @SerializedName("metrics") val metrics: List<Metric>,
        @Transient val wifiNetworkData: WifiNetworkData
) : CloudEvent(CloudEventType.TELEMETRY, tmCloudEventCommonData) {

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

    override fun withMessageCount(messageCount: Int): TelemetryCloudEvent {
        return copy(tmCloudEventCommonData = tmCloudEventCommonData.withMessageCount(messageCount))
    }

    override fun withTimeOffset(offset: Long): TelemetryCloudEvent {
        return copy(tmCloudEventCommonData = tmCloudEventCommonData.withTimeOffset(offset))
    }

    /**
     * An empty metrics list makes the event invalid, so a telemetry event with nothing to report
     * fails this check. The list's contents are not checked.
     */
    override fun isValid(): Boolean {
        return metrics.isNotEmpty()
    }
}
