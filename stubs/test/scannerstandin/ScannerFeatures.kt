/*
 * TEST STAND-IN, not app code (compiled with the tests only): the scanner features of the stand-in
 * scanner (ScannerStandIn), as a wearable scanner serves them. It keeps what the app's requests
 * carry (the screen set, the display orientation, the feedback sequences played, the default
 * feedback modes, the device and temporary configuration, the trigger block) and answers from it:
 * device information from its own identity, an image made at the resolution asked for (one image,
 * or a header announcing N chunks followed by those N chunks), stored device logs from the id
 * asked for. It pushes barcodes, multicodes, button presses, battery levels, telemetry, IMU events
 * and device logs on demand, only for the event sources the app subscribed to (a legacy scanner
 * without the wearable-API characteristic sends barcodes and battery over its GATT characteristics).
 * Payloads it cannot build through the app's message classes are written as protobuf wire bytes
 * by their field numbers and read back by the app's own parsers.
 */
package scannerstandin

import app.device.message.DeviceMessage
import app.device.message.DeviceMessage2
import app.device.message.MessageHeader
import app.device.message.Request
import app.device.message.StatusCode
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import devicesettings2.DeviceSettings2
import subscription.EventSource
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Protobuf wire bytes written and read by field number (varints and length-delimited fields). */
class Wire private constructor() {
    private val bytes = ByteArrayOutputStream()
    private val out = CodedOutputStream.newInstance(bytes)

    fun varint(field: Int, value: Long) = out.writeUInt64(field, value)
    fun varint(field: Int, value: Int) = out.writeInt64(field, value.toLong())
    fun bytes(field: Int, value: ByteArray) = out.writeByteArray(field, value)
    fun string(field: Int, value: String) = bytes(field, value.toByteArray(Charsets.UTF_8))
    fun message(field: Int, build: Wire.() -> Unit) = bytes(field, write(build))

    companion object {
        fun write(build: Wire.() -> Unit): ByteArray = Wire().run {
            build()
            out.flush()
            bytes.toByteArray()
        }

        /** The fields of a message: varints as Long, length-delimited fields as ByteArray. */
        fun read(message: ByteArray): Map<Int, List<Any>> {
            val fields = linkedMapOf<Int, MutableList<Any>>()
            val input = CodedInputStream.newInstance(message)
            while (true) {
                val tag = input.readTag()
                if (tag == 0) break
                val value: Any = when (tag and 7) {
                    0 -> input.readUInt64()
                    1 -> input.readFixed64()
                    2 -> input.readByteArray()
                    5 -> input.readFixed32().toLong()
                    else -> error("unexpected wire type in $tag")
                }
                fields.getOrPut(tag ushr 3) { mutableListOf() }.add(value)
            }
            return fields
        }

        fun read(message: MessageLite): Map<Int, List<Any>> = read(message.toByteArray())
    }
}

private fun Map<Int, List<Any>>.long(field: Int): Long = (this[field]?.lastOrNull() as? Long) ?: 0L
private fun Map<Int, List<Any>>.int(field: Int): Int = long(field).toInt()
private fun Map<Int, List<Any>>.bytes(field: Int): ByteArray = (this[field]?.lastOrNull() as? ByteArray) ?: ByteArray(0)
private fun Map<Int, List<Any>>.string(field: Int): String = String(bytes(field), Charsets.UTF_8)
private fun Map<Int, List<Any>>.messages(field: Int): List<Map<Int, List<Any>>> =
    this[field].orEmpty().filterIsInstance<ByteArray>().map { Wire.read(it) }

class ScannerFeatures internal constructor(private val scanner: ScannerStandIn) {

    /** A field of the screen shown: its header, text and right-hand header. */
    data class ScreenField(val header: String, val text: String, val headerRight: String)

    /** The screen the scanner shows: its template and its fields by id. */
    data class Screen(val templateId: String, val fields: Map<Int, ScreenField>, val durationMs: Int)

    /** One step of a feedback sequence: when, which part (led, vibration, buzzer, stop), on or off, LED colour. */
    data class FeedbackStep(val startTimeMs: Int, val part: String, val on: Boolean, val rgb: Triple<Int, Int, Int>?)

    data class LogRecord(val id: Int, val timestamp: Int, val severity: Int, val message: String)

    var screen: Screen? = null
        private set

    /** The display orientation value set last (OrientationValue number). */
    var orientation: Int? = null
        private set

    /** The feedback sequences played, in order, each as its steps. */
    val sequencesPlayed = mutableListOf<List<FeedbackStep>>()

    /** Default feedback sequence mode (SequenceMode number) per trigger (haptic Trigger number). */
    val defaultFeedbackModes = linkedMapOf<Int, Int>()

    /** The device configuration applied last. */
    var deviceConfig: DeviceSettings2? = null
        private set

    /** The temporary configuration's reconnection protocol (ReconnectionProtocol number), once set. */
    var reconnectionProtocol: Int? = null
        private set

    /** Images produced: width, height and the number of chunks announced (0 for a single image). */
    val imagesProduced = mutableListOf<Triple<Int, Int, Int>>()

    /** Image chunks sent so far. */
    var chunksSent = 0
        private set

    /** Bytes per image chunk. */
    var chunkSize = 4096

    private val blocked = mutableSetOf<Pair<Int, Int>>()
    private val unblockers = mutableSetOf<Pair<Int, Int>>()
    private var blockGeneration = 0

    /** The device's own log, ids from 1. */
    val logs = mutableListOf<LogRecord>()

    /** Whether the trigger (button, gesture number) is blocked now. */
    fun isBlocked(button: Int, gesture: Int) = (button to gesture) in blocked

    /**
     * Answers a feature request: fills [response] (header already set) and returns the messages
     * that follow it (image chunks, replayed logs).
     */
    internal fun answer(request: Request, response: DeviceMessage2.Builder): List<DeviceMessage> {
        when (request.operationCase) {
            Request.OperationCase.SET_SCREEN -> {
                val card = Wire.read(request.setScreen)
                screen = Screen(card.string(2), card.messages(4).associate { content ->
                    val text = content.messages(2).firstOrNull() ?: emptyMap()
                    content.int(1) to ScreenField(text.string(1), text.string(2), text.string(3))
                }, card.int(1))
            }
            Request.OperationCase.SET_DISPLAY_ORIENTATION ->
                orientation = Wire.read(request.setDisplayOrientation).int(1)
            Request.OperationCase.PLAY_SEQUENCE -> {
                val pattern = Wire.read(request.playSequence).messages(1).firstOrNull() ?: emptyMap()
                sequencesPlayed.add(pattern.messages(2).map(::feedbackStep))
            }
            Request.OperationCase.SET_DEFAULT_FEEDBACK_SEQUENCE_MODE -> {
                val mode = Wire.read(request.setDefaultFeedbackSequenceMode)
                defaultFeedbackModes[mode.int(1)] = mode.int(2)
            }
            Request.OperationCase.SET_DEVICE_CONFIG -> deviceConfig = request.setDeviceConfig
            Request.OperationCase.SET_TEMPORARY_CONFIG ->
                reconnectionProtocol = Wire.read(request.setTemporaryConfig).int(1)
            Request.OperationCase.SET_TRIGGERS_BLOCK -> block(Wire.read(request.setTriggersBlock))
            Request.OperationCase.GET_DEVICE_INFO -> response.mergeFrom(Wire.write {
                message(DeviceMessage2.DEVICE_INFO_FIELD_NUMBER) {
                    string(1, scanner.hardwareRevision)
                    string(2, scanner.firmwareRevision)
                    string(3, scanner.firmwareRevision)
                    bytes(4, scanner.pnpId)
                    string(5, scanner.serialNumber)
                    string(6, scanner.manufacturer)
                    string(7, scanner.name)
                }
            })
            Request.OperationCase.CAPTURE_IMAGE -> {
                // CaptureRequest { configuration (1) { format (1), resolution (2) } }
                val settings = Wire.read(request.captureImage).messages(1).firstOrNull() ?: emptyMap()
                val (width, height) = resolution(settings.int(2)) ?: return fail(response)
                val jpeg = jpeg(width, height)
                imagesProduced.add(Triple(width, height, 0))
                response.mergeFrom(Wire.write {
                    message(DeviceMessage2.IMAGE_FIELD_NUMBER) {
                        varint(1, 1)
                        varint(2, width)
                        varint(3, height)
                        bytes(4, jpeg)
                    }
                })
            }
            Request.OperationCase.CAPTURE_IMAGE_V2 -> {
                // CaptureConfig { configuration (1) { format (2), resolution (3) } }
                val settings = Wire.read(request.captureImageV2).messages(1).firstOrNull() ?: emptyMap()
                val (width, height) = resolution(settings.int(3)) ?: return fail(response)
                val jpeg = jpeg(width, height)
                val chunks = jpeg.toList().chunked(chunkSize).map { it.toByteArray() }
                imagesProduced.add(Triple(width, height, chunks.size))
                response.mergeFrom(Wire.write {
                    message(DeviceMessage2.IMAGE_PARAMETERS_V2_FIELD_NUMBER) {
                        varint(1, 1)
                        varint(2, width)
                        varint(3, height)
                        varint(4, jpeg.size)
                        varint(5, chunks.size)
                    }
                })
                val header = response.build().header
                return chunks.mapIndexed { index, chunk ->
                    chunksSent++
                    DeviceMessage.newBuilder().setResponse(
                        DeviceMessage2.newBuilder().setHeader(header).mergeFrom(Wire.write {
                            message(DeviceMessage2.IMAGE_CHUNK_V2_FIELD_NUMBER) {
                                varint(1, index)
                                bytes(2, chunk)
                            }
                        }).build()
                    ).build()
                }
            }
            Request.OperationCase.STREAM_LOGS -> {
                val fromId = Wire.read(request.streamLogs).int(1)
                return logs.filter { it.id >= fromId }.map { notification(logData(it)) }
            }
            // Everything else (echo, continuous-scan session, profiles, assets, ...) gets the plain status.
            else -> Unit
        }
        return emptyList()
    }

    private fun fail(response: DeviceMessage2.Builder): List<DeviceMessage> {
        response.setHeader(MessageHeader.newBuilder().setCorrelation(response.build().header.correlation)
            .setStatus(StatusCode.STATUS_CODE_INVALID).build())
        return emptyList()
    }

    private fun feedbackStep(step: Map<Int, List<Any>>): FeedbackStep {
        val start = step.int(1)
        // Step: led (2) { color (2), turn_on (3) }, vibration (3) { turn_on (4) },
        // buzzer (4) { turn_on (2) }, stop (5).
        for ((field, part, turnOn) in listOf(Triple(2, "led", 3), Triple(3, "vibration", 4), Triple(4, "buzzer", 2))) {
            val command = step.messages(field).firstOrNull() ?: continue
            val rgb = command.messages(2).firstOrNull()?.let { Triple(it.int(1), it.int(2), it.int(3)) }
            return FeedbackStep(start, part, command.containsKey(turnOn), if (field == 2) rgb else null)
        }
        return FeedbackStep(start, "stop", false, null)
    }

    private fun block(rule: Map<Int, List<Any>>) {
        fun triggers(field: Int) = rule.messages(field).map { it.int(1) to it.int(2) }
        blocked.clear()
        blocked.addAll(triggers(1))
        unblockers.clear()
        unblockers.addAll(triggers(2))
        val generation = ++blockGeneration
        // blocking_timeout (3) is a Duration { seconds (1), nanos (2) }; 0 blocks until unblocked.
        val timeout = rule.messages(3).firstOrNull()?.let { it.long(1) * 1000 + it.long(2) / 1_000_000 } ?: 0L
        if (timeout > 0) scanner.later(timeout) { if (blockGeneration == generation) blocked.clear() }
    }

    private fun resolution(value: Int): Pair<Int, Int>? = when (value) {
        1 -> 320 to 240
        2 -> 640 to 480
        3 -> 1280 to 960
        else -> null
    }

    private fun jpeg(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        for (x in 0 until width step 16) {
            graphics.color = Color(x * 255 / width, 128, 255 - x * 255 / width)
            graphics.fillRect(x, 0, 16, height)
        }
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private fun notification(payload: ByteArray): DeviceMessage =
        DeviceMessage.newBuilder().setNotification(DeviceMessage2.newBuilder().mergeFrom(payload).build()).build()

    private fun logData(record: LogRecord) = Wire.write {
        message(DeviceMessage2.LOG_DATA_FIELD_NUMBER) {
            varint(1, record.id)
            varint(2, record.timestamp)
            varint(3, record.severity)
            string(4, record.message)
        }
    }

    private fun push(source: EventSource, payload: ByteArray): Boolean {
        if (source !in scanner.subscribed) return false
        scanner.notify(DeviceMessage2.newBuilder().mergeFrom(payload).build())
        return true
    }

    /**
     * The scanner reads a barcode: a BARCODE notification with its symbology (BarcodeFormat
     * number) when the app subscribed to barcodes, otherwise on the legacy barcode characteristic
     * as [symbology, text...].
     */
    fun scan(value: String, symbology: Int) {
        val sent = push(EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_V1, Wire.write {
            message(DeviceMessage2.BARCODE_FIELD_NUMBER) {
                varint(1, symbology)
                string(2, value)
            }
        })
        if (!sent) scanner.notifyLegacyBarcode(byteArrayOf(symbology.toByte()) + value.toByteArray(Charsets.UTF_8))
    }

    /** The scanner reads several barcodes at once (value to BarcodeFormat number). */
    fun scanMulticode(vararg codes: Pair<String, Int>) {
        push(EventSource.EVENT_SOURCE_WEARABLEAPI_BARCODE_V1, Wire.write {
            message(DeviceMessage2.MULTICODE_FIELD_NUMBER) {
                codes.forEach { (value, symbology) ->
                    message(1) {
                        varint(1, symbology)
                        string(2, value)
                    }
                }
            }
        })
    }

    /**
     * A button gesture (app.device.ButtonGesture.Gesture number). A blocked trigger sends nothing;
     * an unblocking trigger lifts the block and reports TRIGGERS_UNBLOCKED; any other press goes
     * out as PRESSED_BUTTON.
     */
    fun press(button: Int, gesture: Int) {
        val trigger = button to gesture
        if (blocked.isNotEmpty() && trigger in unblockers) {
            blocked.clear()
            blockGeneration++
            push(EventSource.EVENT_SOURCE_WEARABLEAPI_BUTTON_TRIGGER_V1, Wire.write {
                message(DeviceMessage2.TRIGGERS_UNBLOCKED_FIELD_NUMBER) {
                    message(1) {
                        varint(1, button)
                        varint(2, gesture)
                    }
                }
            })
            return
        }
        if (trigger in blocked) return
        push(EventSource.EVENT_SOURCE_WEARABLEAPI_BUTTON_V1, Wire.write {
            message(DeviceMessage2.PRESSED_BUTTON_FIELD_NUMBER) {
                varint(1, button)
                varint(3, gesture)
            }
        })
    }

    /** The battery level changes: a BATTERY_STATE notification, or the GATT battery level. */
    fun battery(level: Int) {
        scanner.batteryLevel = level
        val sent = push(EventSource.EVENT_SOURCE_WEARABLEAPI_BATTERY_STATE_V1, Wire.write {
            message(DeviceMessage2.BATTERY_STATE_FIELD_NUMBER) { varint(1, level) }
        })
        if (!sent) scanner.notifyBatteryLevel()
    }

    /** BCE on-times (ms) measured since the last report. */
    fun bceTelemetry(vararg onTimesMs: Int) = push(EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_BCE_V1, Wire.write {
        message(DeviceMessage2.BCE_TELEMETRY_FIELD_NUMBER) { onTimesMs.forEach { varint(1, it) } }
    })

    /** The IMU detects a free fall. */
    fun freeFall() = push(EventSource.EVENT_SOURCE_WEARABLEAPI_IMU_DETECTION_V1, Wire.write {
        message(DeviceMessage2.IMU_DETECTED_EVENT_FIELD_NUMBER) { message(1) {} }
    })

    /** The scanner logs a line (LogSeverity number); subscribers get it at once. */
    fun log(severity: Int, message: String): LogRecord {
        val record = LogRecord(logs.size + 1, (System.currentTimeMillis() / 1000).toInt(), severity, message)
        logs.add(record)
        push(EventSource.EVENT_SOURCE_WEARABLEAPI_DEVICE_TELEMETRY_LOGGING_V1, logData(record))
        return record
    }
}
