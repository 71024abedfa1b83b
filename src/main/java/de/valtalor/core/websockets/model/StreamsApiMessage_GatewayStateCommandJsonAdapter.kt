/*
 * Converts GatewayStateCommand to and from a JSON object with the keys api_version, event_id and
 * time_created. All three properties are required and have no defaults, so fromJson needs no mask
 * and no reflection. It collects the keys in any order, skips unknown ones, checks that all three
 * were present, and calls the constructor directly. toJson writes the same three keys in a fixed
 * order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.valtalor.core.websockets.model.StreamsApiMessage.GatewayStateCommand
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class StreamsApiMessage_GatewayStateCommandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GatewayStateCommand>() {
    /**
     * Indices 0 to 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id",
            "time_created")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "apiVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timeCreated")

    override fun toString(): String = "GeneratedJsonAdapter(${"StreamsApiMessage.GatewayStateCommand"})"

    override fun fromJson(reader: JsonReader): GatewayStateCommand {
        var apiVersion: String? = null
        var eventId: String? = null
        var timeCreated: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null throws unexpectedNull
            // at once, whereas a missing key is reported only after the whole object has been
            // read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> apiVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apiVersion", "api_version",
                        reader)
                1 -> eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "event_id", reader)
                2 -> timeCreated = longAdapter.fromJson(reader) ?: throw unexpectedNull("timeCreated", "time_created",
                        reader)
            }
        }
        reader.endObject()
        // Checked in this order, so when several keys are missing the error names api_version
        // first.
        val apiVersion2 = apiVersion ?: throw missingProperty("apiVersion", "api_version", reader)
        val eventId2 = eventId ?: throw missingProperty("eventId", "event_id", reader)
        val timeCreated2 = timeCreated ?: throw missingProperty("timeCreated", "time_created", reader)
        return GatewayStateCommand(apiVersion2, eventId2, timeCreated2)
    }

    override fun toJson(writer: JsonWriter, value_: GatewayStateCommand?) {
        // A null command throws; wrap the adapter with nullSafe() to write a JSON null instead.
        val value_2 = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, value_2.apiVersion)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_2.eventId)
        writer.name("time_created")
        longAdapter.toJson(writer, value_2.timeCreated)
        writer.endObject()
    }
}
