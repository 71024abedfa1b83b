/*
 * Describes one scan as a cloud event of type SCAN, with Gson field names taken from the
 * SerializedName annotations. The shared common data and the Wi-Fi snapshot are marked transient,
 * so Gson skips them. The Wi-Fi values are copied into the class's own fields so that each one is
 * sent under its own name.
 */
package de.valtalor.core.services.cloud.model

import de.valtalor.core.model.ScanMode
import com.google.gson.annotations.SerializedName

data class ScanCloudEvent(
    @Transient
    val scCloudEventCommonData: CloudEventCommonData,
    @SerializedName("scan_code")
    val scanCode: String,
    @SerializedName("scan_mode")
    val scanMode: ScanMode,
    @SerializedName("scan_session_id")
    val scanSessionId: Int? = null,
    @SerializedName("scan_duration")
    val scanDuration: Double? = null,
    @SerializedName("scan_decode_symbology")
    val scanDecodeSymbology: String? = null,
    @SerializedName("device_temperature")
    val deviceTemperature: Float? = null,
    @SerializedName("configuration_id")
    val configurationId: String? = null,
    @SerializedName("configuration_tag")
    val configurationTag: String? = null,
    @SerializedName("configuration_profile_id")
    val configurationProfileId: String? = null,
    @SerializedName("configuration_profile_revision")
    val configurationProfileRevision: Int? = null,
    @SerializedName("metrics_worker_steps")
    val metricsWorkerSteps: Int? = null,
    @SerializedName("metrics_worker_steps_connectivity_device")
    val metricsWorkerStepsConnectivityDevice: Int? = null,
    @SerializedName("metrics")
    val metrics: List<Metric>? = null,
    @SerializedName("connection_device_rssi")
    val rssiMeasuredOnAndroid: Int? = null,
    @SerializedName("connection_gateway_rssi")
    val rssiMeasuredOnScanner: Int? = null,
    @Transient
    val wifiNetworkData: WifiNetworkData,
) : CloudEvent(
    eventType = CloudEventType.SCAN,
    cloudEventCommonData = scCloudEventCommonData
) {
    // These body fields are set once, at construction, from wifiNetworkData. copy() does not carry
    // them over directly; it recomputes them from the wifiNetworkData it passes along, so they
    // always match that snapshot.
    @SerializedName("gateway_wifi_ssid")
    val wifiSsid = wifiNetworkData.wifiSsid

    @SerializedName("gateway_wifi_bssid")
    val wifiBssid = wifiNetworkData.wifiBssid

    @SerializedName("gateway_wifi_signal_strength")
    val wifiSignalStrength = wifiNetworkData.wifiSignalStrength

    @SerializedName("gateway_wifi_local_ipv4_address")
    val wifiLocalIpv4Address = wifiNetworkData.wifiLocalIpv4Address

    @SerializedName("gateway_wifi_ap_ipv4_address")
    val wifiAccessPointIpv4Address = wifiNetworkData.wifiAccessPointIpv4Address

    @SerializedName("gateway_wifi_local_ipv6_addresses")
    val wifiLocalIpv6Address = wifiNetworkData.wifiLocalIpv6Address

    @SerializedName("gateway_wifi_ap_ipv6_addresses")
    val wifiAccessPointIpv6Address = wifiNetworkData.wifiAccessPointIpv6Address

    // copy() runs the constructor again, so the new common data also reaches the CloudEvent
    // superclass. Every other field is kept, and this instance stays unchanged.
    override fun withMessageCount(messageCount: Int): ScanCloudEvent {
        return this.copy(scCloudEventCommonData = scCloudEventCommonData.withMessageCount(messageCount))
    }

    // Works the same way as withMessageCount. Only the time offset inside the common data changes.
    override fun withTimeOffset(timeOffset: Long): ScanCloudEvent {
        return this.copy(scCloudEventCommonData = scCloudEventCommonData.withTimeOffset(timeOffset))
    }
}
