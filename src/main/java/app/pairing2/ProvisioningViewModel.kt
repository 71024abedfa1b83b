package app.pairing2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.device4.LogDataSource
import app.filedata.OneShot
import app.filedata.PairResolver
import app.cloud.CloudManager
import app.cloud.ConfigProvider
import app.service.CoreService
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.rule.Profile
import de.valtalor.core.services.cloud.model.BeaconConfiguration
import de.valtalor.core.services.cloud.model.CloudConnectionState
import de.valtalor.core.services.cloud.model.ProvisioningQrCode
import de.valtalor.core.services.cloud.model.gatewayinfo.ProvisioningData

import com.squareup.moshi.Moshi

import javax.inject.Inject

class ProvisioningViewModel(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var fileSystem: PairResolver

    /**
     * This is set only in beginScan and cleared only in onProvisioningFinished.
     */
    private var provisioningInProgress: Boolean = false

    // Holds all subscriptions of this view model, cleared in onCleared()
    private val disposables = ih.a.b()

    private val provisioningData = MutableLiveData<ProvisioningData>()
    val provisioningDataOf: LiveData<ProvisioningData>
        get() = provisioningData

    /**
     * This starts as NOT_REGISTERED until the cloud manager emits a state.
     */
    private val connectionState = MutableLiveData(CloudConnectionState.NOT_REGISTERED)
    val connectionStateOf: LiveData<CloudConnectionState>
        get() = connectionState

    private val beaconEnabled = MutableLiveData(false)
    val beaconEnabledOf: LiveData<Boolean>
        get() = beaconEnabled

    private val startRequests = rg.b.q1<Unit>()
    val startRequestsOf: rf.p<Unit>
        get() = startRequests

    // Parses the QR code content into a Bulk or Fleet code by its "provisioning_type" field
    private val qrCodeAdapter = Moshi.Builder()
        .a(w7.a.b(ProvisioningQrCode::class.java, "provisioning_type")
            .c(ProvisioningQrCode.Bulk::class.java, "bulk")
            .c(ProvisioningQrCode.Fleet::class.java, "fleet"))
        .b()
        .c(ProvisioningQrCode::class.java)

    private val qrResultSource = MutableLiveData<OneShot<Boolean>>()
    val qrResultOf: LiveData<OneShot<Boolean>>
        get() = qrResultSource

    /**
     * This stays true until the active profile emits its capability setting.
     */
    private var qrProvisioningEnabled = true
    private val scanEnabledSource = MutableLiveData<Boolean>()
    val scanEnabled: LiveData<Boolean>
        get() = scanEnabledSource

    private val cloudManagerObservable: rf.p<CloudManager>

    /**
     * Injection must come first, because the observers below read the injected fields and lateinit
     * properties throw if they are read before assignment.
     */
    init {
        (application as PgApplication).appComponent.inject(this)
        cloudManagerObservable = serviceConnector.observeLogs()
            .v0(ServiceToCloudManagerMapper::invoke)
        observeCloudConnection()
        observeProvisioningData()
        observeQrProvisioningEnabled()
        observeBeaconConfiguration()
        // This publishes the first value: true, since QR provisioning defaults to enabled and
        // nothing is in progress yet.
        updateScanEnabled()

    }

    private fun observeBeaconConfiguration() {
        val beaconObservable = cloudManagerObservable
            .a0(CloudManagerDeviceSettingsMapper::invoke)
            .a0(RemoteDeviceBeaconSource::invoke)

        val beaconObserver = pg.d.g(beaconObservable,
            BeaconConfigurationErrorLogger::invoke,
            BeaconConfigurationCompleteLogger::invoke,
            { beaconConfiguration ->
                when (beaconConfiguration) {
                    is BeaconConfiguration.Enabled -> beaconEnabled.l(true)
                    is BeaconConfiguration.Disabled -> beaconEnabled.l(false)
                }
            })

        ih.b.b(beaconObserver, disposables)
    }

    private fun observeCloudConnection() {
        val connectionStateObservable = cloudManagerObservable
            .U0(CloudConnectionStateSource::invoke)
        val connectionObserver = pg.d.j(connectionStateObservable,
            { error ->
                connectionState.l(CloudConnectionState.NOT_REGISTERED)
                gn.a.a.t("Could not update ongoing provisioning state: " + error.message)
            },
            {},
            { connectionState ->
                when (connectionState) {
                    // Only registered states count as a successful scan. NOT_REGISTERED posts no
                    // result.
                    CloudConnectionState.REGISTERED_NOT_CONNECTED,
                    CloudConnectionState.REGISTERED_CONNECTING,
                    CloudConnectionState.REGISTERED_CONNECTED -> {
                        // Every emission of a registered state posts a fresh one-shot success, so
                        // a repeated registered state can report success again.
                        qrResultSource.l(OneShot(true))
                    }
                    else -> {}
                }
                this.connectionState.l(connectionState)
            })

        ih.b.b(connectionObserver, disposables)
    }

    private fun observeProvisioningData() {
        val provisioningObservable = cloudManagerObservable
            .U0(ProvisioningDataSource::invoke)

        val provisioningDataObserver = pg.d.j(provisioningObservable,
            CloudConnectionErrorLogger::invoke,
            {},
            { data ->
                gn.a.a.o("Provisioning data was updated")
                provisioningData.l(data)
            })

        ih.b.b(provisioningDataObserver, disposables)
    }

    private fun observeQrProvisioningEnabled() {
        val qrEnabledObserver = serviceConnector.observeLogs()
            .a0(ProfileSource::invoke)
            .v0(QrProvisioningEnabledMapper::invoke)

        val qrEnabledObservable = pg.d.j(qrEnabledObserver,
            QrProvisioningEnabledErrorLogger::invoke,
            {},
            { qrProvisioningEnabled ->
                setQrProvisioningEnabled(qrProvisioningEnabled)
                // setQrProvisioningEnabled only stores the flag, so the LiveData is refreshed
                // here.
                updateScanEnabled()
            })

        ih.b.b(qrEnabledObservable, disposables)
    }

    fun beginScan() {
        // Scanning is disabled before the start request is emitted, so a second tap cannot start a
        // parallel run.
        provisioningInProgress = true
        updateScanEnabled()

        startRequests.d(Unit)
    }

    fun onQrCodeScanned(content: String?) {
        if (content == null) {
            gn.a.a.o("Scanning the login qr code canceled")

            onProvisioningFinished(null)
            return
        }

        val qrCode = try {
            // A null parse result is thrown here so that it takes the same failure path as
            // malformed JSON.
            qrCodeAdapter.fromJson(content) ?: throw NullPointerException(
                "Parsing QR code failed")
        } catch (e: Exception) {
            with(gn.a.a) {
                e("Error parsing the login qr code")
                t("Error parsing the login qr code")
            }

            // An unreadable QR code ends the run with a failure result rather than a silent
            // cancel.
            onProvisioningFinished(false)
            return
        }

        when (qrCode) {
            is ProvisioningQrCode.Bulk -> {
                provisionBulk(qrCode)
            }
            is ProvisioningQrCode.Fleet -> {
                val url = qrCode.getFleetProvisioningFileUrl()
                downloadFleetProvisioningFile(url)
            }
        }
    }

    private fun updateScanEnabled() {
        // Scanning is offered only while the active profile allows QR provisioning and no scan or
        // provisioning run is pending; both flags must be changed before this is called.
        scanEnabledSource.l(qrProvisioningEnabled && !provisioningInProgress)
    }

    private fun provisionBulk(bulk: ProvisioningQrCode.Bulk) {
        gn.a.a.o("Starts bulk provisioning based on data from QR code")
        val bulkProvisioningObservable = cloudManagerObservable
            .e0(BulkProvisioningRequest(bulk)::invoke)
            .G(qg.a.c())

        // The first callback reports failure and the second success, and each one clears the
        // in-progress flag.
        val observable = pg.d.d(bulkProvisioningObservable,
            { onProvisioningFinished(false) },
            { onProvisioningFinished(true) })

        ih.b.b(observable, disposables)
    }

    private fun downloadFleetProvisioningFile(url: String) {
        gn.a.a.o("Initiates downloading fleet provisioning file from the url")
        val fleetProvisioningObservable = fileSystem.download(url, "fleet")
            .G(qg.a.c())

        // The run is reported as finished once the file download ends, with the same callbacks as
        // bulk provisioning.
        val observable = pg.d.d(fleetProvisioningObservable,
            { onProvisioningFinished(false) },
            { onProvisioningFinished(true) })

        ih.b.b(observable, disposables)
    }

    /**
     * This does not refresh scanEnabled, so callers outside the profile observer see the change
     * only on the next update.
     */
    fun setQrProvisioningEnabled(enabled: Boolean) {
        qrProvisioningEnabled = enabled
    }

    override fun onCleared() {
        // Disposing here stops callbacks into LiveData after the view model is gone.
        disposables.b()
        super.onCleared()
    }

    /**
     * A null result means the scan was cancelled. It clears the in-progress flag and re-enables
     * scanning but posts no result, so the UI shows neither success nor failure.
     */
    private fun onProvisioningFinished(success: Boolean?) {
        provisioningInProgress = false
        updateScanEnabled()
        success?.let { qrResultSource.l(OneShot(it)) }
    }

    object ServiceToCloudManagerMapper {
        operator fun invoke(pgService: CoreService) = pgService.getCloudManager()
    }

    object CloudConnectionErrorLogger {
        operator fun invoke(error: Throwable) {
            gn.a.a.t("Could not update cloud connection: " + error.message)
        }
    }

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
            .observeConnectionState()
    }

    object BeaconConfigurationErrorLogger {
        operator fun invoke(error: Throwable) {
            with(gn.a.a) {
                h("An error occurred while getting beacons cloud configuration, error = ${error.message}")
                g(error, "An error occurred while getting beacons cloud configuration")
            }
        }
    }

    object CloudManagerDeviceSettingsMapper {
        operator fun invoke(cloudManager: CloudManager) = cloudManager
            .observeRemoteDeviceSettingsManager()
    }

    object RemoteDeviceBeaconSource {
        operator fun invoke(remoteDeviceSettingsManager: ConfigProvider) =
            remoteDeviceSettingsManager
                .observeBeaconConfiguration()
    }

    object BeaconConfigurationCompleteLogger {
        operator fun invoke() {
            gn.a.a.o("Getting beacons cloud configuration observable should never complete!")
        }
    }

    object ProfileSource {
        operator fun invoke(pgService: CoreService) = pgService.getProfileManager()
            .getProfileRepository()
            .observeActiveProfile()
    }

    object QrProvisioningEnabledMapper {
        operator fun invoke(profile: Profile): Boolean =
            profile.capabilitiesConfiguration.qrCodeProvisioningEnabled
    }

    object QrProvisioningEnabledErrorLogger {
        operator fun invoke(error: Throwable) {
            gn.a.a.t("Could not update QR provisioning enabled state: ${error.message}")
        }
    }
}
