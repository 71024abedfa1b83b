/*
 * Turns stored cloud proxy settings into a ProxyConfig. fetch reads the stored settings,
 * ignoreOsProxy picks the stored or the OS-level host and port, and createProxy checks that pair.
 */
package net.rallaro

import app.cloud.TagValidator
import app.proxy.CloudProxySettings
import app.proxy.ProxyConfig
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class ProxySettingsResolver(
    private val persistence: ValueStore,
    private val osLevelProxy: ProxySettings,
    private val urlPatternsMatcher: TagValidator
) : ConfigFetcher {

    private fun createProxy(host: String?, port: Int?): ProxyConfig {
        val finalHost = host ?: ""
        val finalPort = port ?: 0
        // A null host or port becomes "" or 0 and is rejected. The port must lie in 1..65535 and
        // the host must pass urlPatternsMatcher, so port 70000 yields NoProxy.
        return if (finalHost.isBlank() || !urlPatternsMatcher.isValid(finalHost) || finalPort <= 0 || finalPort > 65535) {
            Timber.tag("PGIOTCORE").w("Invalid proxy settings not used: host=$finalHost, port=$finalPort")
            ProxyConfig.NoProxy
        } else {
            ProxyConfig.ProxyWithUrl(finalHost, finalPort)
        }
    }

    private fun settingsToActualProxy(settings: CloudProxySettings): ProxyConfig =
        if (settings.ignoreOsProxy) {
            createProxy(settings.hostUrl, settings.port)
        } else {
            createProxy(osLevelProxy.proxyHost, osLevelProxy.proxyPort)
        }

    override fun fetch(): Single<ProxyConfig> =
        persistence.getCurrent().map { settingsToActualProxy(it) }
}
