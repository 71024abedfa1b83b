package app.bluetooth

import android.net.Uri

/**
 * Builds server URIs such as tcp://broker.example.com:1883 for the MQTT connection.
 */
interface UriFactory {
    fun buildUri(protocol: String, host: String, port: Int): Uri
}
