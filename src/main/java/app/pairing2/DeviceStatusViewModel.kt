/*
 * Keeps a fixed list of feature rows and updates its DISPLAY row from the Bluetooth connection
 * status. Each connection object derived from serviceConnector leads to its own status stream.
 * Only changes between connected and not connected pass through, and each one rewrites the DISPLAY
 * entry and posts the list and connectedState. The subscription is held in disposer until
 * onCleared.
 */
package app.pairing2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device4.DeviceConnection
import app.device4.LogDataSource
import disposal.Disposer
import disposal.disposeBy
import app.license.LicenseSource
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class DeviceStatusViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var serviceConnector: LogDataSource

    lateinit var appSettings: LicenseSource

    private val disposer = Disposer.create()

    private val _pairingInProgress = MutableLiveData<Boolean?>()

    val pairingInProgress: LiveData<Boolean?>
        get() = _pairingInProgress

    private val _resolving = MutableLiveData<Boolean?>()

    val resolving: LiveData<Boolean?>
        get() = _resolving

    private val _connectedState = MutableLiveData<Boolean?>()

    val connectedState: LiveData<Boolean?>
        get() = _connectedState

    private val _requirementsState = MutableLiveData<List<FeatureUiData>?>()

    val requirementsState: LiveData<List<FeatureUiData>?>
        get() = _requirementsState

    /**
     * These are the starting rows. Only DISPLAY is ever changed, and it stays false until a
     * connected device with a display is seen.
     */
    private val requirements: MutableList<FeatureUiData> = mutableListOf(
        FeatureUiData(
            featureType = HelpTopic.WORKER_FEEDBACK,
            status = true
        ),
        FeatureUiData(
            featureType = HelpTopic.PHOTO,
            status = true
        ),
        FeatureUiData(
            featureType = HelpTopic.DISPLAY,
            status = false
        ),
        FeatureUiData(
            featureType = HelpTopic.PROXIMITY,
            status = true
        ),
        FeatureUiData(
            featureType = HelpTopic.WORKER_PERFORMANCE,
            status = true
        )
    )

    private val deviceServiceStream: Observable<DeviceConnection>

    /**
     * Injection must come before serviceConnector is read, and deviceServiceStream must be
     * assigned before subscribeForConnectionStatus uses it.
     */
    init {
        (application as PgApplication).appComponent.inject(this)
        _requirementsState.postValue(requirements)
        val connectionStream = serviceConnector.observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // switchMap drops the previous connection whenever observeLogs emits a new one.
        deviceServiceStream = connectionStream.switchMap { valtaLorServiceInterface ->
            Observable.just(valtaLorServiceInterface.getNetworkStore())
        }

        subscribeForConnectionStatus()
    }

    /**
     * If no row has the given featureType, the list is left unchanged.
     */
    private fun updateRequirement(featureType: HelpTopic, status: Boolean) {
        val requirement =  requirements.firstOrNull { it.featureType == featureType }
        requirement?.status = status
    }

    private fun subscribeForConnectionStatus() {
        val statusStream = deviceServiceStream.switchMap { deviceService ->
            deviceService.observeConnectionStatus()
        }
        // The key is only whether the status is Connected, so of two Connected statuses in a row,
        // even for different devices, only the first passes.
        val connectedStream = statusStream.distinctUntilChanged { connectionStatus ->
            connectionStatus is BluetoothConnectionStatus.Connected
        }
        // This runs on an io thread because of observeOn, hence postValue. The same list instance
        // is posted each time, with its DISPLAY entry changed in place.
        val subscription = connectedStream.subscribe { status ->
            if (status is BluetoothConnectionStatus.Connected) {
                updateRequirement(HelpTopic.DISPLAY, status.device.hasDisplay())
                _requirementsState.postValue(requirements)
                // connectedState mirrors hasDisplay, so a connected device without a display posts
                // false, the same as no connection.
                _connectedState.postValue(status.device.hasDisplay())
            } else {
                updateRequirement(HelpTopic.DISPLAY, false)
                _requirementsState.postValue(requirements)
                _connectedState.postValue(false)
            }
        }
        subscription.disposeBy(disposer)
    }

    override fun onCleared() {
        disposer.dispose()
        super.onCleared()

    }
}
