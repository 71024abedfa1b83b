/*
 * Keeps a Compose-observed list of nearby beacons up to date and lets the user ping one over BLE
 * advertising. Items arrive from beaconsStream, which merges scanned pages with a placeholder for
 * the connected device. Each one is turned into a BeaconItem, merged into beaconList by
 * applyChange and re-sorted with the mode last set in setSortMode. A one-second timer started at
 * construction ages every item's lastSeen and re-sorts the same way. pingItem advertises a ping
 * for five seconds, and all subscriptions share one Disposer that is released in onCleared.
 */
package app.beacon2

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.os.ParcelUuid
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.beacon.BeaconDataWithSource
import app.beacon.PageSource
import app.device4.BleAdvertiserSource
import app.device4.LogDataSource
import app.filedata.OneShot
import app.lostandfound.composables.SignalType
import disposal.Disposer
import disposal.disposeBy
import de.valtalor.connect.PgApplication
import de.valtalor.connect.R
import de.valtalor.core.model.PgDeviceType
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.services.cloud.model.AdvertisingDeviceState
import de.valtalor.core.services.cloud.model.ChargingTimeSeriesData
import device2.Envelope
import device2.SignalKind
import device2.SignalRequest
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class BeaconViewModel(application: Application) :
    AndroidViewModel(application) {

    @Inject
    lateinit var schedulerProvider: app.device4.FlowProvider

    @Inject
    lateinit var beaconsScannerManager: PageSource

    @Inject
    lateinit var serviceConnector: LogDataSource

    @Inject
    lateinit var bluetoothProvider: BleAdvertiserSource

    /**
     * Backing list for the UI; after each sort the active items come first, and setBeaconActive
     * allows at most maxBeaconCount of them.
     */
    val beaconList = mutableStateListOf<BeaconItem>()

    /**
     * Last chosen order, re-applied by the one-second timer and after every stream update.
     */
    private var sort: SignalType = SignalType.SIGNAL_STRENGTH

    private val disposer = Disposer.create()
    private val messageEvents = MutableLiveData<OneShot<String>>()
    /**
     * Replaced on each startAdvertising call, and stopAdvertising passes the latest one to the
     * advertiser.
     */
    private lateinit var callback: AdvertiseCallback
    /**
     * Set once the stream is subscribed, so repeated startBeaconStream calls return early instead
     * of subscribing twice.
     */
    private var subscribed = false

    val messageEventsLive: LiveData<OneShot<String>>
        get() = messageEvents

    val advertisingState = mutableStateOf(false)

    init {
        (application as PgApplication).appComponent.inject(this)
        startLastSeenUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun startAdvertising(serialNumber: String) {
        // Set before the advertiser starts and cleared in stopAdvertising, so the UI shows the
        // ping as running for its whole window.
        advertisingState.value = true
        val bluetoothAdapter = bluetoothProvider.bluetoothAdapter
        Timber.d("BLE : startAdvertisingRequest $serialNumber")

        val parcelUuid = ParcelUuid(UUID.fromString("0000FCED-0000-1000-8000-00805F9B34FB"))

        // Non-connectable, low latency and high power. A timeout of 0 means no limit, so
        // advertising runs until stopAdvertising, which pingItem calls after five seconds.
        val advertiseSettings = bluetoothProvider.advertiseSettingsBuilder
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .setTimeout(0)
            .build()

        // The payload is a ping signal addressed to the given serial, wrapped in an Envelope whose
        // serialized bytes go out as manufacturer data next to the service UUID.
        val signalRequest = SignalRequest.newBuilder()
            .setSignal(SignalKind.SIGNAL_ACTION_PING)
            .setTargetDeviceSerial(serialNumber)
            .build()

        val pingRequestEnvelope = Envelope.newBuilder().setSignal(signalRequest).build()

        val advertiseData = bluetoothProvider.advertiseDataBuilder
            .addServiceUuid(parcelUuid)
            .addManufacturerData(0x0B07, pingRequestEnvelope.toByteArray())
            .build()

        // The scan response carries only the adapter's device name.
        val scanResponse = bluetoothProvider.advertiseDataBuilder
            .setIncludeDeviceName(true)
            .build()

        callback = AdvertisingCallback()

        bluetoothAdapter.bluetoothLeAdvertiser.startAdvertising(
            advertiseSettings,
            advertiseData,
            scanResponse,
            callback
        )

        Timber.d("BLE : startAdvertising " + bluetoothProvider.bluetoothAdapter.name)
    }

    private fun startLastSeenUpdates() {
        // Ticks immediately and then once a second for the ViewModel's lifetime.
        Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(schedulerProvider.flowB)
            .subscribe {
                for (i in beaconList.indices) {
                    // Each tick adds one second, so an item last seen 4 seconds ago reads 5 after
                    // the next tick; items are replaced by index so the snapshot state list
                    // notifies observers.
                    val modifiedItem = beaconList[i].copy(lastSeen = beaconList[i].lastSeen + 1)
                    beaconList[i] = modifiedItem
                }
                // Re-sorting here keeps the LAST_SIGNAL order correct as ages grow.
                setSortMode(sort)
            }.disposeBy(disposer)
    }

    @SuppressLint("MissingPermission")
    private fun stopAdvertising() {
        // Guards against a stop before any start, when the lateinit callback is still unset.
        if (::callback.isInitialized) {
            bluetoothProvider.bluetoothAdapter.bluetoothLeAdvertiser.stopAdvertising(callback)
        }
        advertisingState.value = false
        Timber.d("BLE : stopAdvertising")
    }

    private fun toBeaconItem(beacon: BeaconDataWithSource): BeaconItem {
        val pgDeviceType = PgDeviceType.fromSerial(beacon.deviceName)
        // Only the first time-series entry is used; beaconsStream filters out beacons with an
        // empty list before calling this.
        val timeSeriesData = beacon.chargingTimeSeriesDataList[0] as ChargingTimeSeriesData
        // Battery is scaled by 100, so 85 becomes 0.85. Rssi is shifted by 39 and scaled to a
        // magnitude, so -79 gives abs(-40 / 100) = 0.4 and -45 gives 0.06. lastSeen is the
        // sample's age in seconds, so 4500 ms ago gives about 4.
        return BeaconItem(
            deviceIconRes = pgDeviceType.deviceIconDrawableRes,
            deviceName = pgDeviceType.deviceNameStringRes,
            serialNumber = beacon.deviceName,
            battery = timeSeriesData.deviceBattery / 100f,
            rssi = abs((timeSeriesData.rssi + 39) / 100f),
            lastSeen = (System.currentTimeMillis() - timeSeriesData.timestamp) / 1000,
            isActive = false,
            state = timeSeriesData.chargingState.toString()
        )
    }

    /**
     * Shows a one-shot message instead when activating would exceed maxBeaconCount active items;
     * deactivating is never blocked. Activation stamps inactiveSince with the current time, and
     * deactivation clears it.
     */
    fun setBeaconActive(inactiveBeaconUIData: BeaconItem, isActive: Boolean) {
        // Matched by serial number, since the passed item may be an older copy of the list entry.
        val index = beaconList.indexOfFirst { it.serialNumber == inactiveBeaconUIData.serialNumber }
        if (index != -1) {
            val item = beaconList[index]
            val activeBeaconCount = beaconList.count { it.isActive }
            if (isActive && activeBeaconCount >= maxBeaconCount) {
                messageEvents.value =
                    OneShot(getApplication<Application>().getString(R.string.custom_beacon_already_active_error))
            } else {
                beaconList[index] = item.copy(
                    isActive = isActive,
                    inactiveSince = if (isActive) System.currentTimeMillis() else null
                )
            }
        } else {
            Timber.d("DataList does not contain an item with the expected serial number")
        }
    }

    fun pingItem(inactiveBeaconUIData: BeaconItem) {
        startAdvertising(inactiveBeaconUIData.serialNumber)
        // The stop runs on the io scheduler five seconds after the start, so each ping advertises
        // for about five seconds.
        Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                stopAdvertising()
            }.disposeBy(disposer)
    }

    fun startBeaconStream() {
        if (subscribed) {
            return
        }
        // The subscription lives until onCleared disposes it, and its doFinally then empties
        // beaconList.
        beaconsStream()
            .subscribe()
            .disposeBy(disposer)
        subscribed = true
    }

    /**
     * Active items come first, then inactive ones, each group in ascending order. SIGNAL_STRENGTH
     * orders active items by rssi and inactive ones by battery. LAST_SIGNAL orders active items by
     * rssi through BeaconIdComparator and inactive ones by lastSeen, so the most recently seen
     * come first.
     */
    fun setSortMode(value: SignalType) {
        sort = value
        when (value) {
            SignalType.SIGNAL_STRENGTH -> {
                val active = beaconList.filter { it.isActive }
                val inactive = beaconList.filter { !it.isActive }
                beaconList.clear()
                beaconList.addAll(active.sortedWith(SignalOrderComparator()))
                beaconList.addAll(inactive.sortedWith(BatteryOrderComparator()))
            }

            SignalType.LAST_SIGNAL -> {
                val active = beaconList.filter { it.isActive }
                val inactive = beaconList.filter { !it.isActive }
                beaconList.clear()
                beaconList.addAll(active.sortedWith(BeaconIdComparator()))
                beaconList.addAll(inactive.sortedWith(LastSeenOrderComparator()))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer, the beacon stream and any pending ping stop together.
        disposer.dispose()
    }

    // Scanned beacons merged with a placeholder entry for the currently connected device
    @SuppressLint("MissingPermission")
    fun beaconsStream(): Observable<ChangeRecord> {
        return Observable.merge(
            beaconsScannerManager.lastPage,
            serviceConnector.observeLogs().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap { Observable.just(it.networkStore) }
                .switchMap { it.observeConnectionStatus() }
                .filter { it is BluetoothConnectionStatus.Connected }
                .map {
                    it as BluetoothConnectionStatus.Connected
                    it.device
                }.flatMap { device ->
                    device.deviceInfo
                        .toObservable()
                        .concatMapIterable {
                            // A device with a serial becomes one beacon whose single sample is all
                            // zeros with state UNSPECIFIED; without a serial nothing is emitted.
                            val serialNumber = it.serialNumber
                            if (serialNumber != null) BeaconDataWithSource(
                                serialNumber,
                                listOf(
                                    ChargingTimeSeriesData(
                                        0f,
                                        0,
                                        0,
                                        0,
                                        0,
                                        AdvertisingDeviceState.UNSPECIFIED,
                                    )
                                )
                            ).let { listOf(it) } else emptyList()
                        }
                }
        ).observeOn(schedulerProvider.flowB)
            .filter { it.chargingTimeSeriesDataList.isNotEmpty() }
            .map {
                toBeaconItem(it)
            }.map {
                val record1 = it
                // index is -1 when the serial isn't listed yet, and oldItem is then null.
                val index = beaconList.indexOfFirst { it.serialNumber == record1.serialNumber }
                val record2 = beaconList.getOrNull(index)
                ChangeRecord(newItem = it, oldItem = record2, index)
            }.doOnNext {
                // applyChange may sort by rssi, and the chosen mode is then re-applied over that
                // order.
                applyChange(it)
                setSortMode(sort)
            }.doFinally { beaconList.clear() }
    }

    // A known item keeps its active flag and, if it has been seen, the shorter last-seen time
    private fun applyChange(change: ChangeRecord) {
        // For example, an old lastSeen of 7 and a new one of 3 give 3, while an old item with
        // lastSeen 0 takes the new value as is.
        val tmp = change.oldItem?.let {
            if (it.lastSeen > 0) {
                change.newItem.copy(lastSeen = min(abs(it.lastSeen), abs(change.newItem.lastSeen)), isActive = it.isActive)
            } else {
                change.newItem.copy(isActive = it.isActive)
            }
        } ?: change.newItem
        // New serials are added only when their state is not CHARGING, IDLE_IN_CHARGER or
        // UNSPECIFIED, so the connected-device placeholder is never added itself.
        if (change.index == -1) {
            if (tmp.state != AdvertisingDeviceState.CHARGING.toString() && tmp.state != AdvertisingDeviceState.IDLE_IN_CHARGER.toString() && tmp.state != AdvertisingDeviceState.UNSPECIFIED.toString()) {
                beaconList.add(tmp)
            }
        } else {
            // A listed item with any other state is updated but keeps its stored state string. A
            // charging, in-charger or placeholder update removes the entry unless the stored state
            // is UNSPECIFIED, so a connected device's placeholder removes its scanned entry.
            if (tmp.state != AdvertisingDeviceState.CHARGING.toString() && tmp.state != AdvertisingDeviceState.IDLE_IN_CHARGER.toString() && tmp.state != AdvertisingDeviceState.UNSPECIFIED.toString()) {
                beaconList[change.index] = tmp.copy(state = beaconList[change.index].state)
            } else if (AdvertisingDeviceState.UNSPECIFIED.toString() != beaconList[change.index].state) {
                beaconList.removeAt(change.index)
            }
        }
        if (beaconList.size > 1) {
            beaconList.sortWith(BeaconOrderComparator())
        }
    }

    /**
     * Only logs the outcome; a start failure does not reset advertisingState.
     */
    class AdvertisingCallback : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
            Timber.i("BLE : onStartSuccess: $settingsInEffect")
        }

        override fun onStartFailure(errorCode: Int) {
            Timber.e("BLE : onStartFailure: $errorCode")
        }
    }


    /**
     * Ascending rssi, applied after every applyChange.
     */
    class BeaconOrderComparator : Comparator<BeaconItem> {
        override fun compare(a: BeaconItem, b: BeaconItem): Int = compareValues(a.rssi, b.rssi)
    }

    class SignalOrderComparator : Comparator<BeaconItem> {
        override fun compare(a: BeaconItem, b: BeaconItem): Int = compareValues(a.rssi, b.rssi)
    }

    class BatteryOrderComparator : Comparator<BeaconItem> {
        override fun compare(a: BeaconItem, b: BeaconItem): Int = compareValues(a.battery, b.battery)
    }

    class BeaconIdComparator : Comparator<BeaconItem> {

        override fun compare(a: BeaconItem, b: BeaconItem): Int =
            compareValues(a.rssi, b.rssi)
    }

    class LastSeenOrderComparator : Comparator<BeaconItem> {
        override fun compare(a: BeaconItem, b: BeaconItem): Int = compareValues(a.lastSeen, b.lastSeen)
    }


    companion object {
        /**
         * Upper limit checked in setBeaconActive when an item is switched active.
         */
        const val maxBeaconCount = 5
    }

}
