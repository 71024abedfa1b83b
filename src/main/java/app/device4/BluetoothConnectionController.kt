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
import pg.g
import rf.p_2
import rf.v_2
import uf.c_2

/**
 * Owns at most one GattManager and one BleScanner at a time. Status starts as Disconnected, and a
 * session id is kept across reconnections.
 */
class BluetoothConnectionController(
    private val bleConnectionManagerProvider: BleScannerFactory,
    private val bleConnectionComponentFactory: SessionComponent.Factory,
) : DeviceConnection {
	private var gattManager: GattManager? = null
	private var connection: DeviceApi? = null
	private var scanner: BleScanner? = null
	private var searchJob: c_2? = null
	private var sessionId: String? = null
	override var address = ""
	override val connectionStatus = rg.a_2.q1<BluetoothConnectionStatus>()
	override val device: DeviceApi?
		get() = this.connection
	override val profile: GattManager?
		get() {
			return this.gattManager
		}

	private val gattCallback = object: gl.b_2 {
		override fun a(device: BluetoothDevice) {
			gn.a_2.e("onDeviceReady($device)")
		}

		override fun b(device: BluetoothDevice) {
			gn.a_2.e("onDeviceConnecting($device)")
		}

		override fun c(device: BluetoothDevice) {
			gn.a_2.e("onDeviceDisconnecting($device)")
		}

		override fun f(device: BluetoothDevice) {
			gn.a_2.e("onDeviceConnected($device)")
		}

		@SuppressLint("MissingPermission")
		override fun g(device: BluetoothDevice, reason: Int) {
			val reasonStr = fl.a_2.b(reason)
			gn.a_2.e("onDeviceDisconnected($device, $reasonStr)")
			// The address is read before setConnection(null) clears the connection. The device
			// name is the fallback when no connection was stored.
			val address = this@BluetoothConnectionController.connection?.address ?: device.name
			this@BluetoothConnectionController.setConnection(null)
			// Only a drop from Connected leads to a reconnect or a Disconnected status. In any
			// other state the event is only logged.
			when (this@BluetoothConnectionController.connectionStatus.s1()) {
				is BluetoothConnectionStatus.Connected -> {
					// A reconnect search starts only when isCompatibleDevice(reason) holds and an
					// address is known. Otherwise the state goes straight to Disconnected with
					// reason USER.
					if (BluetoothUtils.isCompatibleDevice(reason) && address != null) {
						gn.a_2.e("Disconnected And Searching ($address)")
						this@BluetoothConnectionController.connectionStatus.d(BluetoothConnectionStatus.DisconnectedAndSearching)
						// isReconnection = true makes the search callback keep the current
						// sessionId instead of generating a new one.
						val scanParameters = PairingParameters.BleScanParameters(200000L, address, isReconnection = true)
						this@BluetoothConnectionController.startDeviceSearch(scanParameters, BluetoothConnectionStatus.Disconnected.Reason.USER)
						return
					}
					else {
						gn.a_2.e("Disconnected")
						this@BluetoothConnectionController.markDisconnected(BluetoothConnectionStatus.Disconnected.Reason.USER)
						return
					}
				}
				else -> gn.a_2.o("Received disconnected callback but was not connected. Current state: ${this@BluetoothConnectionController.connectionStatus.s1()}")
			}
		}

		override fun h(device: BluetoothDevice, reason: Int) {
			val reasonStr = fl.a_2.b(reason)
			gn.a_2.e("onDeviceFailedToConnect($device, $reasonStr)")
		}
	}

	init {
		this.connectionStatus.d(BluetoothConnectionStatus.Disconnected())
	}

	private fun setConnection(value: DeviceApi?) {
		this.connection = value
	}

	fun setGattManager(value: GattManager?) {
		this.gattManager = value
	}

	private fun startDeviceSearch(bleScanParameters: PairingParameters.BleScanParameters, reasonInCaseOfTimeout: BluetoothConnectionStatus.Disconnected.Reason) {
		val connectionManager = this.scanner
		if (connectionManager == null) {
			gn.a_2.h("BleConnectionManager should not be null!")
			return
		}
		else {
			gn.a_2.e("Starting find device, with bleScanParameters: $bleScanParameters")
			val flow: p_2<Wrapper<DeviceApi>>?
			var timeout: c_2? = null
			val scanner = connectionManager.startScan(bleScanParameters)
			if (scanner != null) {
				flow = scanner.w { scanResult ->
					val device = scanResult.device
					val deviceName = scanResult.advertisingName
					gn.a_2.e("Bluetooth device found with Name=$deviceName and Address=${device.address}")
					// A fresh session id is made only for a first connection, so Connecting,
					// HardwareConnected and Connected during a reconnection share the earlier id.
					if (this@BluetoothConnectionController.connectionStatus.s1()?.isReconnection != true) {
						this@BluetoothConnectionController.sessionId = UUID.randomUUID().toString()
					}
					this@BluetoothConnectionController.connectionStatus.d(BluetoothConnectionStatus.Connecting(this@BluetoothConnectionController.sessionId, this@BluetoothConnectionController.connectionStatus.s1()?.isReconnection ?: false))
					this@BluetoothConnectionController.openConnection(device, deviceName)
				}
			}
			else {
				flow = null
			}
			if (flow != null) {
				// The predicate returns true only for ConnectionInterruptedException, up to
				// MAX_RETRIES times. Any other error returns false.
				val d = flow.I0(MAX_RETRIES.toLong()) { t ->
					if (t is ConnectionInterruptedException) {
						gn.a_2.o("Device disconnected while establishing connection. Retrying to connect...")
						return@I0 true
					}
					else {
						gn.a_2.o("Device disconnected while establishing connection. Error: ${t.message}")
						gn.a_2.g(t, "Device disconnected while establishing connection.")
						return@I0 false
					}
				}
				if (d != null) {
					val firstConnectedDeviceFlow = d
					// A timeout only marks the state Disconnected and leaves the GATT manager in
					// place. The other errors go through disconnect(), which also disposes it.
					timeout = firstConnectedDeviceFlow.g({ error ->
						searchJob?.b()
						when (error) {
							is TimeoutException -> {
								gn.a_2.o("Failed to connect to the device due the timeout.")
								this@BluetoothConnectionController.markDisconnected(reasonInCaseOfTimeout)
							}
							is ConnectionInterruptedException -> {
								gn.a_2.o("Device disconnected while establishing connection for $MAX_RETRIES times. Stop trying to reconnect.")
								this@BluetoothConnectionController.disconnect(BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING)
							}
							else -> {
								gn.a_2.o("Error searching for a device: ${error.message}")
								gn.a_2.g(error, "Error searching for a device")
								this@BluetoothConnectionController.disconnect(BluetoothConnectionStatus.Disconnected.Reason.ERROR_DURING_CONNECTING)
							}
						}
					}, {
						gn.a_2.e("Connection process completed")
					}) { (connection) ->
						if (connection == null) {
							gn.a_2.e("HardwareConnected")
							this@BluetoothConnectionController.connectionStatus.d(BluetoothConnectionStatus.HardwareConnected(this@BluetoothConnectionController.sessionId, this@BluetoothConnectionController.connectionStatus.s1()?.isReconnection ?: false))
						}
						else {
							this@BluetoothConnectionController.connection = connection
							gn.a_2.e("Connected")
							this@BluetoothConnectionController.connectionStatus.d(BluetoothConnectionStatus.Connected(connection, this@BluetoothConnectionController.sessionId, this@BluetoothConnectionController.connectionStatus.s1()?.isReconnection ?: false))
						}
					}
				}
			}
			// searchJob becomes null when no scanner or flow was produced.
			this.searchJob = timeout
			return
		}
	}

	private fun createGattManager(address: String): GattManager {
		// The previous manager is disposed first, so gattCallback is never registered on two
		// managers.
		disposeGatt()
		val gattManager = this.bleConnectionComponentFactory.create(address).profile
		this.setGattManager(gattManager)
		gattManager.K(this.gattCallback)
		return gattManager
	}

	private fun disposeGatt() {
		val gattManager = this.gattManager
		if (gattManager != null) {
			// The callback is cleared before die(), so this controller is no longer attached to a
			// manager it stops tracking.
			gattManager.K(null)
			gattManager.die()
		}
		this.setGattManager(null)
	}

	/**
	 * Clears the session id so the next non-reconnection search starts a new one. GATT state is
	 * left untouched.
	 */
	private fun markDisconnected(reason: BluetoothConnectionStatus.Disconnected.Reason) {
		this.sessionId = null
		this.connectionStatus.d(BluetoothConnectionStatus.Disconnected(reason))
	}

	override fun die() {
		this.disposeGatt()
		this.searchJob?.b()
		this.scanner?.die()
		this.scanner = null
	}

	/**
	 * Disposes the GATT manager before publishing Disconnected. searchJob is not touched here.
	 */
	override fun disconnect(reason: BluetoothConnectionStatus.Disconnected.Reason) {
		this.disposeGatt()
		gn.a_2.o("MARK disconnected - $reason")
		this.markDisconnected(reason)
	}

	override fun startPairing(bleScanParameters: PairingParameters.BleScanParameters) {
		// The scanner is created once and reused. An IllegalStateException from the factory
		// reports NO_BLE_SUPPORT, and no search starts.
		if (this.scanner == null) {
			try {
				this.scanner = this.bleConnectionManagerProvider.createScanner()
			}
			catch (error: IllegalStateException) {
				this.connectionStatus.d(BluetoothConnectionStatus.Error(BluetoothConnectionStatus.Error.Type.NO_BLE_SUPPORT))
				return
			}
		}

		this.connectionStatus.d(BluetoothConnectionStatus.Searching(System.currentTimeMillis(), bleScanParameters))
		this.startDeviceSearch(bleScanParameters, BluetoothConnectionStatus.Disconnected.Reason.SCAN_TIMEOUT)
	}

	override fun reset() {
		// Acts only while searching. Connected or Connecting states are left as they are.
		if (this.connectionStatus.s1() is BluetoothConnectionStatus.Searching || this.connectionStatus.s1() is BluetoothConnectionStatus.DisconnectedAndSearching) {
			this.searchJob?.b()
			this.markDisconnected(BluetoothConnectionStatus.Disconnected.Reason.USER)
		}
	}

	override fun setConnectionStatus(connectionStatus: BluetoothConnectionStatus) {
		gn.a_2.o("sending a simulated connection state: $connectionStatus")
		// Disconnected goes through markDisconnected so the session id is cleared as well.
		if (connectionStatus is BluetoothConnectionStatus.Disconnected) {
			this.markDisconnected(connectionStatus.reason)
		}
		else {
			this.connectionStatus.d(connectionStatus)
		}
	}

	override fun setPairingMode(simulationService: PairingMode, enabled: Boolean) {
		gn.a_2.o("creating a simulated mark")
		val wearableApi = SimulatedMarkDevice(simulationService, enabled)
		this.sessionId = UUID.randomUUID().toString()
		this.connectionStatus.d(BluetoothConnectionStatus.Connected(wearableApi, this.sessionId))
		this.connection = wearableApi
		gn.a_2.e("Simulated MARK created")
	}

	override fun disconnectForNewConnection() {
		this.disconnect(BluetoothConnectionStatus.Disconnected.Reason.USER_FOR_NEW_CONNECTION)
	}

	override fun readRssi(): v_2<Int> {
		// Without a GATT manager the error is returned through v_2.q rather than thrown.
		return this.profile?.readRssi() ?: v_2.q(IllegalStateException("GattManager must be created to get the RSSI"))
	}

	private fun openConnection(device: BluetoothDevice, deviceName: String): p_2<Wrapper<DeviceApi>> {
		// The manager is created from the advertised name, not the hardware address.
		val gattManager = this.createGattManager(deviceName)
		return gattManager.connect(device)
	}

	companion object {
		/**
		 * Used both as the retry count and in the log written when retries run out.
		 */
		private const val MAX_RETRIES = 100

	}
}
