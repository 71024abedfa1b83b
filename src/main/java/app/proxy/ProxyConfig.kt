/*
 * Either no proxy or a host-and-port proxy, each giving a short readable toString.
 */
package app.proxy

sealed class ProxyConfig {
    object NoProxy: ProxyConfig() {
        override fun toString(): String {
            return "None"
        }
    }

    data class ProxyWithUrl(val host: String, val port: Int): ProxyConfig() {
        override fun toString(): String {
            return "WithUrl(host=$host, port=$port)"
        }
    }
}
