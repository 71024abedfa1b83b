/*
 * Converts a ButtonPressEvent to and from a JSON object with six snake_case keys, using string,
 * long, nullable string and TriggerGesture adapters obtained from Moshi. fromJson collects each
 * key into a local and uses a bit mask to track which of the four defaultable fields were present.
 * The mask chooses between the plain constructor and a reflectively found defaults constructor,
 * which is cached in constructorRef after its first lookup. toJson writes the six keys back in a
 * fixed order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED")
class StreamsApiMessage_ButtonPressEventJsonAdapter(moshi: Moshi) : JsonAdapter<StreamsApiMessage.ButtonPressEvent>() {

    /**
     * JsonAdapter Helpers
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version",
            "event_id",
            "time_created",
            "gateway_serial",
            "device_serial",
            "trigger_gesture")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeCreated")

    /**
     * Only gateway_serial goes through this adapter, so it is the only key that may be JSON null
     * without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gatewaySerial")

    private val triggerGestureAdapter: JsonAdapter<TriggerGesture> = moshi.adapter(TriggerGesture::class.java, emptySet(), "triggerGesture")

    /**
     * Set on the first fromJson call that needs defaults; a racing thread may look up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StreamsApiMessage.ButtonPressEvent>? = null

    /**
     * 56 is the exact length of the result: 21 for the prefix, 34 for
     * StreamsApiMessage.ButtonPressEvent and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(")
            append("StreamsApiMessage.ButtonPressEvent")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StreamsApiMessage.ButtonPressEvent {
        var apiVersion: String? = null
        var eventId: String? = null
        // Starting at 0L rather than null lets the as Long cast succeed when time_created is
        // absent; the mask then makes the default apply.
        var timeCreated: Long? = 0L
        var gatewaySerial: String? = null
        var deviceSerial: String? = null
        var triggerGesture: TriggerGesture? = null
        // Bits cleared on read are 1 for api_version, 2 for event_id, 4 for time_created and 8 for
        // gateway_serial. A bit that is still set asks the defaults constructor for that
        // parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion", "api_version", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timeCreated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeCreated", "time_created", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // An explicit null still clears bit 8, so a present null stays null while an
                    // absent key falls back to the class default.
                    gatewaySerial = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Bits 16 and 32 for device_serial and trigger_gesture are never cleared; if
                    // either value is missing, missingProperty reports it when the object is
                    // built.
                    deviceSerial = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceSerial", "device_serial", reader)
                }
                5 -> {
                    triggerGesture = triggerGestureAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("triggerGesture", "trigger_gesture", reader)
                }
                // Unknown name, skip it
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared gives -1 − 15 = -16. For example, a message lacking only
        // gateway_serial leaves -8 and takes the reflective path.
        return if (mask == -16) {
            // All defaulted properties were read: use the positional constructor
            StreamsApiMessage.ButtonPressEvent(apiVersion as String, eventId as String, timeCreated as Long, gatewaySerial,
                    deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
                    triggerGesture ?: throw Util.missingProperty("triggerGesture", "trigger_gesture", reader))
        } else {
            // Look up the defaults constructor once and cache it
            val localConstructor: Constructor<StreamsApiMessage.ButtonPressEvent> = this.constructorRef
                    ?: StreamsApiMessage.ButtonPressEvent::class.java
                    .getDeclaredConstructor(String::class.java,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            TriggerGesture::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // Unread fields arrive as null or 0 with their mask bits set and are replaced by
            // defaults; the final null fills the marker parameter.
            localConstructor.newInstance(
                    apiVersion,
                    eventId,
                    timeCreated,
                    gatewaySerial,
                    deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
                    triggerGesture ?: throw Util.missingProperty("triggerGesture", "trigger_gesture", reader),
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws on a null event rather than writing JSON null; gateway_serial is handed to the
     * nullable adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, event: StreamsApiMessage.ButtonPressEvent?) {
        if (event == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, event.apiVersion)
        writer.name("event_id")
        stringAdapter.toJson(writer, event.eventId)
        writer.name("time_created")
        longAdapter.toJson(writer, event.timeCreated)
        writer.name("gateway_serial")
        nullableStringAdapter.toJson(writer, event.gatewaySerial)
        writer.name("device_serial")
        stringAdapter.toJson(writer, event.deviceSerial)
        writer.name("trigger_gesture")
        triggerGestureAdapter.toJson(writer, event.triggerGesture)
        writer.endObject()
    }
}
