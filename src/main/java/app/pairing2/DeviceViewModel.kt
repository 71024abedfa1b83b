/*
 * Exposes the state of a paired Bluetooth device to the UI as LiveData. The injected log source
 * emits connections, and each connection is mapped to its device service. deviceObservable then
 * keeps only Connected statuses and unwraps their device. The second init block starts five
 * subscriptions that post scan events, battery level, device info, display capability and
 * connection state. Every subscription goes into one disposer, which onCleared releases.
 */
package app.pairing2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.valtalor.connect.PgApplication
import de.valtalor.core.model.BatteryLevel
import de.valtalor.core.model.ScannedBarcodeEventData
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingRequestArguments
import de.valtalor.core.model.deviceinfo.DeviceInfo
import de.valtalor.coreui.activities.PairingActivity
import app.device2.DeviceApi
import disposal.Disposer
import disposal.disposeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import app.bluetooth.logErrorsAndContinue
import app.device4.DeviceConnection
import app.device4.LogDataSource

class DeviceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every subscription made in the init block so onCleared can dispose of them together.
     */
    private val disposer = Disposer.create()
    /**
     * The fields below are set with postValue because every emission arrives on an io thread, not
     * the main thread.
     */
    private val deviceConnected = MutableLiveData<Boolean>()
    private val scanEvent = MutableLiveData<ScannedBarcodeEventData>()
    private val deviceInfo = MutableLiveData<DeviceInfo>()
    private val batteryLevel = MutableLiveData<BatteryLevel>()
    private val isDisplayDevice = MutableLiveData<Boolean>()

    /**
     * Reading this before inject has run throws UninitializedPropertyAccessException.
     */
    lateinit var serviceConnector: LogDataSource

    // serviceConnector has to be injected before the observables below are built
    init {
        getApplication<PgApplication>().appComponent.inject(this)
    }

    /**
     * switchMap drops the previous service whenever the log source emits again, so only the latest
     * connection is followed.
     */
    private val deviceServiceObservable: Observable<DeviceConnection> =
        serviceConnector.observeLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { Observable.just(it.networkStore) } // switch to the device service of each service interface
    /**
     * Only Connected statuses pass, so a disconnect emits nothing here and subscribers keep their
     * last posted values.
     */
    private val deviceObservable: Observable<DeviceApi> = deviceServiceObservable
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .switchMap { it.observeConnectionStatus() }
        .filter { it is BluetoothConnectionStatus.Connected }
        .map { (it as BluetoothConnectionStatus.Connected).device }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block must stay below
     * both observables or they would still be null when subscribed.
     */
    init {
        subscribeToDeviceConnection()
        subscribeToDeviceInfo()
        subscribeToBatteryState()
        subscribeToScanEvents()
        subscribeToDisplayDevice()
    }

    /**
     * flatMap merges the barcode events of each device that connects into one stream.
     */
    private fun subscribeToScanEvents() {
        deviceObservable
            .flatMap { logErrorsAndContinue(it.barcodeEvents) }
            .subscribeBy(
                {
                    Timber.e(it, "Error receiving scan event!")
                    Timber.e("Error receiving scan event!")
                }, {
                    Timber.i("Subscription to scan event completed!")
                }, {
                    Timber.i("Got a new scan event: $it")
                    scanEvent.postValue(it)
                })
            .disposeBy(disposer)
    }

    private fun subscribeToBatteryState() {
        deviceObservable
            .flatMap { logErrorsAndContinue(it.batteryLevelEvents) }
            .subscribeBy(
                {
                    Timber.e(it, "Error receiving battery state!")
                    Timber.e("Error receiving battery state!")
                }, {
                    Timber.i("Subscription to battery state completed!")
                }, {
                    Timber.i("Got a new battery state: $it")
                    batteryLevel.postValue(it)
                })
            .disposeBy(disposer)
    }

    /**
     * This uses the service stream rather than deviceObservable so disconnects are seen. For
     * example, Connected, Connected, Disconnected posts true and then false.
     */
    private fun subscribeToDeviceConnection() {
        deviceServiceObservable
            .switchMap { it.observeConnectionStatus() }
            .map { it is BluetoothConnectionStatus.Connected }
            .distinctUntilChanged { it }
            .subscribe {
                deviceConnected.postValue(it)
            }
            .disposeBy(disposer)
    }

    private fun subscribeToDeviceInfo() {
        // switchMapSingle cancels a pending DeviceInfo request when another device connects, so
        // only the newest device's info is posted.
        deviceObservable.switchMapSingle { it.deviceInfo }.subscribeBy({
            Timber.e(it, "Error receiving DeviceInfo!")
            Timber.e("Error receiving DeviceInfo!")
        }, {
            Timber.i("Subscription to DeviceInfo completed!")
        }, {
            Timber.i("Got a new deviceInfo: $it")
            deviceInfo.postValue(it)
        })
            .disposeBy(disposer)
    }

    private fun subscribeToDisplayDevice() {
        // hasDisplay is read once for each device that connects.
        deviceObservable.map { it.hasDisplay() }.subscribeBy({
            Timber.e(it, "Error receiving isDisplayDevice!")
            Timber.e("Error receiving isDisplayDevice!")
        }, {
            Timber.i("Subscription to isDisplayDevice completed!")
        }, {
            Timber.i("Got a new isDisplayDevice event: $it")
            isDisplayDevice.postValue(it)
        })
            .disposeBy(disposer)
    }


    /**
     * Pairing uses the default request arguments, which carry no scan flag, so alsoScan is not passed on.
     */
    fun startPairingActivity(alsoScan: Boolean = false) {
        PairingActivity.start(
            getApplication<Application>(),
            PairingRequestArguments()
        )
    }

    fun togglePairing() {
        // A null value, before any status has arrived, counts as disconnected and opens pairing.
        val isConnected = getDeviceConnected().value == true
        if (isConnected) disconnectDevice()
        else startPairingActivity(false)
    }

    override fun onCleared() {
        // Subscriptions are stopped before the superclass finishes clearing.
        disposer.dispose()
        super.onCleared()
    }


    fun disconnectDevice() {
        // blockingFirst subscribes again and blocks the calling thread until a connection is
        // emitted.
        val connectedDevice = deviceServiceObservable.blockingFirst()
        connectedDevice.disconnect()
    }

    fun getBatteryLevel(): LiveData<BatteryLevel> = batteryLevel
    fun getDeviceInfo(): LiveData<DeviceInfo> = deviceInfo
    /**
     * Takes the DeviceInfo as an argument rather than reading the LiveData, so callers choose
     * which info is shown.
     */
    fun getDeviceIconRes(deviceInfo: DeviceInfo) = deviceInfo.deviceType.deviceIconDrawableRes
    fun getDeviceNameRes(deviceInfo: DeviceInfo) = deviceInfo.deviceType.deviceNameStringRes
    fun getDeviceConnected(): LiveData<Boolean> = deviceConnected
}
