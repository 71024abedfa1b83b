/*
 * Introduces the gateway to the cloud as an INTRODUCTION event. Both constructor values are
 * transient, so Gson leaves them out. The Wi-Fi details are instead copied into flat body
 * properties while the object is built, and those properties form the JSON under the
 * gateway_wifi_* names.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

internal data class IntroductionCloudEvent(
    @Transient
    val iCloudEventCommonData: CloudEventCommonData,
    @Transient
    val wifiNetworkData: WifiNetworkData
) : CloudEvent(CloudEventType.INTRODUCTION, iCloudEventCommonData) {

    /**
     * Each property is read once at construction, and copy runs the constructor again, so these
     * values stay in step with wifiNetworkData.
     */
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

    /**
     * Returning the concrete type lets callers chain withTimeOffset without a cast.
     */
    override fun withMessageCount(messageCount: Int): IntroductionCloudEvent {
        return copy(iCloudEventCommonData = iCloudEventCommonData.withMessageCount(messageCount))
    }

    override fun withTimeOffset(timeOffset: Long): IntroductionCloudEvent {
        return copy(iCloudEventCommonData = iCloudEventCommonData.withTimeOffset(timeOffset))
    }
}
