/*
 * Gson-mapped shape of a network JSON document whose optional proxy_settings object holds
 * hostname, port and an OS-proxy override flag.
 */
package app.proxy

import com.google.gson.annotations.SerializedName

internal data class NetworkJsonModel(
    @SerializedName("proxy_settings")
    var proxySettings: ProxySettings? = null
) {
    data class ProxySettings(
        @SerializedName("hostname")
        var hostUrl: String? = null,
        @SerializedName("port")
        var port: Int? = null,
        @SerializedName("ignore_os_level_proxy_settings")
        var ignoreOsProxy: Boolean = false
    )
}
