/*
 * Optional proxy host and port, plus a flag to ignore OS proxy settings.
 */
package app.proxy

internal data class CloudProxySettings(
    val hostUrl: String? = null,
    val port: Int? = null,
    val ignoreOsProxy: Boolean = false
) {
    companion object
}
