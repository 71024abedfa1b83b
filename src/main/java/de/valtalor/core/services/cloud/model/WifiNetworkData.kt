/*
 * Carries the gateway's Wi-Fi connection state as a Gson-mapped value, each property bound to the
 * snake_case JSON key in its annotation.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.annotations.SerializedName

/**
 * Only the BSSID is optional and defaults to null; the IPv6 fields are lists so that several
 * addresses per interface can be carried.
 */
data class WifiNetworkData(
    @SerializedName("gateway_wifi_ssid")
    val wifiSsid: String,
    @SerializedName("gateway_wifi_bssid")
    val wifiBssid: String? = null,
    @SerializedName("gateway_wifi_signal_strength")
    val wifiSignalStrength: Int,
    @SerializedName("gateway_wifi_local_ipv4_address")
    val wifiLocalIpv4Address: String,
    @SerializedName("gateway_wifi_ap_ipv4_address")
    val wifiAccessPointIpv4Address: String,
    @SerializedName("gateway_wifi_local_ipv6_addresses")
    val wifiLocalIpv6Address: List<String>,
    @SerializedName("gateway_wifi_ap_ipv6_addresses")
    val wifiAccessPointIpv6Address: List<String>
)
