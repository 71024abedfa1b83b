package app.bluetooth

import android.net.Uri

/**
 * Builds the URI with Uri.Builder: the protocol is the scheme and "host:port" the authority, with no
 * path.
 */
class UriBuilderFactory : UriFactory {
    override fun buildUri(protocol: String, host: String, port: Int): Uri =
        Uri.Builder()
            .scheme(protocol)
            .encodedAuthority("$host:$port")
            .build()
}
