/*
 * Reads and writes a ButtonBlockingCommand as a JSON object with snake_case keys, handing each
 * value to an adapter obtained from the Moshi instance at construction. fromJson walks the object
 * once. It stores each known key in a local and clears one bit of mask for every defaultable field
 * it sees. After the loop the mask chooses between the plain constructor and a cached reflective
 * constructor that fills in defaults. toJson writes all eight keys back in a fixed order, and the
 * cached constructor is the only mutable state.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED")
class StreamsApiMessage_ButtonBlockingCommandJsonAdapter(moshi: Moshi) : JsonAdapter<StreamsApiMessage.ButtonBlockingCommand>() {

    /**
     * JsonAdapter Helpers
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version",
            "event_id",
            "time_created",
            "device_serial",
            "time_validity_duration",
            "trigger_block_gesture_list",
            "trigger_unblock_gesture_list",
            "trigger_block_state")

    /**
     * Serves all three non-null string fields, api_version, event_id and device_serial, not just
     * apiVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiVersion")

    /**
     * Requested with the primitive long type so the one adapter serves both time_created and
     * time_validity_duration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeCreated")

    /**
     * One List<TriggerGesture> adapter handles both the block and the unblock gesture lists.
     */
    private val listOfTriggerGestureAdapter: JsonAdapter<List<TriggerGesture>> = moshi.adapter(Types.newParameterizedType(List::class.java, TriggerGesture::class.java),
            emptySet(),
            "triggerBlockGestureList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "triggerBlockState")

    /**
     * Holds the defaults constructor found by the first fromJson call that needs it, and is
     * volatile so other threads see the stored reference. Two threads racing here may each look it
     * up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StreamsApiMessage.ButtonBlockingCommand>? = null

    /**
     * The capacity 61 is the exact length of the result: 21 characters for the prefix, 39 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(61) {
            append("GeneratedJsonAdapter(")
            append("StreamsApiMessage.ButtonBlockingCommand")
            append(')')
        }
    }

    /**
     * Throws when a present key holds JSON null, or when device_serial or trigger_block_state is
     * absent. Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StreamsApiMessage.ButtonBlockingCommand {
        var apiVersion: String? = null
        var eventId: String? = null
        // The long locals start at 0L instead of null, so the later as Long casts succeed even
        // when the key was missing; the mask then decides whether that 0 is used.
        var timeCreated: Long? = 0L
        var deviceSerial: String? = null
        var timeValidityDuration: Long? = 0L
        var triggerBlockGestureList: List<TriggerGesture>? = null
        var triggerUnblockGestureList: List<TriggerGesture>? = null
        var triggerBlockState: Boolean? = null
        // All bits set means every defaultable parameter still needs its default. Each read clears
        // its bit: 1 for api_version, 2 for event_id, 4 for time_created, 16 for
        // time_validity_duration, and 32 and 64 for the two gesture lists.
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

                // No mask bit is cleared for device_serial or trigger_block_state, so bits 8 and
                // 128 stay set; if either key is absent, missingProperty reports it when the
                // object is built.
                3 -> {
                    deviceSerial = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deviceSerial", "device_serial", reader)
                }

                4 -> {
                    timeValidityDuration = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeValidityDuration", "time_validity_duration", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    triggerBlockGestureList = listOfTriggerGestureAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("triggerBlockGestureList", "trigger_block_gesture_list", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    triggerUnblockGestureList = listOfTriggerGestureAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("triggerUnblockGestureList", "trigger_unblock_gesture_list", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    triggerBlockState = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("triggerBlockState", "trigger_block_state", reader)
                }

                // Unknown name, skip it
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2, 4, 16, 32 and 64 from -1 gives -1 − 119 = -120, so this holds only
        // when all six defaultable keys appeared. For any other mask, the reflective branch is
        // taken.
        return if (mask == -120) {
            // All defaulted properties were read: use the positional constructor
            StreamsApiMessage.ButtonBlockingCommand(apiVersion as String, eventId as String, timeCreated as Long,
                    deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
                    timeValidityDuration as Long,
                    triggerBlockGestureList as List<TriggerGesture>,
                    triggerUnblockGestureList as List<TriggerGesture>,
                    triggerBlockState ?: throw Util.missingProperty("triggerBlockState", "trigger_block_state", reader)
                    )
        } else {
            // Look up the defaults constructor once and cache it
            val localConstructor: Constructor<StreamsApiMessage.ButtonBlockingCommand> = this.constructorRef
                    ?: StreamsApiMessage.ButtonBlockingCommand::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }

            // Parameters whose mask bit is still set are passed as null or 0 and replaced by the
            // class defaults. The trailing null fills the marker parameter that separates this
            // constructor from the public one.
            localConstructor.newInstance(
                    apiVersion,
                    eventId,
                    timeCreated,
                    deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
                    timeValidityDuration,
                    triggerBlockGestureList,
                    triggerUnblockGestureList,
                    triggerBlockState ?: throw Util.missingProperty("triggerBlockState", "trigger_block_state", reader),
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws on a null command instead of writing JSON null. Every property is written, including
     * ones that were defaulted on read, so a round trip makes the defaults explicit.
     */
    override fun toJson(writer: JsonWriter, command: StreamsApiMessage.ButtonBlockingCommand?) {
        if (command == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, command.apiVersion)
        writer.name("event_id")
        stringAdapter.toJson(writer, command.eventId)
        writer.name("time_created")
        longAdapter.toJson(writer, command.timeCreated)
        writer.name("device_serial")
        stringAdapter.toJson(writer, command.deviceSerial)
        writer.name("time_validity_duration")
        longAdapter.toJson(writer, command.timeValidityDuration)
        writer.name("trigger_block_gesture_list")
        listOfTriggerGestureAdapter.toJson(writer, command.triggerBlockGestureList)
        writer.name("trigger_unblock_gesture_list")
        listOfTriggerGestureAdapter.toJson(writer, command.triggerUnblockGestureList)
        writer.name("trigger_block_state")
        booleanAdapter.toJson(writer, command.triggerBlockState)
        writer.endObject()
    }
}
