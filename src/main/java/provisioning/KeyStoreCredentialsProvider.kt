/*
 * Supplies three PEM strings: the root CA, the client certificate and the client private key. The
 * root CA is read lazily from the files dir or, failing that, from the assets. The certificate and
 * key are read together from the given KeyStore and turned into PEM blocks by toPem.
 * getSecondaryValue and getTertiaryValue share one lazily built pair, so the keystore is read only
 * on the first call to either.
 */
package provisioning

import android.content.Context
import app.filedata.Codec
import app.filedata.StreamProcessor
import java.security.Key
import java.security.cert.Certificate
import java.util.Collections
import java.security.KeyStore

class KeyStoreCredentialsProvider(
    private val context: Context,
    private val keyStore: KeyStore,
    private val inOutStreams: StreamProcessor,
    private val base64: Codec
) : ProvisioningCredentials {

    /**
     * Read once, on the first getPrimaryValue call: a copy placed in the files dir (the CA of a
     * local or test cloud) replaces the asset.
     */
    private val rootCaPem: String by lazy {
        inOutStreams.readString(java.io.File(context.filesDir, ROOT_CA_FILE_NAME).takeIf { it.exists() }?.inputStream() ?: context.assets.open(ROOT_CA_FILE_NAME))
    }

    private val certAndKeyPair by lazy {
        loadCertAndKey()
    }

    private fun loadCertAndKey(): Pair<String, String> {
        val certificate: Certificate
        val privateKey: Key

        // With several entries the fixed aliases are used, otherwise the single existing alias
        val keyAliases = Collections.list(keyStore.aliases())
        // With an empty keystore the else branch fails on keyAliases[0], which throws
        // IndexOutOfBoundsException.
        if(keyAliases.size > 1) {
            certificate = keyStore.getCertificate(CERT_ALIAS)
            // Keys are unlocked with the IoT keystore helper's internal password, so they must
            // have been stored under that same password.
            privateKey = keyStore.getKey(KEY_ALIAS, com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper.AWS_IOT_INTERNAL_KEYSTORE_PASSWORD.toCharArray())
        } else {
            certificate = keyStore.getCertificate(keyAliases[0])
            privateKey = keyStore.getKey(keyAliases[0], com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper.AWS_IOT_INTERNAL_KEYSTORE_PASSWORD.toCharArray())
        }

        val certPem = certificate.encoded.toPem(PEM_CERT_LABEL)
        val keyPem = privateKey.encoded.toPem(PEM_KEY_LABEL)

        return Pair(certPem, keyPem)
    }

    /**
     * The PEM body is exactly what base64.encode returns; any line wrapping depends on that Codec.
     */
    private fun ByteArray.toPem(label: String) = "-----BEGIN $label-----\n${base64.encode(this)}\n-----END $label-----\n"

    override fun getPrimaryValue() = rootCaPem

    override fun getSecondaryValue() = certAndKeyPair.first

    override fun getTertiaryValue() = certAndKeyPair.second

    companion object {
        private const val PEM_CERT_LABEL = "CERTIFICATE"
        private const val PEM_KEY_LABEL = "PRIVATE KEY"

        private const val CERT_ALIAS = "cert-alias"
        private const val KEY_ALIAS = "key-alias"

        /**
         * The same name is used for the files-dir override and for the asset.
         */
        val ROOT_CA_FILE_NAME = "AmazonRootCA1.pem"
    }
}
