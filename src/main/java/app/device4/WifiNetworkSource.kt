package app.device4

import de.valtalor.core.services.cloud.model.WifiNetworkData

/**
 * The current Wi-Fi network (SSID, BSSID, signal, IPv4/IPv6 addresses and gateways), read anew on
 * each access. WifiNetworkProvider implements wifiNetwork; the cloud service reads it through
 * getWifiNetworkData().
 */
interface WifiNetworkSource {

    val wifiNetwork: WifiNetworkData

    fun getWifiNetworkData(): WifiNetworkData = wifiNetwork
}
