/*
 * Stores device credentials in app-private files and records in a preference store which format
 * they were written in, so that loading can pick the matching reader. storeCredentials writes
 * certificate and key through the AWS IoT keystore helper and records "aws_helper" plus the
 * certificate id as alias. storeKeyStoreData writes raw PKCS#12 bytes and records "pkcs12".
 * loadKeyStoreAlias reads the recorded type, treating a missing one as "pkcs12", and dispatches to
 * the matching loader. The public API uses RxJava 2 types, bridging the preference store's v3
 * streams.
 */
package provisioning

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.security.KeyStore
import app.device4.PreferenceStore

class KeyStoreStorage(
    private val context: Context,
    private val keyValueStorage: PreferenceStore
) : KeyStoreManager {

    /**
     * The fixed password must be the one the stored PKCS#12 bytes were made with, otherwise load
     * throws. use closes the stream even when load fails.
     */
    private fun loadKeyStoreFile(keystoreName: String) = KeyStore.getInstance("pkcs12").apply {
        context.openFileInput(keystoreName).use { stream ->
            load(stream, "keystore-password".toCharArray())
        }
    }

    /**
     * Both the helper-written keystore and openFileInput/openFileOutput resolve keystoreName
     * inside this directory.
     */
    private fun getFilesDirPath(): String = context.filesDir.absolutePath


    private fun writeCertificateFile(
        alias: String,
        certificatePem: String,
        privateKeyPem: String,
        keystoreName: String,
    ) {
        // The alias is the certificate id, which storeCredentials also saves under
        // KEY_CERTIFICATE_ID so the same alias can reopen the keystore later.
        com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper.saveCertificateAndPrivateKey(alias, certificatePem, privateKeyPem, getFilesDirPath(), keystoreName, "keystore-password")
    }

    /**
     * MODE_PRIVATE replaces any existing file. Null data is logged twice, once under the
     * "SentryEvent" tag, and then thrown, which the calling Completable.fromAction turns into
     * onError.
     */
    private fun writeKeyStoreFile(keyStoreData: ByteArray?, keystoreName: String) {
        keyStoreData?.let {
            context.openFileOutput(
                keystoreName,
                Context.MODE_PRIVATE
            ).use { stream: FileOutputStream -> stream.write(it) }
        } ?: run {
            val error = IllegalArgumentException("Keystore data must not be null")
            timber.log.Timber.e("Couldn't store keystore file. ${error.message}")
            timber.log.Timber.tag("SentryEvent")
                .e(error, "Couldn't store keystore file.")
            throw error
        }
    }

    override fun storeCredentials(
        keystoreName: String,
        certificateId: String,
        certificatePem: String,
        privateKeyPem: String,
    ): Completable =
        Completable.fromAction{
            // The preference bindings are chained with andThen, so they complete only after this
            // write has succeeded.
            writeCertificateFile(certificateId, certificatePem, privateKeyPem, keystoreName)
        }
            .andThen(hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Completable(keyValueStorage.bindKey(KEY_CERTIFICATE_ID, certificateId)))
            .andThen(hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Completable(keyValueStorage.bindKey(KEY_CERTIFICATE_TYPE, AWS_HELPER_CERT_TYPE)))


    override fun loadKeyStoreAlias(keystoreName: String): Single<KeyStore> =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(KEY_CERTIFICATE_TYPE))
            .onErrorResumeNext {
                // A stored type that cannot be read as a string arrives as IllegalStateException
                // and is treated as absent. For example, a device with no recorded type gets
                // "pkcs12" written and then takes the loadKeyStore branch.
                when (it) {
                    is IllegalStateException -> {
                        timber.log.Timber.w("No certificateType found. Setting it to default $PKCS12_CERT_TYPE_STRING")
                        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Completable(keyValueStorage
                            .bindKey(KEY_CERTIFICATE_TYPE, PKCS12_CERT_TYPE_STRING))
                            .toSingleDefault(
                                PKCS12_CERT_TYPE_STRING
                            )
                    }
                    else -> Single.error(it)
                }
            }
            .flatMap { certificateType ->
                when (certificateType) {
                    AWS_HELPER_CERT_TYPE -> {
                        // No fallback applies here: if the certificate id cannot be read, the
                        // error propagates.
                        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(KEY_CERTIFICATE_ID))
                            .map { alias ->
                                val path = getFilesDirPath()
                                com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper.getIotKeystore(alias, path, keystoreName, "keystore-password")
                            }
                    }
                    PKCS12_CERT_TYPE_STRING -> {
                        loadKeyStore(keystoreName)
                    }
                    else -> {
                        timber.log.Timber.w("Unsupported certificateType found: ${certificateType}")
                        // Any other stored value, such as a type written by different code, fails
                        // the load instead of guessing a format.
                        Single.error(UnsupportedEncodingException())
                    }
                }
            }

    /**
     * fromCallable defers the file read to subscription, and a missing file surfaces as onError.
     */
    override fun loadKeyStore(keystoreName: String): Single<KeyStore> =
        Single.fromCallable { loadKeyStoreFile(keystoreName) }

    override fun storeCertificate(keystoreName: String, keyStoreData: ByteArray?): Completable =
        Completable.fromAction { writeKeyStoreFile(keyStoreData, keystoreName) }

    override fun storeKeyStoreData(keystoreName: String, keyStoreData: ByteArray?): Completable =
        storeCertificate(keystoreName, keyStoreData)
            .andThen(Completable.defer { hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Completable(keyValueStorage.bindKey(KEY_CERTIFICATE_TYPE, PKCS12_CERT_TYPE_STRING)) })

    /**
     * These strings are persisted in the preference store, so changing them would make previously
     * recorded types fall into the unsupported branch.
     */
    companion object {
        private const val KEY_CERTIFICATE_ID = "certificate_id_key"
        private const val KEY_CERTIFICATE_TYPE = "certificate_type_key"
        private const val AWS_HELPER_CERT_TYPE = "aws_helper"
        private const val PKCS12_CERT_TYPE_STRING = "pkcs12"
    }
}
