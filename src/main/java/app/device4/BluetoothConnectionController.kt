/*
 * Runs one Bluetooth LE device connection from scanning through connection, drop and reconnection,
 * and publishes every step as a BluetoothConnectionStatus on a BehaviorSubject whose current value
 * also decides the next transition. startPairing creates the scanner on first use, emits Searching
 * and calls startDeviceSearch, which opens a fresh GattManager for each scan result and turns its
 * connection stream into Connecting, HardwareConnected and Connected statuses. The GATT observer
 * reacts to a drop while Connected by either scanning again for the same address or marking the
 * link disconnected. The status subject, sessionId, the current GattManager and the search
 * subscription are shared mutable state; disconnect, reset and die tear parts of it down, and
 * setConnectionStatus and setPairingMode inject simulated states.
 */
package app.device4

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothUtils
import app.bluetooth.Wrapper
import app.device2.DeviceApi
import app.injection.SessionComponent
import app.license.SimulatedMarkDevice
import bluetoothle.BleScannerFactory
import connection.BleScanner
import connection.GattManager
import de.valtalor.core.ble.ConnectionInterruptedException
import de.valtalor.core.model.bluetooth.BluetoothConnectionStatus
import de.valtalor.core.model.bluetooth.PairingParameters
import java.util.UUID
import java.util.concurrent.TimeoutException
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import io.reactivex.rxjava3.subjects.BehaviorSubject
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.ble.error.GattError

class BluetoothConnectionController(
    private val bleConnectionManagerProvider: BleScannerFactory,
    private val bleConnectionComponentFactory: SessionComponent.Factory,
) : DeviceConnection {
	/**
	 * Replaced by createGattManager and cleared by disposeGatt; profile and readRssi read it, so
	 * readRssi fails whenever no manager exists.
	 */
	private var gattManager: GattManager? = null
	private var connection: DeviceApi? = null
	private var scanner: BleScanner? = null
	/**
	 * Subscription of the running search; disposed before a new search starts, in reset and in
	 * die.
	 */
	private var searchJob: Disposable? = null
	/**
	 * A new UUID is drawn when a device is found, unless the current status is a reconnection, so
	 * a reconnect keeps the earlier session's id; markDisconnected clears it.
	 */
	private var sessionId: String? = null
	override var address = ""
	/**
	 * A BehaviorSubject lets new observers get the latest status at once and lets the controller
	 * read value when choosing transitions.
	 */
	private val connectionStatus = BehaviorSubject.create<BluetoothConnectionStatus>()
	override val device: DeviceApi?
		get() = this.connection
	override val profile: GattManager?
		get() {
			return this.gattManager
		}

	/**
	 * Only onDeviceDisconnected changes state; the other callbacks just log.
	 */
	private val gattCallback = object: ConnectionObserver {
		override fun onDeviceReady(device: BluetoothDevice) {
			Timber.d("onDeviceReady($device)")
		}

		override fun onDeviceConnecting(device: BluetoothDevice) {
			Timber.d("onDeviceConnecting($device)")
		}

		override fun onDeviceDisconnecting(device: BluetoothDevice) {
			Timber.d("onDeviceDisconnecting($device)")
		}

		override fun onDeviceConnected(device: BluetoothDevice) {
			Timber.d("onDeviceConnected($device)")
		}

		@SuppressLint("MissingPermission")
		override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
			val reasonStr = GattError.parseConnectionError(reason)
			Timber.d("onDeviceDisconnected($device, $reasonStr)")
			// Read before setConnection(null) clears the connection; device.name can be null,
			// which the check below relies on.
			val address = this@BluetoothConnectionController.connection?.address ?: device.name
			this@BluetoothConnectionController.setConnection(null)
			// Only a drop while Connected triggers recovery; a disconnect while Connecting or
			// Searching is only logged.
			when (this@BluetoothConnectionController.connectionStatus.value) {
				is BluetoothConnectionStatus.Connected -> {
					if (BluetoothUtils.isCompatibleDevice(reason) && address != null) {
						Timber.d("Disconnected And Searching ($address)")
						this@BluetoothConnectionController.connectionStatus.onNext(BluetoothConnectionStatus.DisconnectedAndSearching)
						// The rescan is flagged as a reconnection attempt for the same address,
						// and a timeout of it ends with reason USER rather than SCAN_TIMEOUT.
						val scanParameters = PairingParameters.BleScanParameters(200000L, address, isReconnectionAttempt = true)
						this@BluetoothConnectionController.startDeviceSearch(scanParameters, BluetoothConnectionStatus.Disconnected.Reason.USER)
						return
					}
					else {
						Timber.d("Disconnected")
						this@BluetoothConnectionController.markDisconnected(BluetoothConnectionStatus.Disconnected.Reason.USER)
						return
					}
				}
				else -> Timber.i("Received disconnected callback but was not connected. Current state: ${this@BluetoothConnectionController.connectionStatus.value}")
			}
		}

		override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
			val reasonStr = GattError.parseConnectionError(reason)
			Timber.d("onDeviceFailedToConnect($device, $reasonStr)")
		}
	}

	init {
		// Seeds the subject so the first observer receives Disconnected at once.
		this.connectionStatus.onNext(BluetoothConnectionStatus.Disconnected())
	}

	private fun setConnection(value: DeviceApi?) {
		this.connection = value
	}

	fun setGattManager(value: GattManager?) {
		this.gattManager = value
	}

	/**
	 * Returns without a status change if startPairing has not created a scanner; otherwise cancels
	 * the previous search and stores the new subscription in searchJob.
	 */
	private fun startDeviceSearch(bleScanParameters: PairingParameters.BleScanParameters, reasonInCaseOfTimeout: BluetoothConnectionStatus.Disconnected.Reason) {
		val connectionManager = this.scanner
		if (connectionManager == null) {
			Timber.e("BleConnectionManager should not be null!")
			return
		}
		else {
			Timber.d("Starting find device, with bleScanParameters: $bleScanParameters")
			this.searchJob?.dispose()
			val flow: Observable<Wrapper<DeviceApi>>?
			var timeout: Disposable? = null
			val scanner = connectionManager.startScan(bleScanParameters)
			if (scanner != null) {
				flow = scanner.flatMapObservable { scanResult ->
					val device = scanResult.device
					val deviceName = scanResult.advertisingName
					Timber.d("Bluetooth device found with Name=$deviceName and Address=${device.address}")
					// Keeps the session id across a reconnection and draws a new one for a fresh
					// connection, so every later status of a reconnect carries the original id.
					if (this@BluetoothConnectionController.connectionStatus.value?.isReconnection() != true) {
						this@BluetoothConnectionController.sessionId = UUID.randomUUID().toString()
					}
					this@BluetoothConnectionController.connectionStatus.onNext(BluetoothConnectionStatus.Connecting(this@BluetoothConnectionController.sessionId, this@BluetoothConnectionController.connectionStatus.value?.isReconnection() ?: false))
					this@BluetoothConnectionController.openConnection(device, deviceName)
				}
			}
			else {
				flow = null
			}
			if (flow != null) {
				// Resubscribes only on ConnectionInterruptedException, at most MAX_RETRIES times,
				// and each resubscription runs openConnection again with a new GattManager; after
				// 100 retries the 101st interruption reaches onError.
				val d = flow.retry(MAX_RETRIES.toLong()) { t ->
					if (t is ConnectionInterruptedException) {
						Timber.i("Device disconnected while establishing connection. Retrying to connect...")
						return@retry true
					}
					else {
						Timber.i("Device disconnected while establishing connection. Error: ${t.message}")
						Timber.e(t, "Device disconnected while establishing connection.")
						return@retry false
					}
				}
				if (d != null) {
					val firstConnectedDeviceFlow = d
					// Error handler: a TimeoutException only marks the link disconnected with the
					// caller's reason (SCAN_TIMEOUT from startPairing, USER from a reconnect),
					// while any other error also disposes the GattManager through disconnect with
					// ERROR_DURING_CONNECTING.
					timeout = firstConnectedDeviceFlow.subscribeBy({ error ->
						searchJob?.dispose()
						when (error) {
							is TimeoutException -> {
								Timber.i("Failed to connect to the device due the timeout.")
								this@BluetoothConnectionController.markDisconnected(reasonInCaseOfTimeout)
							}
							is ConnectionInterruptedException -> {
								Timber.i("Device disconnected while establishing connection for $MAX_RETRIES times. Stop trying to reconnect.")
								this@BluetoothConnectionController.disconnect(BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING)
							}
							else -> {
								Timber.i("Error searching for a device: ${error.message}")
								Timber.e(error, "Error searching for a device")
								this@BluetoothConnectionController.disconnect(BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING)
							}
						}
					}, {
						Timber.d("Connection process completed")
					}) { (connection) ->
						if (connection == null) {
							Timber.d("HardwareConnected")
							this@BluetoothConnectionController.connectionStatus.onNext(BluetoothConnectionStatus.HardwareConnected(this@BluetoothConnectionController.sessionId, this@BluetoothConnectionController.connectionStatus.value?.isReconnection() ?: false))
						}
						else {
							this@BluetoothConnectionController.connection = connection
							Timber.d("Connected")
							this@BluetoothConnectionController.connectionStatus.onNext(BluetoothConnectionStatus.Connected(connection, this@BluetoothConnectionController.sessionId, this@BluetoothConnectionController.connectionStatus.value?.isReconnection() ?: false))
						}
					}
				}
			}
			// Stays null when startScan returned null, and in that case the status is left
			// unchanged.
			this.searchJob = timeout
			return
		}
	}

	/**
	 * Disposes any previous manager first, so only one GattManager at a time has gattCallback
	 * attached; openConnection passes the advertising name as the argument.
	 */
	private fun createGattManager(address: String): GattManager {
		disposeGatt()
		val gattManager = this.bleConnectionComponentFactory.create(address).profile
		this.setGattManager(gattManager)
		gattManager.setConnectionObserver(this.gattCallback)
		return gattManager
	}

	/**
	 * The observer is detached before die so that disconnect events raised during teardown do not
	 * reach gattCallback and start a reconnect.
	 */
	private fun disposeGatt() {
		val gattManager = this.gattManager
		if (gattManager != null) {
			gattManager.setConnectionObserver(null)
			gattManager.die()
		}
		this.setGattManager(null)
	}

	/**
	 * Clearing sessionId first makes the next non-reconnection search draw a new id.
	 */
	private fun markDisconnected(reason: BluetoothConnectionStatus.Disconnected.Reason) {
		this.sessionId = null
		this.connectionStatus.onNext(BluetoothConnectionStatus.Disconnected(reason))
	}

	/**
	 * Emits no status; dropping the scanner makes the next startPairing create a new one.
	 */
	override fun die() {
		this.disposeGatt()
		this.searchJob?.dispose()
		this.scanner?.die()
		this.scanner = null
	}

	/**
	 * Disposes the GATT link and publishes Disconnected but leaves searchJob running.
	 */
	override fun disconnect(reason: BluetoothConnectionStatus.Disconnected.Reason) {
		this.disposeGatt()
		Timber.i("MARK disconnected - $reason")
		this.markDisconnected(reason)
	}

	override fun startPairing(bleScanParameters: PairingParameters.BleScanParameters) {
		// The scanner is created lazily once; an IllegalStateException from the factory is
		// reported as NO_BLE_SUPPORT, and no search starts.
		if (this.scanner == null) {
			try {
				this.scanner = this.bleConnectionManagerProvider.createScanner()
			}
			catch (error: IllegalStateException) {
				this.connectionStatus.onNext(BluetoothConnectionStatus.Error(BluetoothConnectionStatus.Error.Type.NO_BLE_SUPPORT))
				return
			}
		}

		this.connectionStatus.onNext(BluetoothConnectionStatus.Searching(System.currentTimeMillis(), bleScanParameters))
		this.startDeviceSearch(bleScanParameters, BluetoothConnectionStatus.Disconnected.Reason.SCAN_TIMEOUT)
	}

	override fun reset() {
		// Cancels only an active search; in Connected or Disconnected states it does nothing.
		if (this.connectionStatus.value is BluetoothConnectionStatus.Searching || this.connectionStatus.value is BluetoothConnectionStatus.DisconnectedAndSearching) {
			this.searchJob?.dispose()
			this.markDisconnected(BluetoothConnectionStatus.Disconnected.Reason.USER)
		}
	}

	override fun observeConnectionStatus(): Observable<BluetoothConnectionStatus> = this.connectionStatus

	override fun setConnectionStatus(connectionStatus: BluetoothConnectionStatus) {
		Timber.i("sending a simulated connection state: $connectionStatus")
		// Disconnected is routed through markDisconnected so that the session id is cleared as
		// well.
		if (connectionStatus is BluetoothConnectionStatus.Disconnected) {
			this.markDisconnected(connectionStatus.reason)
		}
		else {
			this.connectionStatus.onNext(connectionStatus)
		}
	}

	/**
	 * Publishes Connected for a simulated device with a new session id and no GattManager, so
	 * readRssi returns an error in this state.
	 */
	override fun setPairingMode(simulationService: EventSource, enabled: Boolean) {
		Timber.i("creating a simulated mark")
		val wearableApi = SimulatedMarkDevice(simulationService, enabled)
		this.sessionId = UUID.randomUUID().toString()
		this.connection = wearableApi
		this.connectionStatus.onNext(BluetoothConnectionStatus.Connected(wearableApi, this.sessionId))
		Timber.d("Simulated MARK created")
	}

	override fun startScan() {
		// Only tears down the current link with USER_FOR_NEW_CONNECTION; a new search needs a
		// later startPairing.
		this.disconnect(BluetoothConnectionStatus.Disconnected.Reason.USER_FOR_NEW_CONNECTION)
	}

	override fun readRssi(): Single<Int> {
		// Without a GATT manager the error is returned through Single.error rather than thrown.
		return this.profile?.fetchRssi() ?: Single.error(IllegalStateException("GattManager must be created to get the RSSI"))
	}

	/**
	 * The returned stream stays cold until startDeviceSearch's chain subscribes to it.
	 */
	private fun openConnection(device: BluetoothDevice, deviceName: String): Observable<Wrapper<DeviceApi>> {
		val gattManager = this.createGattManager(deviceName)
		return gattManager.connectDevice(device)
	}

	companion object {
		/**
		 * Upper bound on resubscriptions after ConnectionInterruptedException during connection
		 * setup.
		 */
		private const val MAX_RETRIES = 100

	}
}
