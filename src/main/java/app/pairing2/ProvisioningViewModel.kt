/*
 * Drives QR-code provisioning for one screen and publishes its state as LiveData: provisioning
 * data, cloud connection state, beacon enablement, scan availability and one-shot scan results.
 * Every stream starts from serviceConnector.observeLogs(). The service it emits is mapped to a
 * CloudManager, and that manager is switch- or flat-mapped into the separate streams subscribed in
 * init. A scan begins with beginScan, which marks provisioning as in progress and emits on
 * startRequestsOf. The scanned text comes back through onQrCodeScanned, which parses the JSON and
 * then runs either bulk provisioning or a fleet file download. Both paths end in
 * onProvisioningFinished, and every subscription sits in one CompositeDisposable that is disposed
 * in onCleared.
 */
package app.pairing2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.device4.LogDataSource
import app.filedata.OneShot
import app.filedata.PairResolver
import app.cloud.ProvisioningService as CloudManager
import app.cloud.ConfigProvider
import app.profiles.AppComponent as CoreService
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.cloud.model.BeaconConfiguration
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.ProvisioningQrCode
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

import javax.inject.Inject

class ProvisioningViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var fileSystem: PairResolver

    /**
     * Set true by beginScan and false by onProvisioningFinished; together with
     * qrProvisioningEnabled it decides scanEnabled.
     */
    private var provisioningInProgress: Boolean = false

    // Holds all subscriptions of this view model, cleared in onCleared()
    private val disposables = CompositeDisposable()

    private val provisioningData = MutableLiveData<ProvisioningData>()
    val provisioningDataOf: LiveData<ProvisioningData>
        get() = provisioningData

    /**
     * Starts at NOT_REGISTERED so observers have a value before the cloud stream emits; a stream
     * error also falls back to it.
     */
    private val connectionState = MutableLiveData(CloudConnectionState.NOT_REGISTERED)
    val connectionStateOf: LiveData<CloudConnectionState>
        get() = connectionState

    private val beaconEnabled = MutableLiveData(false)
    val beaconEnabledOf: LiveData<Boolean>
        get() = beaconEnabled

    /**
     * A PublishSubject replays nothing, so a subscriber attached after beginScan misses that
     * request.
     */
    private val startRequests = PublishSubject.create<Unit>()
    val startRequestsOf: Observable<Unit>
        get() = startRequests

    // Parses the QR code content into a Bulk or Fleet code by its "provisioning_type" field
    private val qrCodeAdapter = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(ProvisioningQrCode::class.java, "provisioning_type")
            .withSubtype(ProvisioningQrCode.Bulk::class.java, "bulk")
            .withSubtype(ProvisioningQrCode.Fleet::class.java, "fleet"))
        .build()
        .adapter(ProvisioningQrCode::class.java)

    /**
     * Gets true when the connection reaches any REGISTERED_* state or provisioning completes, and
     * false when parsing or provisioning fails; a cancelled scan posts nothing.
     */
    private val qrResultSource = MutableLiveData<OneShot<Boolean>>()
    val qrResultOf: LiveData<OneShot<Boolean>>
        get() = qrResultSource

    /**
     * Defaults to true, so scanning is allowed until the profile stream reports otherwise.
     */
    private var qrProvisioningEnabled = true
    private val scanEnabledSource = MutableLiveData<Boolean>()
    val scanEnabled: LiveData<Boolean>
        get() = scanEnabledSource

    /**
     * Each consumer subscribes to this stream on its own: the connection, provisioning data and
     * beacon streams, and each bulk request.
     */
    private val cloudManagerObservable: Observable<CloudManager>

    init {
        (application as PgApplication).appComponent.inject(this)
        cloudManagerObservable = serviceConnector.observeLogs()
            .map(ServiceToCloudManagerMapper::invoke)
        observeCloudConnection()
        observeProvisioningData()
        observeQrProvisioningEnabled()
        observeBeaconConfiguration()
        // With the defaults this posts true && !false = true.
        updateScanEnabled()

    }

    private fun observeBeaconConfiguration() {
        // flatMap keeps the beacon stream of an earlier manager alive when a new manager arrives.
        // The connection and provisioning streams use switchMap, which drops the earlier manager's
        // stream.
        val beaconObservable = cloudManagerObservable
            .flatMap(CloudManagerDeviceSettingsMapper::invoke)
            .flatMap(RemoteDeviceBeaconSource::invoke)

        // subscribeBy takes its arguments in the order onError, onComplete, onNext.
        val beaconObserver = beaconObservable.subscribeBy(
            BeaconConfigurationErrorLogger::invoke,
            BeaconConfigurationCompleteLogger::invoke,
            { beaconConfiguration ->
                when (beaconConfiguration) {
                    is BeaconConfiguration.Enabled -> beaconEnabled.postValue(true)
                    is BeaconConfiguration.Disabled -> beaconEnabled.postValue(false)
                }
            })

        beaconObserver.addTo(disposables)
    }

    private fun observeCloudConnection() {
        val connectionStateObservable = cloudManagerObservable
            .switchMap(CloudConnectionStateSource::invoke)
        val connectionObserver = connectionStateObservable.subscribeBy(
            { error ->
                connectionState.postValue(CloudConnectionState.NOT_REGISTERED)
                Timber.w("Could not update ongoing provisioning state: " + error.message)
            },
            {},
            { connectionState ->
                when (connectionState) {
                    // Each registered state posts a new true result, so NOT_CONNECTED, then
                    // CONNECTING, then CONNECTED yields three results.
                    CloudConnectionState.REGISTERED_NOT_CONNECTED,
                    CloudConnectionState.REGISTERED_CONNECTING,
                    CloudConnectionState.REGISTERED_CONNECTED -> {
                        qrResultSource.postValue(OneShot(true))
                    }
                    else -> {}
                }
                // `this` is needed because the lambda parameter shadows the field of the same
                // name.
                this.connectionState.postValue(connectionState)
            })

        connectionObserver.addTo(disposables)
    }

    private fun observeProvisioningData() {
        val provisioningObservable = cloudManagerObservable
            .switchMap(ProvisioningDataSource::invoke)

        // Errors are only logged, and provisioningData keeps its last value.
        val provisioningDataObserver = provisioningObservable.subscribeBy(
            CloudConnectionErrorLogger::invoke,
            {},
            { data ->
                Timber.i("Provisioning data was updated")
                provisioningData.postValue(data)
            })

        provisioningDataObserver.addTo(disposables)
    }

    private fun observeQrProvisioningEnabled() {
        // Reads profiles from the service directly rather than through cloudManagerObservable;
        // switchMap drops the previous service's profile stream.
        val qrEnabledObserver = serviceConnector.observeLogs()
            .switchMap(ProfileSource::invoke)
            .map(QrProvisioningEnabledMapper::invoke)

        val qrEnabledObservable = qrEnabledObserver.subscribeBy(
            QrProvisioningEnabledErrorLogger::invoke,
            {},
            { qrProvisioningEnabled ->
                setQrProvisioningEnabled(qrProvisioningEnabled)
                updateScanEnabled()
            })

        qrEnabledObservable.addTo(disposables)
    }

    fun beginScan() {
        // Disables scanning before the request goes out, so a second scan cannot start until
        // onProvisioningFinished runs.
        provisioningInProgress = true
        updateScanEnabled()

        startRequests.onNext(Unit)
    }

    fun onQrCodeScanned(content: String?) {
        // A null content means the scan was cancelled: scanning is re-enabled and no result is
        // posted.
        if (content == null) {
            Timber.i("Scanning the login qr code canceled")

            onProvisioningFinished(null)
            return
        }

        val qrCode = try {
            // fromJson can return null, for example for the JSON literal null. Throwing here lets
            // the single catch handle it together with malformed JSON and an unknown
            // provisioning_type, which the polymorphic adapter rejects by throwing.
            qrCodeAdapter.fromJson(content) ?: throw NullPointerException(
                "Parsing QR code failed")
        } catch (e: Exception) {
            with(Timber) {
                d("Error parsing the login qr code")
                w("Error parsing the login qr code")
            }

            onProvisioningFinished(false)
            return
        }

        // The branch is chosen by the parsed "provisioning_type": "bulk" yields Bulk and "fleet"
        // yields Fleet.
        when (qrCode) {
            is ProvisioningQrCode.Bulk -> {
                provisionBulk(qrCode)
            }
            is ProvisioningQrCode.Fleet -> {
                val url = qrCode.fleetProvisioningFileUrl
                downloadFleetProvisioningFile(url)
            }
        }
    }

    private fun updateScanEnabled() {
        // Example: enabled and not in progress gives true; during a scan it gives false; with QR
        // provisioning disabled in the profile it stays false.
        scanEnabledSource.postValue(qrProvisioningEnabled && !provisioningInProgress)
    }

    private fun provisionBulk(bulk: ProvisioningQrCode.Bulk) {
        Timber.i("Starts bulk provisioning based on data from QR code")
        // take(1) uses only the current manager, so the request runs once and the Completable can
        // finish instead of following later managers.
        val bulkProvisioningObservable = cloudManagerObservable
            .take(1)
            .flatMapCompletable(BulkProvisioningRequest(bulk)::invoke)
            .subscribeOn(Schedulers.io())

        // An error reports false and completion reports true; either way the in-progress flag is
        // cleared.
        val observable = bulkProvisioningObservable.subscribeBy(
            { onProvisioningFinished(false) },
            { onProvisioningFinished(true) })

        observable.addTo(disposables)
    }

    private fun downloadFleetProvisioningFile(url: String) {
        Timber.i("Initiates downloading fleet provisioning file from the url")
        // The "fleet" argument is passed unchanged with the URL read from the QR code.
        val fleetProvisioningObservable = fileSystem.pairWith(url, "fleet")
            .subscribeOn(Schedulers.io())

        val observable = fleetProvisioningObservable.subscribeBy(
            { onProvisioningFinished(false) },
            { onProvisioningFinished(true) })

        observable.addTo(disposables)
    }

    /**
     * Only stores the flag; scanEnabled changes only when updateScanEnabled runs afterwards.
     */
    fun setQrProvisioningEnabled(enabled: Boolean) {
        qrProvisioningEnabled = enabled
    }

    override fun onCleared() {
        // Disposing stops all the streams above, including any bulk or fleet request still
        // running.
        disposables.dispose()
        super.onCleared()
    }

    private fun onProvisioningFinished(success: Boolean?) {
        provisioningInProgress = false
        updateScanEnabled()
        // A null success skips the post, so a cancelled scan leaves qrResultOf unchanged.
        success?.let { qrResultSource.postValue(OneShot(it)) }
    }

    object ServiceToCloudManagerMapper {
        /**
         * Turns each emitted service into the CloudManager that every cloud stream here reads
         * from.
         */
        operator fun invoke(pgService: CoreService) = pgService.getAnalyticsClient()
    }

    object CloudConnectionErrorLogger {
        operator fun invoke(error: Throwable) {
            Timber.w("Could not update cloud connection: " + error.message)
        }
    }

    /**
     * A class rather than an object because each request carries the scanned Bulk code.
     */
    class BulkProvisioningRequest(private val bulk: ProvisioningQrCode.Bulk) {
        operator fun invoke(cloudManager: CloudManager) = cloudManager
            .provisionBulk(bulk)
    }

    object ProvisioningDataSource {
        operator fun invoke(cloudManager: CloudManager) = cloudManager
            .observeProvisioningData()
    }

    object CloudConnectionStateSource {
        operator fun invoke(cloudManager: CloudManager) = cloudManager
            .observeConnection()
    }

    object BeaconConfigurationErrorLogger {
        operator fun invoke(error: Throwable) {
            with(Timber) {
                e("An error occurred while getting beacons cloud configuration, error = ${error.message}")
                e(error, "An error occurred while getting beacons cloud configuration")
            }
        }
    }

    object CloudManagerDeviceSettingsMapper {
        operator fun invoke(cloudManager: CloudManager) = cloudManager
            .observeConfigurations()
    }

    object RemoteDeviceBeaconSource {
        operator fun invoke(remoteDeviceSettingsManager: ConfigProvider) =
            remoteDeviceSettingsManager
                .observeBeaconConfig()
    }

    object BeaconConfigurationCompleteLogger {
        /**
         * Runs only if the beacon stream completes; it merely logs.
         */
        operator fun invoke() {
            Timber.i("Getting beacons cloud configuration observable should never complete!")
        }
    }

    object ProfileSource {
        operator fun invoke(pgService: CoreService) = pgService.getProfileRepository()
            .profiles
            .toObservable()
    }

    object QrProvisioningEnabledMapper {
        /**
         * Each emitted profile maps to one Boolean that feeds setQrProvisioningEnabled.
         */
        operator fun invoke(profile: Profile): Boolean =
            profile.capabilitiesConfiguration.qrCodeProvisioningEnabled
    }

    object QrProvisioningEnabledErrorLogger {
        operator fun invoke(error: Throwable) {
            Timber.w("Could not update QR provisioning enabled state: ${error.message}")
        }
    }
}
