/*
 * Converts ErrorEvent messages to and from JSON objects with snake_case keys through Moshi.
 * fromJson reads the object once, in any key order. It stores each known value in a local and, for
 * each property that has a constructor default, clears a bit in an int mask. It then calls the
 * primary constructor when every defaulted property was present, and otherwise calls a
 * defaults-aware constructor found by reflection and cached. toJson writes all nine keys in a
 * fixed order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.valtalor.core.websockets.model.StreamsApiMessage.ErrorEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class StreamsApiMessage_ErrorEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorEvent>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version", "time_created",
        "event_id", "event_reference_id", "error_severity", "error_message", "error_code",
        "device_serial", "gateway_serial")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "apiVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timeCreated")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eventReferenceId")

    private val errorSeverityAdapter: JsonAdapter<ErrorSeverity> =
        moshi.adapter(ErrorSeverity::class.java, emptySet(), "errorSeverity")

    private val nullableErrorCodeAdapter: JsonAdapter<ErrorCode?> =
        moshi.adapter(ErrorCode::class.java, emptySet(), "errorCode")

    @Volatile
    private var constructorRef: Constructor<ErrorEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"StreamsApiMessage.ErrorEvent"})"

    override fun fromJson(reader: JsonReader): ErrorEvent {
        // Starts at 0L rather than null so a primitive long can be handed to the reflective
        // constructor; if time_created is absent, its mask bit stays set and the constructor's
        // default replaces this 0.
        var timeCreated: Long? = 0L
        // All bits set means every defaulted parameter takes its default; bit 0 belongs to the
        // first constructor parameter, bit 1 to apiVersion, and so on in parameter order.
        var mask = -1
        var apiVersion: String? = null
        var eventId: String? = null
        var eventReferenceId: String? = null
        var errorSeverity: ErrorSeverity? = null
        var errorMessage: String? = null
        var errorCode: ErrorCode? = null
        var deviceSerial: String? = null
        var gatewaySerial: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values and ignored rather than failing
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws here, while an absent
                    // key is only noticed after the object ends.
                    apiVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apiVersion", "api_version", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                1 -> {
                    timeCreated = longAdapter.fromJson(reader) ?: throw unexpectedNull("timeCreated", "time_created", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                2 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                3 -> {
                    // Even an explicit null clears the bit, so a null in the JSON replaces the
                    // constructor default instead of falling back to it.
                    eventReferenceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                4 -> {
                    errorSeverity = errorSeverityAdapter.fromJson(reader) ?: throw unexpectedNull("errorSeverity", "error_severity", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                5 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                6 -> {
                    errorCode = nullableErrorCodeAdapter.fromJson(reader)
                    mask = mask and -129
                }
                7 -> deviceSerial = nullableStringAdapter.fromJson(reader)
                // gateway_serial has no default and so no mask bit; its presence is checked after
                // the loop, in both construction paths.
                8 -> gatewaySerial =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("gatewaySerial", "gateway_serial", reader)
            }
        }
        reader.endObject()
        // Every defaulted property was read, so only the first parameter keeps its default value
        if (mask == -0xff) {
            @Suppress("USELESS_CAST")
            return ErrorEvent(apiVersion = apiVersion as String, timeCreated = timeCreated as Long,
                eventId = eventId as String, eventReferenceId = eventReferenceId,
                errorSeverity = errorSeverity as ErrorSeverity, errorMessage = errorMessage, errorCode = errorCode,
                deviceSerial = deviceSerial,
                gatewaySerial = gatewaySerial ?: throw missingProperty("gatewaySerial", "gateway_serial", reader))
        }
        // Reached when a defaulted key was absent. For example, a payload with only api_version,
        // event_id, error_severity and gateway_serial clears bits 1, 3 and 5, leaving -43. The
        // parameter types must match the ErrorEvent constructor exactly, ending with the mask int
        // and the marker type, or the lookup throws NoSuchMethodException.
        val localConstructor = constructorRef ?: ErrorEvent::class.java.getDeclaredConstructor(StreamsApiException::class.java, String::class.java,
        Long::class.java, String::class.java, String::class.java, ErrorSeverity::class.java, String::class.java,
        ErrorCode::class.java, String::class.java, String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The first argument can be null because bit 0 of mask is still set, so the constructor
        // substitutes its default; the trailing null fills the marker parameter.
        val newInstance: ErrorEvent = localConstructor.newInstance(
            null,
            apiVersion as String?,timeCreated, eventId, eventReferenceId, errorSeverity, errorMessage, errorCode, deviceSerial, gatewaySerial ?: throw missingProperty("gatewaySerial", "gateway_serial", reader), mask, null
        )
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: ErrorEvent?) {
        // Writing a null ErrorEvent throws; wrapping the adapter with nullSafe() writes a JSON
        // null instead.
        val value_2 = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, value_2.apiVersion)
        writer.name("time_created")
        longAdapter.toJson(writer, value_2.timeCreated)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_2.eventId)
        writer.name("event_reference_id")
        // Null values still go through their adapters; whether they appear as JSON null or the key
        // is dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_2.eventReferenceId)
        writer.name("error_severity")
        errorSeverityAdapter.toJson(writer, value_2.errorSeverity)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value_2.errorMessage)
        writer.name("error_code")
        nullableErrorCodeAdapter.toJson(writer, value_2.errorCode)
        writer.name("device_serial")
        nullableStringAdapter.toJson(writer, value_2.deviceSerial)
        writer.name("gateway_serial")
        stringAdapter.toJson(writer, value_2.gatewaySerial)
        writer.endObject()
    }
}
