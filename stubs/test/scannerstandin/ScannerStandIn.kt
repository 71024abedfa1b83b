/*
 * TEST STAND-IN, not app code (compiled with the tests only): a wearable scanner on Robolectric's
 * Bluetooth shadows. It advertises under the name it is given (service 0xFCED, company data 0x0B07),
 * exposes the vendor service with its characteristics plus the battery and device-information
 * services, reassembles the app's writes with the app's own framing (ixnofen), decodes them with
 * the app's own message classes and answers each request as a scanner does: a capability report
 * for the capabilities it is set up with, subscriptions, status responses with the request's
 * correlation id and a success status. Feature requests are answered and notifications pushed by
 * ScannerFeatures.kt; it also advertises charging beacons and hears lost-and-found pings. Link drops and RSSI
 * are driven by the test as well.
 */
package scannerstandin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.device.message.DeviceMessage
import app.device.message.DeviceMessage2
import app.device.message.MessageHeader
import app.device.message.Request
import app.device.message.StatusCode
import capability.Capability
import ixnofen.SegmentAssembler
import ixnofen.SegmentSplitter
import org.robolectric.Shadows.shadowOf
import subscription.EventSource
import subscriptions.Subscriptions
import wearable.CapabilityReport
import wearable.NamespaceVersion
import java.io.ByteArrayInputStream
import java.util.UUID

class ScannerStandIn(
    val name: String,
    private val capabilities: Collection<Capability>,
    address: String = "C0:FF:EE:00:00:01",
    /** A legacy scanner has no wearable-API characteristic: barcodes and battery over plain GATT. */
    private val legacy: Boolean = false,
    /** What the scanner reports as its serial number (display models: MDMR-..., MDSR-...). */
    val serialNumber: String = "SN-$name",
) {
    private val main = Handler(Looper.getMainLooper())
    private val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice = adapter.getRemoteDevice(address)

    /** Every request the app sent, decoded, in order. */
    val requests = mutableListOf<Request>()

    /** The event sources the app is subscribed to. */
    val subscribed = linkedSetOf<EventSource>()

    /** Requests for which this returns true get no answer at all. */
    var leaveUnanswered: (Request) -> Boolean = { false }

    /** The status each answer carries (a refusing scanner: ScannerRefusal.kt). */
    var answerStatus: (Request) -> StatusCode = { StatusCode.STATUS_CODE_SUCCESS }

    /** The scanner's features (screen, feedback, images, triggers, telemetry, logs): ScannerFeatures.kt. */
    val features = ScannerFeatures(this)

    /** What the scanner says of itself (Device Information service and GET_DEVICE_INFO). */
    val manufacturer = "Stand-in Works"
    var firmwareRevision = "2.18.0"

    /** The SMP server (firmware images, reset, files) on a second link of the app: SmpStandIn.kt. */
    val smp = SmpStandIn(this)
    val hardwareRevision = "3"
    val pnpId = byteArrayOf(1, 0x07, 0x0B, 0x01, 0x00, 0x02, 0x00)
    var batteryLevel = 87
        internal set

    var rssi = -61
        set(value) {
            field = value
            gatt?.let { shadowOf(it).setRssi(value) }
        }

    var gatt: BluetoothGatt? = null
        private set
    private var appCallback: BluetoothGattCallback? = null
    private var wapi: BluetoothGattCharacteristic? = null
    private var services = emptyList<BluetoothGattService>()
    private var mtu = 23
    private var assembler = SegmentAssembler()

    init {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { attach(it) }
    }

    /**
     * Puts an advertisement on air: the complete local name, service 0xFCED and the company data
     * 0x0B07 [state, counter, CONNECTION_REQUEST(2), connectionType] (0 Scan2Pair, 1 reconnect,
     * 2 proximity). Scans already running see it at once, later scans when they start.
     */
    fun advertise(connectionType: Int = 0, advertisedName: String = name) =
        broadcast(byteArrayOf(0x01, 0x00, 0x02, connectionType.toByte()), advertisedName)

    private var beaconCounter = 0

    /**
     * Advertises a charging beacon: company data 0x0B07 [state, counter, TELEMETRY(1), battery,
     * temperature], state 1 idle, 2 charging, 3 idle in charger, 4 out of charger.
     */
    fun advertiseBeacon(state: Int, battery: Int, temperature: Int = 24) =
        broadcast(byteArrayOf(state.toByte(), (++beaconCounter).toByte(), 0x01, battery.toByte(), temperature.toByte()), name)

    /** Whether the phone advertises a lost-and-found ping aimed at this scanner's name. */
    fun isPinged(): Boolean {
        val advertiser = adapter.bluetoothLeAdvertiser ?: return false
        val shadow = shadowOf(advertiser)
        val onAir = (shadow as? ShadowAdvertiserOnAir)?.onAir?.values ?: listOfNotNull(shadow.lastAdvertisingData)
        return onAir.any { data ->
            val envelope = data.manufacturerSpecificData.get(0x0B07) ?: return@any false
            // Envelope { signal (1) { signal (1) = PING (1), target_device_serial (3) } }
            val signal = (Wire.read(envelope)[1]?.firstOrNull() as? ByteArray)?.let { Wire.read(it) } ?: return@any false
            signal[1]?.firstOrNull() == 1L && (signal[3]?.firstOrNull() as? ByteArray)?.toString(Charsets.UTF_8) == name
        }
    }

    private fun broadcast(payload: ByteArray, advertisedName: String) {
        val nameBytes = advertisedName.toByteArray(Charsets.UTF_8)
        val company = byteArrayOf(0x07, 0x0B) + payload
        val bytes = byteArrayOf(0x02, 0x01, 0x06) +
            byteArrayOf(0x03, 0x03, 0xED.toByte(), 0xFC.toByte()) +
            byteArrayOf((company.size + 1).toByte(), 0xFF.toByte()) + company +
            byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
        val result = ScanResult(device, ScanRecord.parseFromBytes(bytes), rssi, SystemClock.elapsedRealtimeNanos())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        scanner.activeScans.filter { it.scanCallback() != null }.forEach { scan ->
            val filters = scan.scanFilters()
            if (filters.isNullOrEmpty() || filters.any { it.matches(result) }) {
                main.post { scan.scanCallback()!!.onScanResult(1, result) }
            }
        }
        scanner.addScanResult(result)
    }

    /** Pushes a notification (barcode, button, battery, ...) to the app. */
    fun notify(notification: DeviceMessage2) {
        send(DeviceMessage.newBuilder().setNotification(notification).build())
    }

    /** Notifies the legacy barcode characteristic, framed as the app reads it. */
    internal fun notifyLegacyBarcode(bytes: ByteArray) {
        val characteristic = services.firstOrNull { it.uuid == VENDOR_SERVICE }?.getCharacteristic(vendorUuid(4)) ?: return
        SegmentSplitter.split(bytes, mtu - 3).blockingForEach { notifyGatt(characteristic, it) }
    }

    /** Notifies the GATT battery level characteristic. */
    internal fun notifyBatteryLevel() {
        val characteristic = services.firstOrNull { it.uuid == sig(0x180F) }?.getCharacteristic(sig(0x2A19)) ?: return
        notifyGatt(characteristic, byteArrayOf(batteryLevel.toByte()))
    }

    private fun notifyGatt(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val g = gatt ?: return
        val callback = appCallback ?: return
        main.post { callback.onCharacteristicChanged(g, characteristic, value) }
    }

    internal fun later(delayMs: Long, block: () -> Unit) {
        main.postDelayed(block, delayMs)
    }

    /** The link drops as when the scanner goes out of range (GATT_CONN_TIMEOUT). */
    fun dropLink() {
        val g = gatt ?: return
        val callback = appCallback ?: return
        shadowOf(g).setGattCallback(null)
        gatt = null
        main.post { callback.onConnectionStateChange(g, 8, BluetoothProfile.STATE_DISCONNECTED) }
    }

    /** Whether the app holds an open link to this scanner. */
    val isConnected: Boolean get() = gatt?.let { shadowOf(it).isConnected && !shadowOf(it).isClosed } ?: false

    private fun attach(newGatt: BluetoothGatt) {
        if (isConnected) return smp.attach(newGatt)
        val shadow = shadowOf(newGatt)
        services = buildServices()
        services.forEach { service ->
            shadow.addDiscoverableService(service)
            service.characteristics
                .filter { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
                .forEach { shadow.allowCharacteristicNotification(it) }
        }
        wapi = services[0].getCharacteristic(WAPI)
        mtu = 23
        assembler = SegmentAssembler()
        assembler.getOutput().subscribe { onMessage(it) }
        shadow.setRssi(rssi)
        val callback = shadow.gattCallback
        appCallback = callback
        gatt = newGatt
        shadow.setGattCallback(Relay(callback))
        main.post { shadow.notifyConnection(device.address) }
    }

    private fun buildServices(): List<BluetoothGattService> {
        fun characteristic(uuid: UUID, properties: Int, value: ByteArray? = null) =
            BluetoothGattCharacteristic(uuid, properties, PERMISSIONS).also { c ->
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                    c.addDescriptor(BluetoothGattDescriptor(CCCD, PERMISSIONS))
                }
                value?.let { c.value = it }
            }

        val notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        val read = BluetoothGattCharacteristic.PROPERTY_READ
        val write = BluetoothGattCharacteristic.PROPERTY_WRITE
        val vendor = BluetoothGattService(VENDOR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            if (!legacy) addCharacteristic(characteristic(WAPI, write or notify))
            addCharacteristic(characteristic(vendorUuid(4), notify))
        }
        val battery = BluetoothGattService(sig(0x180F), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(characteristic(sig(0x2A19), read or notify, byteArrayOf(batteryLevel.toByte())))
        }
        val info = BluetoothGattService(sig(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(characteristic(sig(0x2A29), read, manufacturer.toByteArray()))
            addCharacteristic(characteristic(sig(0x2A24), read, name.toByteArray()))
            addCharacteristic(characteristic(sig(0x2A50), read, pnpId))
            addCharacteristic(characteristic(sig(0x2A25), read, serialNumber.toByteArray()))
            addCharacteristic(characteristic(sig(0x2A26), read, firmwareRevision.toByteArray()))
            addCharacteristic(characteristic(sig(0x2A27), read, hardwareRevision.toByteArray()))
            addCharacteristic(characteristic(sig(0x2A28), read, firmwareRevision.toByteArray()))
        }
        return listOf(vendor, battery, info)
    }

    private fun onMessage(bytes: ByteArray) {
        val message = DeviceMessage.parseFrom(ByteArrayInputStream(bytes))
        if (message.typeCase != DeviceMessage.TypeCase.REQUEST) return
        val request = message.request
        requests.add(request)
        if (leaveUnanswered(request)) return
        var followUps = emptyList<DeviceMessage>()
        val response = DeviceMessage2.newBuilder().setHeader(
            MessageHeader.newBuilder()
                .setCorrelation(request.header.correlation)
                .setStatus(answerStatus(request))
                .build()
        )
        when (request.operationCase) {
            Request.OperationCase.CAPABILITIES -> {
                val (supported, missing) = request.capabilities.capabilitiesList.partition { asked ->
                    capabilities.any { it.namespace == asked.namespace && it.majorVersion == asked.majorVersion }
                }
                response.setCapabilities(
                    CapabilityReport.newBuilder().addAllSupported(supported).addAllMissing(missing).build()
                )
            }
            Request.OperationCase.SUBSCRIBE -> {
                subscribed.addAll(request.subscribe.eventSourcesList)
                response.setSubscriptions(Subscriptions.newBuilder().addAllEventSources(subscribed).build())
                // The app never asks for the level: the scanner reports it a moment after the app subscribes.
                if (EventSource.EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1 in request.subscribe.eventSourcesList) {
                    main.postDelayed({ features.battery(batteryLevel) }, 1500)
                }
            }
            else -> if (response.build().header.status == StatusCode.STATUS_CODE_SUCCESS) {
                followUps = features.answer(request, response)
            }
        }
        send(DeviceMessage.newBuilder().setResponse(response.build()).build())
        followUps.forEach(::send)
    }

    private fun send(message: DeviceMessage) {
        val g = gatt ?: return
        val characteristic = wapi ?: return
        val callback = appCallback ?: return
        SegmentSplitter.split(message.toByteArray(), mtu - 3).blockingForEach { segment ->
            main.post { callback.onCharacteristicChanged(g, characteristic, segment) }
        }
    }

    /** Hands the shadow's callbacks on to the app one main-looper turn later, as Android does. */
    private inner class Relay(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            main.post { app.onConnectionStateChange(gatt, status, newState) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            main.post { app.onServicesDiscovered(gatt, status) }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            main.post { app.onCharacteristicRead(gatt, c, value, status) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val value = c.value
            main.post { app.onCharacteristicRead(gatt, c, value, status) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val written = c.value?.copyOf()
            main.post { app.onCharacteristicWrite(gatt, c, status) }
            if (c.uuid == WAPI && written != null) main.post { assembler.appendSegment(written) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            main.post { app.onDescriptorWrite(gatt, d, status) }
        }

        override fun onDescriptorRead(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int, value: ByteArray) {
            main.post { app.onDescriptorRead(gatt, d, status, value) }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            this@ScannerStandIn.mtu = mtu
            main.post { app.onMtuChanged(gatt, mtu, status) }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            main.post { app.onReadRemoteRssi(gatt, rssi, status) }
        }

        override fun onConnectionUpdated(gatt: BluetoothGatt, interval: Int, latency: Int, timeout: Int, status: Int) {
            main.post { app.onConnectionUpdated(gatt, interval, latency, timeout, status) }
        }

        override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
            main.post { app.onPhyUpdate(gatt, txPhy, rxPhy, status) }
        }

        override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
            main.post { app.onPhyRead(gatt, txPhy, rxPhy, status) }
        }
    }

    companion object {
        private const val PERMISSIONS =
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
        private fun vendorUuid(n: Int) = UUID.fromString("EDEB%04X-EB7D-4F49-B749-4A78607395DD".format(n))
        private fun sig(n: Int) = UUID.fromString("0000%04X-0000-1000-8000-00805F9B34FB".format(n))
        val VENDOR_SERVICE: UUID = vendorUuid(0)
        val WAPI: UUID = vendorUuid(6)
        val CCCD: UUID = sig(0x2902)
    }
}
