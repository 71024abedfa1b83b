/*
 * Persists provisioning results by writing key material through KeyStoreManager and metadata under
 * PreferenceStore keys. It then rebuilds one ProvisioningData from those stores and publishes it
 * through a BehaviorSubject. A rebuild runs at construction and again after every metadata store
 * attempt, whether it succeeds or fails, so subscribers see whatever is actually persisted. Store
 * reads come back as RxJava 3 types and are bridged to RxJava 2. die disposes the rebuild
 * subscriptions.
 */
package provisioning

import com.google.gson.Gson
import de.valtalor.core.services.cloud.model.FleetProvisioningResult
import de.valtalor.core.services.cloud.model.ProvisioningResult
import de.valtalor.core.services.cloud.model.gatewayinfo.GatewayInfo
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData
import app.bluetooth.Wrapper
import app.device4.PreferenceStore
import app.filedata.Codec
import disposal.DisposableBag
import disposal.addTo
import timber.log.Timber
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.subscribeBy
import java.security.KeyStore

class ProvisioningStorage(
    private val keyValueStorage: PreferenceStore,
    private val keyStoreHandler: KeyStoreManager,
    private val base64: Codec
) : ProvisioningRepository {
    /**
     * Preference keys for the stored metadata. PREF_IS_PROVISIONED is set after a full successful
     * read, which lets a later failed read be told apart from the first run before any
     * provisioning.
     */
    companion object {
        private const val PREF_IS_PROVISIONED = "is_provisioned"
        private const val PREF_GATEWAY_INFO = "gateway_info_key"
        private const val PREF_MQTT_ENDPOINT = "mqtt_endpoint"
        private const val PREF_AWS_TOPIC_PREDICATE = "aws_topic_predicate"
        private const val PREF_CERTIFICATE_COMMON_NAME = "certificate_common_name_key"
        private const val PREF_CUSTOMER_ID = "customer_id"
        private const val PREF_PROVISIONING_TEMPLATE = "provisioning_template"
        private const val PREF_PARENT_ID = "parent_id"
        private const val SENTRY_EVENT_TAG = "SentryEvent"
    }

    /**
     * Replays the latest assembled data to new subscribers. It has no value until the first
     * successful load and only ever receives onNext, so it never errors or completes.
     */
    private val provisioningDataSubject: io.reactivex.subjects.BehaviorSubject<ProvisioningData> = io.reactivex.subjects.BehaviorSubject.create()
    /**
     * Collects one subscription per load, so die can cancel loads that are still running.
     */
    private val disposables = DisposableBag.create()

    /**
     * Loads data that was already persisted, so it is published as soon as the object is
     * constructed.
     */
    init {
        subscribeProvisioningData()
    }

    /**
     * Each call starts a new, independent load. A failed or empty load emits nothing, and the
     * subject keeps its previous value.
     */
    private fun subscribeProvisioningData() {
        getAllProvisioningData()
            .subscribeBy(
                onError = { Timber.e(it.toString()) },
                onSuccess = { provisioningDataSubject.onNext(it) }
            ).addTo(disposables)
    }

    /**
     * Loads five values at once with Single.zip. A failure in any of them, except the customer ID,
     * fails the whole load, which is then routed to onGetAllProvisioningDataError.
     */
    private fun getAllProvisioningData(): Maybe<ProvisioningData> {
        // The customer ID is optional; a missing value yields an empty wrapper.
        val customerId = getCustomerId()
            .map<Wrapper<String?>> { customerId -> Wrapper(customerId) }
            .onErrorReturnItem(Wrapper<String?>(null))
        // The stored certificate common name is used twice: as the alias for loading the key store
        // and as a field of the result.
        return fetchSerialNumber()
            .flatMap { certificateCommonName ->
                Single.zip(
                    getGatewayInfo(),
                    getAwsTopicPredicate(),
                    keyStoreHandler.loadKeyStoreAlias(certificateCommonName),
                    getMqttEndpoint(),
                    customerId,
                    Function5 { gatewayInfo: GatewayInfo, topicPredicate: String, keyStore: KeyStore,
                                mqttEndpoint: String, customerIdWrapper: Wrapper<String?> ->
                        ProvisioningData(
                            gatewayInfo,
                            topicPredicate,
                            certificateCommonName,
                            keyStore,
                            mqttEndpoint,
                            customerIdWrapper.value
                        )
                    }
                )
            }
            .toMaybe()
            .doOnSuccess { onGetAllProvisioningDataSuccess(it) }
            .onErrorResumeNext { e: Throwable ->
                onGetAllProvisioningDataError(e)
            }
    }

    /**
     * Turns a load failure into an empty result. A flag that cannot be read counts as false. Only
     * when the device was provisioned before is an error also logged under the Sentry tag;
     * otherwise the failure is treated as the normal unprovisioned state.
     */
    private fun onGetAllProvisioningDataError(e: Throwable): Maybe<ProvisioningData> =
        hu.akarnokd.rxjava3.bridge.RxJavaBridge.toV2Single(keyValueStorage.getBoolean(PREF_IS_PROVISIONED, false))
            .onErrorReturnItem(false)
            .flatMapMaybe { wasProvisioned ->
                if (wasProvisioned) {
                    Timber.e(
                        "Was provisioned before but getting all provisioning data failed unexpectedly. Error = ${e.message}"
                    )
                    Timber.tag(SENTRY_EVENT_TAG).e(
                        e,
                        "Was provisioned before but getting all provisioning data failed unexpectedly. Error = ${e.message}"
                    )
                }
                Timber.i(
                    "Couldn't get all provisioning data. Was provisioned before = $wasProvisioned. Error = ${e.message}"
                )
                // Completing empty means the subject is not updated.
                Maybe.empty<ProvisioningData>()
            }

    /**
     * Marks the device as provisioned, so later load failures are reported as unexpected.
     */
    private fun onGetAllProvisioningDataSuccess(data: ProvisioningData) {
        keyValueStorage.putBoolean(PREF_IS_PROVISIONED, true)
    }

    /**
     * Writes all metadata keys one after another. A null gatewayInfo skips that write; every other
     * value is handed to bindKey as given.
     */
    private fun storeProvisioningMetadata(
        gatewayInfo: GatewayInfo?,
        mqttEndpoint: String?,
        awsTopicPredicate: String?,
        certificateCommonName: String?,
        customerId: String?,
        provisioningTemplate: String?,
        parentId: String?
    ): Completable {
        val gatewayInfoCompletable =
            gatewayInfo?.let {
                saveGatewayInfo(it)
            } ?: Completable.complete()
        // On the single retry, the whole chain is run again from the gateway info write, so every
        // earlier key is rewritten.
        return gatewayInfoCompletable
            .andThen(storeMqttEndpoint(mqttEndpoint))
            .andThen(storeAwsTopicPredicate(awsTopicPredicate))
            .andThen(storeCertificateCommonName(certificateCommonName))
            .andThen(storeCustomerId(customerId))
            .andThen(storeProvisioningTemplate(provisioningTemplate))
            .andThen(storeParentId(parentId))
            .retry(1)
            .doOnComplete {
                Timber.d("All provisioning data stored successfully")
                // Reloads so the subject publishes the newly stored data.
                subscribeProvisioningData()
            }
            .doOnError { e ->
                Timber.e("Failed to store provisioning data. Error = ${e.message}")
                Timber.tag(SENTRY_EVENT_TAG).e(e, "Failed to store provisioning data. Error = ${e.message}")
                // Reloads even after a failure, because keys written before the failing step are
                // already persisted.
                subscribeProvisioningData()
            }
    }

    /**
     * Stores GatewayInfo as Gson JSON; getGatewayInfo parses it back with the same class.
     */
    private fun saveGatewayInfo(info: GatewayInfo): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_GATEWAY_INFO, Gson().toJson(info)))

    private fun storeMqttEndpoint(value: String?): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_MQTT_ENDPOINT, value))

    private fun storeAwsTopicPredicate(value: String?): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_AWS_TOPIC_PREDICATE, value))

    private fun storeCertificateCommonName(value: String?): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_CERTIFICATE_COMMON_NAME, value))

    private fun storeCustomerId(value: String?): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_CUSTOMER_ID, value))

    private fun storeProvisioningTemplate(value: String?): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_PROVISIONING_TEMPLATE, value))

    private fun storeParentId(value: String?): Completable =
        RxJavaBridge.toV2Completable(keyValueStorage.bindKey(PREF_PARENT_ID, value))

    /**
     * Checks thingName and pkcs12 before anything is written. Exceptions thrown here, including
     * from base64.decode, become Completable.error, so the caller gets them through the stream and
     * not as a throw. Metadata is written only after the key store write completes.
     */
    override fun storeProvisioningResult(provisioningResult: ProvisioningResult): Completable {
        val storeKeysCompletable =
            try {
                val certificateCommonName = provisioningResult.thingName
                    ?: throw Exception("Missing thing name in provisioning result")
                val pkcs12String = provisioningResult.pkcs12
                    ?: throw Exception("Missing pkcs12 in provisioning result")
                keyStoreHandler.storeKeyStoreData(certificateCommonName, base64.decode(pkcs12String))
            } catch (e: Exception) {
                Completable.error(e)
            }
        // No provisioning template or parent ID is stored here. As a result,
        // fetchRegistrationToken and fetchHostname read values this path never sets.
        return storeKeysCompletable
            .andThen(
                storeProvisioningMetadata(
                    gatewayInfo = provisioningResult.gateway,
                    mqttEndpoint = provisioningResult.mqttEndpoint,
                    awsTopicPredicate = provisioningResult.mqttTopicPrefix,
                    certificateCommonName = provisioningResult.thingName,
                    customerId = provisioningResult.customerId,
                    null,
                    null
                )
            ).doOnError {
                Timber.tag(SENTRY_EVENT_TAG).e(it, "Failed to store provisioning profile")
                Timber.w("Failed to store provisioning profile: ${it.message}")
            }.doOnComplete {
                Timber.i("Provisioning profile successfully stored.")
            }
    }

    /**
     * Stores the certificate and private key under thingName first. Only when that completes are
     * the metadata written, including the provisioning template and parent ID.
     */
    override fun storeFleetProvisioningResult(provisioningResult: FleetProvisioningResult): Completable =
        keyStoreHandler
            .storeCredentials(
                provisioningResult.thingName,
                provisioningResult.certificateId,
                provisioningResult.certificatePem,
                provisioningResult.privateKeyPem
            ).andThen(
                storeProvisioningMetadata(
                    gatewayInfo = provisioningResult.gatewayInfo,
                    mqttEndpoint = provisioningResult.mqttEndpoint,
                    awsTopicPredicate = provisioningResult.mqttTopicPrefix,
                    certificateCommonName = provisioningResult.thingName,
                    customerId = provisioningResult.customerId,
                    provisioningTemplate = provisioningResult.provisioningTemplate,
                    parentId = provisioningResult.parentId
                )
            ).doOnError {
                Timber.tag(SENTRY_EVENT_TAG).e(it, "Failed to store fleet provisioning profile")
                Timber.w("Failed to store fleet provisioning profile: ${it.message}")
            }.doOnComplete {
                Timber.i("Fleet provisioning profile successfully stored.")
            }

    private fun getCustomerId(): Single<String> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_CUSTOMER_ID))

    /**
     * Parses the JSON written by saveGatewayInfo.
     */
    private fun getGatewayInfo(): Single<GatewayInfo> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_GATEWAY_INFO))
            .map { Gson().fromJson(it, GatewayInfo::class.java) }

    private fun getMqttEndpoint(): Single<String> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_MQTT_ENDPOINT))

    private fun getAwsTopicPredicate(): Single<String> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_AWS_TOPIC_PREDICATE))

    /**
     * The serial number is the certificate common name, which both store paths set to the result's
     * thingName.
     */
    override fun fetchSerialNumber(): Single<String> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_CERTIFICATE_COMMON_NAME))

    /**
     * The hostname comes from the parent ID, which only the fleet path stores. An empty string is
     * rejected; the exception thrown inside flatMap reaches subscribers as onError.
     */
    override fun fetchHostname(): Single<String> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_PARENT_ID))
            .flatMap { orginalValue ->
                if (orginalValue.isEmpty()) {
                    throw Exception("Parent ID is empty")
                }
                Single.just(orginalValue)
            }

    /**
     * Exposes the subject itself, so late subscribers get the latest loaded data, if there is any.
     */
    override fun getProvisioningData(): Observable<ProvisioningData> = provisioningDataSubject

    /**
     * Cancels pending loads. The subject is not completed, so current subscribers simply stop
     * receiving updates.
     */
    override fun die() {
        disposables.dispose()
    }

    /**
     * The registration token is read from the provisioning template key, which only
     * storeFleetProvisioningResult fills.
     */
    override fun fetchRegistrationToken(): Single<String> =
        RxJavaBridge.toV2Single(keyValueStorage.observeStringOrNull(PREF_PROVISIONING_TEMPLATE))
}
