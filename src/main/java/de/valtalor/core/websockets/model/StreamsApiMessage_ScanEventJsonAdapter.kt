/*
 * Decodes a StreamsApiMessage.ScanEvent from a JSON object with snake_case keys and encodes it
 * back. fromJson reads keys in any order into local variables through the type adapters fetched
 * once from Moshi. It records in mask0 which of six defaultable parameters were seen. If all six
 * were seen, it calls the ScanEvent constructor directly; otherwise it calls, by reflection,
 * Kotlin's default-argument constructor with that mask and caches the constructor in
 * constructorRef. toJson writes all eleven keys in a fixed order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.internal.Util as JsonUtil
import de.valtalor.core.model.ScanMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * JSON adapter used for serialization and deserialization of Scan Event object.
 */
class StreamsApiMessage_ScanEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamsApiMessage.ScanEvent>() {
    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id", "time_created",
            "gateway_serial", "scan_duration", "device_temperature", "scan_code", "device_serial", "device_model", "scan_mode",
            "scan_bytes")

    /**
     * One non-null String adapter serves apiVersion, eventId, gatewaySerial, scanCode,
     * deviceSerial and scanBytes; the last argument is only the label Moshi attaches to it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "apiVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "timeCreated")

    /**
     * The nullable adapters let an explicit JSON null through as a Kotlin null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "scanDuration")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "deviceTemperature")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "deviceModel")

    private val scanModeAdapter: JsonAdapter<ScanMode> = moshi.adapter<ScanMode>(ScanMode::class.java,
            emptySet(), "scanMode")

    @Volatile
    private var constructorRef: Constructor<StreamsApiMessage.ScanEvent>? = null

    override fun toString(): String {
        // 49 is the exact length of the result: 21 characters of prefix, 27 of type name and 1
        // closing parenthesis.
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(").append("StreamsApiMessage.ScanEvent").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): StreamsApiMessage.ScanEvent {
        var apiVersion: String? = null
        var eventId: String? = null
        // Placeholder only: if time_created is absent, bit 2 of mask0 stays set and the
        // constructor's default replaces this 0.
        var timeCreated: Long = 0L
        // Starts with every bit set; each defaultable property clears its own bit when its key is
        // read, and a set bit later means use the default.
        var mask0 = -1
        var gatewaySerial: String? = null
        var scanDuration: Double? = null
        var deviceTemperature: Float? = null
        var scanCode: String? = null
        var deviceSerial: String? = null
        var deviceModel: String? = null
        var scanMode: ScanMode? = null
        var scanBytes: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed whole, so extra fields in the
                    // message are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    apiVersion = stringAdapter.fromJson(reader)
                    if (apiVersion == null) {
                        // unexpectedNull covers a key present with a null value; an absent key is
                        // reported later by missingProperty.
                        throw JsonUtil.unexpectedNull("apiVersion", "api_version",
                                reader)
                    }
                    // Bit 0 marks apiVersion as read; a duplicate key just overwrites the value
                    // and clears the same bit again.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw JsonUtil.unexpectedNull("eventId", "event_id", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    timeCreated = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timeCreated", "time_created", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // No mask bit here: gatewaySerial has no default path, so its absence is
                    // caught as a null at construction time.
                    gatewaySerial = stringAdapter.fromJson(reader)
                    if (gatewaySerial == null) {
                        throw JsonUtil.unexpectedNull("gatewaySerial", "gateway_serial",
                                reader)
                    }
                }

                4 -> {
                    // An explicit null still clears bit 4, so the decoded null replaces the
                    // constructor default rather than falling back to it.
                    scanDuration = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    deviceTemperature = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    scanCode = stringAdapter.fromJson(reader)
                    if (scanCode == null) {
                        throw JsonUtil.unexpectedNull("scanCode", "scan_code", reader)
                    }
                }

                7 -> {
                    deviceSerial = stringAdapter.fromJson(reader)
                    if (deviceSerial == null) {
                        throw JsonUtil.unexpectedNull("deviceSerial", "device_serial",
                                reader)
                    }
                }

                8 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    scanMode = scanModeAdapter.fromJson(reader)
                    if (scanMode == null) {
                        throw JsonUtil.unexpectedNull("scanMode", "scan_mode", reader)
                    }
                }

                10 -> {
                    scanBytes = stringAdapter.fromJson(reader)
                    if (scanBytes == null) {
                        throw JsonUtil.unexpectedNull("scanBytes", "scan_bytes", reader)
                    }
                }
            }
        }
        reader.endObject()

        // All properties with default values were present: use the primary constructor
        if (mask0 == 0xfffffec8.toInt()) {
            // The cleared bits are 0x1+0x2+0x4+0x10+0x20+0x100 = 0x137, and the inverse of that is
            // 0xfffffec8. When all six are cleared, apiVersion and eventId were read and
            // null-checked, so the casts to String cannot fail.
            return StreamsApiMessage.ScanEvent(
                apiVersion = apiVersion as String,
                eventId = eventId as String,
                timeCreated = timeCreated,
                gatewaySerial = gatewaySerial ?: throw
                JsonUtil.missingProperty("gatewaySerial", "gateway_serial", reader),
                scanDuration = scanDuration,
                deviceTemperature = deviceTemperature,
                scanCode = scanCode ?: throw JsonUtil.missingProperty("scanCode", "scan_code",
                    reader),
                deviceSerial = deviceSerial ?: throw JsonUtil.missingProperty("deviceSerial",
                    "device_serial", reader),
                deviceModel = deviceModel,
                scanMode = scanMode ?: throw JsonUtil.missingProperty("scanMode", "scan_mode",
                    reader),
                scanBytes = scanBytes ?: throw JsonUtil.missingProperty("scanBytes", "scan_bytes",
                    reader)
            )
        } else {
            // Reached when any defaultable key was absent. For example, with no device_model, bit
            // 0x100 stays set and mask0 is 0xffffffec8 with that bit added, namely 0xffffffc8. The
            // constructor is looked up by the full parameter list, followed by the Int mask and
            // the marker type.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: StreamsApiMessage.ScanEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                String::class.java, Double::class.javaObjectType, Float::class.javaObjectType,
                String::class.java,
                String::class.java, String::class.java, ScanMode::class.java, String::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cache the lookup. Two threads racing on the first call may both look it up, and
                // each stores a reference to the same constructor.
                constructorRef = it
            }
            // apiVersion, eventId or deviceModel may still be null here; their set bits in mask0
            // make the constructor use the defaults instead of these arguments. The trailing null
            // fills the marker parameter.
            return constructor.newInstance(
                apiVersion,
                eventId,
                timeCreated,
                gatewaySerial ?: throw JsonUtil.missingProperty("gatewaySerial",
                    "gateway_serial", reader),
                scanDuration,
                deviceTemperature,
                scanCode ?: throw JsonUtil.missingProperty("scanCode", "scan_code",
                    reader),
                deviceSerial ?: throw JsonUtil.missingProperty("deviceSerial",
                    "device_serial", reader),
                deviceModel,
                scanMode ?: throw JsonUtil.missingProperty("scanMode", "scan_mode",
                    reader),
                scanBytes ?: throw JsonUtil.missingProperty("scanBytes", "scan_bytes",
                    reader),
                mask0,
                null
            ) as StreamsApiMessage.ScanEvent
        }
    }

    override fun toJson(writer: JsonWriter, value: StreamsApiMessage.ScanEvent?) {
        if (value == null) {
            // This adapter never writes JSON null for the whole object; callers needing that must
            // use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written in this order, whether or not it held a default value on
        // decode.
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, value.apiVersion)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("time_created")
        longAdapter.toJson(writer, value.timeCreated)
        writer.name("gateway_serial")
        stringAdapter.toJson(writer, value.gatewaySerial)
        writer.name("scan_duration")
        // Whether a null scanDuration, deviceTemperature or deviceModel produces a key with null
        // or is dropped depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value.scanDuration)
        writer.name("device_temperature")
        nullableFloatAdapter.toJson(writer, value.deviceTemperature)
        writer.name("scan_code")
        stringAdapter.toJson(writer, value.scanCode)
        writer.name("device_serial")
        stringAdapter.toJson(writer, value.deviceSerial)
        writer.name("device_model")
        nullableStringAdapter.toJson(writer, value.deviceModel)
        writer.name("scan_mode")
        scanModeAdapter.toJson(writer, value.scanMode)
        writer.name("scan_bytes")
        stringAdapter.toJson(writer, value.scanBytes)
        writer.endObject()
    }
}
