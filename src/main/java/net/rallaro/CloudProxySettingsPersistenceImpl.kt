/*
 * Stores a cloud proxy host, port and ignore-OS-proxy flag in a PreferenceStore and rebuilds a
 * CloudProxySettings from them. setCurrent writes host and port as a pair or clears both.
 * getCurrent reads the three keys, zips them and hands them to combine, which turns a half-set
 * pair back into no host and no port.
 */
package net.rallaro

import app.bluetooth.Wrapper
import app.device4.PreferenceStore
import app.proxy.CloudProxySettings
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

internal class CloudProxySettingsPersistenceImpl(
    private val keyValueStorage: PreferenceStore
) : ValueStore {
    /**
     * setCurrent and getCurrent share these keys, so changing a value leaves entries written under
     * the old key unread.
     */
    private companion object {
        const val HOST_KEY = "cloud_proxy_host_key"
        const val PORT_KEY = "cloud_proxy_port_key"
        const val IGNORE_OS_KEY = "cloud_proxy_ignore_os_key"
    }

    override fun getCurrent(): Single<CloudProxySettings> {
        val wrapString: (String) -> Wrapper<String> = { it -> Wrapper<String>(it) }
        // A failed string read becomes a Wrapper of null so the zip still emits. The boolean read
        // has no such fallback, so its error fails the whole Single.
        val hostFlow = keyValueStorage.observeString(HOST_KEY).map(wrapString).onErrorReturnItem(Wrapper(null))
        val portFlow = keyValueStorage.observeString(PORT_KEY).map(wrapString).onErrorReturnItem(Wrapper(null))
        val osDefaultFlow = keyValueStorage.getBoolean(IGNORE_OS_KEY, false)
        return Single.zip(
            hostFlow, portFlow, osDefaultFlow,
            { wrappedHost, wrappedPort, ignoreOsProxy -> combine(wrappedHost, wrappedPort, ignoreOsProxy) }
        )
    }

    override fun setCurrent(proxySettings: CloudProxySettings) {
        with(proxySettings) {
            // For example, host "proxy" with port null logs and clears both keys, so a later read
            // sees neither value.
            if (hostUrl != null && port != null) {
                keyValueStorage.putString(HOST_KEY, hostUrl)
                keyValueStorage.putString(PORT_KEY, port.toString())
            } else {
                if (hostUrl != null || port != null) {
                    Timber.i("Both proxy host and proxy port together must be either non-null or null: $proxySettings ")
                }
                keyValueStorage.putString(HOST_KEY, null)
                keyValueStorage.putString(PORT_KEY, null)
            }
            // The flag is written in both branches, so it is kept even when host and port are
            // cleared.
            keyValueStorage.putBoolean(IGNORE_OS_KEY, ignoreOsProxy)
        }
    }

    private fun combine(
        wrappedHost: Wrapper<String>, wrappedPort: Wrapper<String>, ignoreOsProxy: Boolean
    ): CloudProxySettings {
        val host = wrappedHost.value
        val port = wrappedPort.value
        // For example, a stored host "h" and port "8080" give ("h", 8080, flag), while host "h"
        // with no port gives (null, null, flag) and a warning.
        return when {
            host != null && port != null -> CloudProxySettings(host, port.toInt(), ignoreOsProxy)

            host != null || port != null -> {
                Timber.w("Both proxy host and proxy port together must be either non-null or null, but now host = $host and port = $port")
                CloudProxySettings(null, null, ignoreOsProxy)
            }

            else -> {
                CloudProxySettings(null, null, ignoreOsProxy)
            }
        }
    }
}
