package app.device4

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import de.valtalor.core.services.cloud.model.WifiNetworkData
import timber.log.Timber
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

class WifiNetworkProvider(
    private var context: Context
) : WifiNetworkSource {

    override val wifiNetwork: WifiNetworkData
        get() {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val currentWifi = wifiManager.connectionInfo
            val macAddress = currentWifi.bssid
            val signalStrengthDbm = currentWifi.rssi
            val ssid = currentWifi.ssid
            var ip = "0.0.0.0"
            val inetAddress = toInetAddress(wifiManager.dhcpInfo.gateway)
            val ipV6Addresses = mutableListOf<String>()
            val routerIp: String = when (inetAddress) {
                is Inet4Address -> inetAddress.hostAddress
                is Inet6Address -> {
                    ipV6Addresses.add(inetAddress.hostAddress)
                    "0.0.0.0"
                }
                else -> "0.0.0.0"
            }

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val ipTrusted = mutableListOf<String>()
            connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                ?.apply {
                    linkAddresses.forEach { linkAddress ->
                        when (linkAddress.address) {
                            is Inet4Address -> {
                                ip = linkAddress.address.hostAddress
                            }
                            is Inet6Address -> {
                                ipTrusted.add(linkAddress.address.hostAddress)
                            }
                        }
                    }
                }
            return WifiNetworkData(
                wifiSsid = ssid,
                wifiBssid = macAddress,
                wifiSignalStrength = signalStrengthDbm,
                wifiLocalIpv4Address = ip,
                wifiAccessPointIpv4Address = routerIp,
                wifiLocalIpv6Address = ipTrusted,
                wifiAccessPointIpv6Address = ipV6Addresses
            )
        }

    /**
     * Unpacks the int lowest byte first: 0x0101A8C0 yields the bytes C0, A8, 01, 01, which read as
     * 192.168.1.1.
     */
    private fun toInetAddress(addr: Int): InetAddress {
        val unknownAddress = InetAddress.getByName("0.0.0.0")
        val bb: ByteArray = byteArrayOf(
            (addr and 0xff).toByte(),
            (addr shr 8 and 0xff).toByte(),
            (addr shr 16 and 0xff).toByte(),
            (addr shr 24 and 0xff).toByte()
        )
        try {
            return InetAddress.getByAddress(bb)
        } catch (e: UnknownHostException) {
            Timber.w("Fail to parse int: $addr into InetAddress.")
            return unknownAddress
        }
    }

    companion object
}
