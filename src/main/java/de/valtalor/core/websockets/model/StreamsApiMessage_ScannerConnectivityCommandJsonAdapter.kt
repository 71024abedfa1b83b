/*
 * Decodes a StreamsApiMessage.ScannerConnectivityCommand from JSON and encodes it back. fromJson
 * reads the five known keys in any order into nullable locals. It rejects explicit nulls for the
 * three required fields, then builds the object, failing if any of those three keys was absent.
 * connect and disconnect are optional and stay null when missing. toJson writes all five keys in a
 * fixed order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.internal.Util as JsonUtil
import de.valtalor.core.websockets.util.SingleToList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter used for serialization and deserialization of Scanner Connectivity
 * Command object.
 */
class StreamsApiMessage_ScannerConnectivityCommandJsonAdapter(moshi: Moshi) :
    JsonAdapter<StreamsApiMessage.ScannerConnectivityCommand>() {
    /**
     * The index returned by selectName follows this order, which the numbered branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id", "time_created",
            "connect", "disconnect")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "apiVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "timeCreated")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "connect")

    /**
     * Because the SingleToList qualifier is passed in the annotation set, Moshi looks up an
     * adapter registered for that qualifier instead of the plain List<String> adapter.
     */
    private val nullableListOfStringAtSingleToListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            setOf(SingleToList()), "disconnect")

    override fun toString(): String {
        // 66 is the exact result length: 21 characters of prefix, 44 of type name and 1
        // parenthesis.
        return StringBuilder(66)
            .append("GeneratedJsonAdapter(").append("StreamsApiMessage.ScannerConnectivityCommand")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): StreamsApiMessage.ScannerConnectivityCommand {
        var apiVersion: String? = null
        var eventId: String? = null
        // Declared nullable so that a missing time_created can be told apart from a real value;
        // this type needs no default mask.
        var timeCreated: Long? = null
        var connect: Boolean? = null
        var disconnect: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped with their values, so unknown fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required field fails right away; a repeated key keeps the
                // last value.
                0 -> apiVersion = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("apiVersion", "api_version",
                    reader)
                1 -> eventId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("eventId", "event_id",
                    reader)
                2 -> timeCreated = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "timeCreated", "time_created", reader
                )
                3 -> {
                    // Both an absent key and an explicit null leave connect as null.
                    connect = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    disconnect = nullableListOfStringAtSingleToListAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // missingProperty fires only for required keys that never appeared in the object.
        return StreamsApiMessage.ScannerConnectivityCommand(
            apiVersion = apiVersion ?: throw JsonUtil.missingProperty("apiVersion", "api_version",
                reader),
            eventId = eventId ?: throw JsonUtil.missingProperty("eventId", "event_id", reader),
            timeCreated = timeCreated ?: throw JsonUtil.missingProperty("timeCreated",
                "time_created", reader),
            connect = connect,
            disconnect = disconnect
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamsApiMessage.ScannerConnectivityCommand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written; null connect or disconnect values follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, value.apiVersion)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("time_created")
        longAdapter.toJson(writer, value.timeCreated)
        writer.name("connect")
        nullableBooleanAdapter.toJson(writer, value.connect)
        writer.name("disconnect")
        nullableListOfStringAtSingleToListAdapter.toJson(writer, value.disconnect)
        writer.endObject()
    }
}
