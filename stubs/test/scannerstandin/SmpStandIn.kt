/*
 * TEST STAND-IN, not app code (compiled with the tests only): the scanner's SMP server (mcumgr's
 * Simple Management Protocol, as MCUboot/Zephyr devices run it) for ScannerStandIn. A second GATT
 * client of the app (the firmware-update or file transport) gets the SMP service 8D53DC1D-... with
 * its characteristic DA2E7828-... (write without response, notify). Requests are put together by
 * the length in their 8-byte SMP header, their CBOR payload is decoded here, and each is answered
 * from the scanner's own state as a device does:
 *   group 1 image: state read (slots with version, hash, flags), state write (test/confirm the image
 *     with the given hash), upload (chunks at the offset the device has reached), erase (slot);
 *   group 0 OS: reset (answers, then reboots: the link drops, a confirmed or tested image whose
 *     hash checks out becomes the running one, and the scanner advertises again with the new
 *     version in its device information);
 *   group 8 file system: file upload and download in chunks.
 * Anything else gets rc 8 (not supported). Tests can drop the link during an upload or refuse a request.
 */
package scannerstandin

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.UUID

class SmpStandIn(private val scanner: ScannerStandIn) {
    /** One decoded request: SMP op (0 read, 2 write), group, command id and CBOR payload. */
    data class SmpRequest(val op: Int, val group: Int, val id: Int, val payload: Map<String, Any?>)

    /** One image slot; slot 0 of each image runs, slot 1 takes the update. */
    class Slot(var data: ByteArray? = null, var version: String, var pending: Boolean = false, var permanent: Boolean = false) {
        val hash: ByteArray? get() = data?.let { imageHash(it) }
    }

    private val main = Handler(Looper.getMainLooper())

    /** Every SMP request the app sent, in order. */
    val requests = mutableListOf<SmpRequest>()

    /** The files the app wrote, by name. */
    val files = mutableMapOf<String, ByteArray>()

    /** Image n's slots [running, update], the running versions taken from the scanner's firmware revision. */
    private val images: MutableList<Array<Slot>> by lazy {
        scanner.firmwareRevision.split("/").map { arrayOf(Slot(version = it), Slot(version = "")) }.toMutableList()
    }

    /** The image the scanner runs in slot 0 of image [index] (null for the factory image). */
    fun runningImage(index: Int): ByteArray? = images[index][0].data

    /** A request for which this gives a return code is refused with it (a busy or failing device). */
    var refuse: (SmpRequest) -> Int? = { null }

    /** When set, the link drops once an image upload has reached this many bytes. */
    var dropLinkAtUploadOffset: Int? = null

    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var mtu = 23
    private val incoming = ByteArrayOutputStream()
    private var upload: ByteArrayOutputStream? = null
    private var uploadLength = 0
    private var uploadSha: ByteArray? = null
    private val fileLength = mutableMapOf<String, Int>()

    /** Whether the app holds an SMP link to this scanner. */
    val isConnected: Boolean get() = gatt?.let { shadowOf(it).isConnected && !shadowOf(it).isClosed } ?: false

    /** Takes a GATT client the app opened while its session link was already up. */
    fun attach(newGatt: BluetoothGatt) {
        val shadow = shadowOf(newGatt)
        val smp = BluetoothGattCharacteristic(
            SMP_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE,
        ).apply { addDescriptor(BluetoothGattDescriptor(ScannerStandIn.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }
        val service = BluetoothGattService(SMP_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(smp) }
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(smp)
        val callback = shadow.gattCallback
        appCallback = callback
        characteristic = smp
        gatt = newGatt
        mtu = 23
        incoming.reset()
        shadow.setGattCallback(Relay(callback))
        main.post { shadow.notifyConnection(newGatt.device.address) }
    }

    /** The SMP link drops (GATT_CONN_TIMEOUT), as when the scanner goes out of range or reboots. */
    fun dropLink() {
        val g = gatt ?: return
        val callback = appCallback ?: return
        shadowOf(g).setGattCallback(null)
        gatt = null
        upload = null
        main.post { callback.onConnectionStateChange(g, 8, android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) }
    }

    private fun onWritten(chunk: ByteArray) {
        incoming.write(chunk)
        var buffer = incoming.toByteArray()
        while (buffer.size >= 8) {
            val length = (buffer[2].toInt() and 0xFF shl 8) or (buffer[3].toInt() and 0xFF)
            if (buffer.size < 8 + length) break
            handle(buffer.copyOfRange(0, 8 + length))
            buffer = buffer.copyOfRange(8 + length, buffer.size)
        }
        incoming.reset()
        incoming.write(buffer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun handle(packet: ByteArray) {
        val op = packet[0].toInt() and 0x07
        val group = (packet[4].toInt() and 0xFF shl 8) or (packet[5].toInt() and 0xFF)
        val id = packet[7].toInt() and 0xFF
        val payload = CborReader(packet, 8).read() as? Map<String, Any?> ?: emptyMap()
        val request = SmpRequest(op, group, id, payload)
        requests.add(request)
        val answer: Map<String, Any?> = when {
            refuse(request) != null -> mapOf("rc" to refuse(request))
            group == 1 && id == 0 && op == 0 -> mapOf("images" to imageList())
            group == 1 && id == 0 && op == 2 -> markImage(payload)
            group == 1 && id == 1 && op == 2 -> uploadChunk(payload) ?: return
            group == 1 && id == 5 && op == 2 -> erase(payload)
            group == 0 && id == 5 && op == 2 -> mapOf("rc" to 0).also { main.postDelayed({ reboot() }, 300) }
            group == 8 && id == 0 && op == 2 -> writeFile(payload)
            group == 8 && id == 0 && op == 0 -> readFile(payload)
            else -> mapOf("rc" to 8)
        }
        respond(packet, answer)
    }

    private fun imageList() = images.flatMapIndexed { index, slots ->
        slots.mapIndexedNotNull { slot, s ->
            if (slot == 1 && s.data == null) return@mapIndexedNotNull null
            mapOf(
                "image" to index, "slot" to slot, "version" to s.version, "hash" to (s.hash ?: ByteArray(32)),
                "bootable" to true, "pending" to s.pending, "confirmed" to (slot == 0), "active" to (slot == 0),
                "permanent" to s.permanent,
            )
        }
    }

    private fun markImage(payload: Map<String, Any?>): Map<String, Any?> {
        val hash = payload["hash"] as? ByteArray ?: return mapOf("rc" to 3)
        val slot = images.map { it[1] }.firstOrNull { it.data != null && it.hash!!.contentEquals(hash) }
            ?: return mapOf("rc" to 3)
        slot.pending = true
        slot.permanent = payload["confirm"] == true
        return mapOf("images" to imageList())
    }

    /** Returns null when the link dropped on this chunk (no answer goes out). */
    private fun uploadChunk(payload: Map<String, Any?>): Map<String, Any?>? {
        val off = (payload["off"] as? Long)?.toInt() ?: return mapOf("rc" to 3)
        val data = payload["data"] as? ByteArray ?: return mapOf("rc" to 3)
        if (off == 0) {
            val image = (payload["image"] as? Long)?.toInt() ?: 0
            if (image !in images.indices) return mapOf("rc" to 3)
            upload = ByteArrayOutputStream()
            uploadLength = (payload["len"] as? Long)?.toInt() ?: return mapOf("rc" to 3)
            uploadSha = payload["sha"] as? ByteArray
            uploadImage = image
        }
        val received = upload ?: return mapOf("rc" to 6)
        if (off != received.size()) return mapOf("rc" to 0, "off" to received.size())
        received.write(data)
        val drop = dropLinkAtUploadOffset
        if (drop != null && received.size() >= drop) {
            dropLinkAtUploadOffset = null
            dropLink()
            return null
        }
        if (received.size() >= uploadLength) {
            val bytes = received.toByteArray()
            upload = null
            if (uploadSha != null && !sha256(bytes).contentEquals(uploadSha)) return mapOf("rc" to 9)
            images[uploadImage][1] = Slot(bytes, versionOf(bytes))
        }
        return mapOf("rc" to 0, "off" to received.size())
    }

    private var uploadImage = 0

    private fun erase(payload: Map<String, Any?>): Map<String, Any?> {
        val slot = (payload["slot"] as? Long)?.toInt() ?: 1
        val image = slot / 2
        if (slot % 2 != 1 || image !in images.indices) return mapOf("rc" to 3)
        images[image][1] = Slot(version = "")
        return mapOf("rc" to 0)
    }

    private fun writeFile(payload: Map<String, Any?>): Map<String, Any?> {
        val name = payload["name"] as? String ?: return mapOf("rc" to 3)
        val off = (payload["off"] as? Long)?.toInt() ?: return mapOf("rc" to 3)
        val data = payload["data"] as? ByteArray ?: return mapOf("rc" to 3)
        if (off == 0) {
            files[name] = ByteArray(0)
            fileLength[name] = (payload["len"] as? Long)?.toInt() ?: return mapOf("rc" to 3)
        }
        val current = files[name] ?: return mapOf("rc" to 6)
        if (off != current.size) return mapOf("rc" to 0, "off" to current.size)
        files[name] = current + data
        return mapOf("rc" to 0, "off" to current.size + data.size)
    }

    private fun readFile(payload: Map<String, Any?>): Map<String, Any?> {
        val name = payload["name"] as? String ?: return mapOf("rc" to 3)
        val off = (payload["off"] as? Long)?.toInt() ?: return mapOf("rc" to 3)
        val content = files[name] ?: return mapOf("rc" to 5)
        if (off > content.size) return mapOf("rc" to 3)
        val chunk = content.copyOfRange(off, minOf(content.size, off + 128))
        return if (off == 0) mapOf("off" to off, "data" to chunk, "len" to content.size, "rc" to 0)
        else mapOf("off" to off, "data" to chunk, "rc" to 0)
    }

    /** The scanner reboots: both links drop, MCUboot swaps in a marked image whose hash checks out. */
    private fun reboot() {
        dropLink()
        scanner.dropLink()
        images.forEach { slots ->
            val update = slots[1]
            val data = update.data
            if (update.pending && data != null && imageIsIntact(data)) {
                slots[0] = Slot(data, update.version)
                slots[1] = Slot(version = "")
            } else {
                update.pending = false
            }
        }
        scanner.firmwareRevision = images.joinToString("/") { it[0].version }
        main.postDelayed({ scanner.advertise(connectionType = 1) }, 500)
    }

    private fun respond(request: ByteArray, answer: Map<String, Any?>) {
        val g = gatt ?: return
        val c = characteristic ?: return
        val callback = appCallback ?: return
        val body = CborWriter().apply { write(answer) }.bytes()
        val packet = byteArrayOf(
            (request[0].toInt() + 1).toByte(), 0, (body.size shr 8).toByte(), body.size.toByte(),
            request[4], request[5], request[6], request[7],
        ) + body
        packet.toList().chunked(mtu - 3).forEach { piece ->
            val bytes = piece.toByteArray()
            main.post { callback.onCharacteristicChanged(g, c, bytes) }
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

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val written = c.value?.copyOf()
            main.post { app.onCharacteristicWrite(gatt, c, status) }
            if (c.uuid == SMP_CHARACTERISTIC && written != null) main.post { onWritten(written) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            main.post { app.onDescriptorWrite(gatt, d, status) }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            this@SmpStandIn.mtu = mtu
            main.post { app.onMtuChanged(gatt, mtu, status) }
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

    /** Minimal CBOR reader for SMP requests (definite lengths only). */
    private class CborReader(private val data: ByteArray, private var pos: Int) {
        private fun next() = data[pos++].toInt() and 0xFF
        private fun argument(info: Int): Long = when {
            info < 24 -> info.toLong()
            info in 24..27 -> (0 until (1 shl (info - 24))).fold(0L) { n, _ -> (n shl 8) or next().toLong() }
            else -> error("indefinite CBOR length")
        }

        fun read(): Any? {
            val head = next()
            val info = head and 0x1F
            return when (head shr 5) {
                0 -> argument(info)
                1 -> -1 - argument(info)
                2 -> argument(info).toInt().let { n -> data.copyOfRange(pos, pos + n).also { pos += n } }
                3 -> argument(info).toInt().let { n -> String(data, pos, n, Charsets.UTF_8).also { pos += n } }
                4 -> (0 until argument(info)).map { read() }
                5 -> (0 until argument(info)).associate { read().toString() to read() }
                7 -> when (info) { 20 -> false; 21 -> true; else -> null }
                else -> error("CBOR tag not expected")
            }
        }
    }

    /** Minimal CBOR writer for SMP answers. */
    private class CborWriter {
        private val out = ByteArrayOutputStream()
        fun bytes(): ByteArray = out.toByteArray()

        private fun head(major: Int, n: Long) {
            val m = major shl 5
            when {
                n < 24 -> out.write(m or n.toInt())
                n < 0x100 -> { out.write(m or 24); out.write(n.toInt()) }
                n < 0x10000 -> { out.write(m or 25); out.write((n shr 8).toInt()); out.write(n.toInt() and 0xFF) }
                else -> { out.write(m or 26); for (s in 24 downTo 0 step 8) out.write((n shr s).toInt() and 0xFF) }
            }
        }

        fun write(value: Any?) {
            when (value) {
                null -> out.write(0xF6)
                is Boolean -> out.write(if (value) 0xF5 else 0xF4)
                is Number -> value.toLong().let { if (it >= 0) head(0, it) else head(1, -1 - it) }
                is ByteArray -> { head(2, value.size.toLong()); out.write(value) }
                is String -> value.toByteArray().let { head(3, it.size.toLong()); out.write(it) }
                is List<*> -> { head(4, value.size.toLong()); value.forEach { write(it) } }
                is Map<*, *> -> { head(5, value.size.toLong()); value.forEach { (k, v) -> write(k.toString()); write(v) } }
                else -> error("no CBOR for $value")
            }
        }
    }

    companion object {
        val SMP_SERVICE: UUID = UUID.fromString("8D53DC1D-1DB7-4CD3-868B-8A527460AA84")
        val SMP_CHARACTERISTIC: UUID = UUID.fromString("DA2E7828-FBCE-4E01-AE9E-261174997C48")
        private val VERSION = Regex("(spfw-|iot-)?v[0-9]+\\.[0-9]+\\.[0-9]+(-[a-zA-Z0-9]+)*")

        private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

        private fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or (b[at + 1].toInt() and 0xFF shl 8)
        private fun u32(b: ByteArray, at: Int) = u16(b, at).toLong() or (u16(b, at + 2).toLong() shl 16)

        /** The version the image's firmware reports: the version text it carries, else its header version. */
        fun versionOf(image: ByteArray): String =
            VERSION.find(String(image, Charsets.ISO_8859_1))?.value
                ?: "v${image[20].toInt() and 0xFF}.${image[21].toInt() and 0xFF}.${u16(image, 22)}"

        /** The SHA-256 TLV of an MCUboot image, or null when there is none. */
        fun imageHash(image: ByteArray): ByteArray? {
            if (image.size < 32 || u32(image, 0) != 0x96f3b83dL) return null
            var pos = (u16(image, 8) + u32(image, 12) + u16(image, 10)).toInt()
            if (pos + 4 > image.size || u16(image, pos) != 0x6907) return null
            val end = pos + u16(image, pos + 2)
            pos += 4
            while (pos + 4 <= minOf(end, image.size)) {
                val type = u16(image, pos)
                val length = u16(image, pos + 2)
                if (type == 0x10 && length == 32) return image.copyOfRange(pos + 4, pos + 36)
                pos += 4 + length
            }
            return null
        }

        /** What MCUboot checks before booting an image: its hash TLV matches its header, body and protected TLVs. */
        fun imageIsIntact(image: ByteArray): Boolean {
            val hash = imageHash(image) ?: return false
            val covered = (u16(image, 8) + u32(image, 12) + u16(image, 10)).toInt()
            return sha256(image.copyOfRange(0, covered)).contentEquals(hash)
        }
    }
}
