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
import gn.a_2
import pg.g
import rf.p_2
import rx.logErrorsAndContinue
import app.device4.DeviceConnection
import app.device4.LogDataSource

class DeviceViewModel(application: Application) : AndroidViewModel(application) {
    private val disposer = Disposer.create()
    private val deviceConnected = MutableLiveData<Boolean>()
    private val scanEvent = MutableLiveData<ScannedBarcodeEventData>()
    private val deviceInfo = MutableLiveData<DeviceInfo>()
    private val batteryLevel = MutableLiveData<BatteryLevel>()
    private val isDisplayDevice = MutableLiveData<Boolean>()

    lateinit var serviceConnector: LogDataSource

    // serviceConnector has to be injected before the observables below are built
    init {
        // getApplication casts to PgApplication, so this throws if the running application is of
        // another type.
        getApplication<PgApplication>().appComponent.inject(this)
    }

    /**
     * Built from serviceConnector, so it must be declared after the init block that injects it;
     * otherwise the lateinit read throws UninitializedPropertyAccessException.
     */
    private val deviceServiceObservable: p_2<DeviceConnection> =
        serviceConnector.observeLogs()
            .T0(qg.a_2.c())
            .A0(qg.a_2.c())
            .U0 { p_2.u0(it.networkStore) } // switch to the device service of each service interface
    private val deviceObservable: p_2<DeviceApi> = deviceServiceObservable
        .T0(qg.a_2.c())
        .A0(qg.a_2.c())
        .U0 { it.observeConnectionStatus() }
        .X { it is BluetoothConnectionStatus.Connected }
        .v0 { (it as BluetoothConnectionStatus.Connected).device }

    /**
     * This block must stay below both observable properties: Kotlin runs initializers and init
     * blocks in textual order, so moving it up would subscribe to properties that are still null.
     */
    init {
        subscribeToDeviceConnection()
        subscribeToDeviceInfo()
        subscribeToBatteryState()
        subscribeToScanEvents()
        subscribeToDisplayDevice()
    }

    private fun subscribeToScanEvents() {
        deviceObservable
            .a0 { logErrorsAndContinue(it.barcodeEvents) }
            .g(
                {
                    a_2.g(it, "Error receiving scan event!")
                    a_2.h("Error receiving scan event!")
                }, {
                    a_2.o("Subscription to scan event completed!")
                }, {
                    a_2.o("Got a new scan event: $it")
                    scanEvent.l(it)
                })
            .disposeBy(disposer)
    }

    private fun subscribeToBatteryState() {
        deviceObservable
            .a0 { logErrorsAndContinue(it.batteryLevelEvents) }
            .g(
                {
                    a_2.g(it, "Error receiving battery state!")
                    a_2.h("Error receiving battery state!")
                }, {
                    a_2.o("Subscription to battery state completed!")
                }, {
                    a_2.o("Got a new battery state: $it")
                    batteryLevel.l(it)
                })
            .disposeBy(disposer)
    }

    private fun subscribeToDeviceConnection() {
        // This reads every connection status, not only those carrying a device, so the lambda
        // yields false for each non-Connected status.
        deviceServiceObservable
            .U0 { it.observeConnectionStatus() }
            .v0 { it is BluetoothConnectionStatus.Connected }
            .H { it }
            .O0 {
                deviceConnected.l(it)
            }
            .disposeBy(disposer)
    }

    private fun subscribeToDeviceInfo() {
        deviceObservable.Y0 { it.deviceInfo }.g({
            a_2.g(it, "Error receiving DeviceInfo!")
            a_2.h("Error receiving DeviceInfo!")
        }, {
            a_2.o("Subscription to DeviceInfo completed!")
        }, {
            a_2.o("Got a new deviceInfo: $it")
            deviceInfo.l(it)
        })
            .disposeBy(disposer)
    }

    private fun subscribeToDisplayDevice() {
        deviceObservable.v0 { it.isConnected() }.g({
            a_2.g(it, "Error receiving isDisplayDevice!")
            a_2.h("Error receiving isDisplayDevice!")
        }, {
            a_2.o("Subscription to isDisplayDevice completed!")
        }, {
            a_2.o("Got a new isDisplayDevice event: $it")
            isDisplayDevice.l(it)
        })
            .disposeBy(disposer)
    }


    /**
     * Pairing always uses direct device search; alsoScan only controls pairAndScan.
     */
    fun startPairingActivity(alsoScan: Boolean = false) {
        PairingActivity.start(
            getApplication<Application>(),
            PairingRequestArguments(
                directPairingDeviceSearch = true,
                pairAndScan = alsoScan
            )
        )
    }

    fun togglePairing() {
        // The LiveData value is null until the first connection status arrives; comparing with
        // true treats that as disconnected, so the toggle starts pairing.
        val isConnected = getDeviceConnected().value == true
        if (isConnected) disconnectDevice()
        else startPairingActivity(false)
    }

    override fun onCleared() {
        // Ends every subscription registered through disposeBy, so no LiveData is updated after
        // the view model is cleared.
        disposer.dispose()
        super.onCleared()
    }


    fun disconnectDevice() {
        val connectedDevice = deviceServiceObservable.f()
        connectedDevice.disconnect()
    }

    fun getBatteryLevel(): LiveData<BatteryLevel> = batteryLevel
    fun getDeviceInfo(): LiveData<DeviceInfo> = deviceInfo
    fun getDeviceIconRes(deviceInfo: DeviceInfo) = deviceInfo.deviceType.deviceIconDrawableRes
    fun getDeviceNameRes(deviceInfo: DeviceInfo) = deviceInfo.deviceType.deviceNameStringRes
    fun getDeviceConnected(): LiveData<Boolean> = deviceConnected
}
