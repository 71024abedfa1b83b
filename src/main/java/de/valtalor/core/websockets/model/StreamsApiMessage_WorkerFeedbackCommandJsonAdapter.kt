/*
 * Converts a WorkerFeedbackCommand to and from a JSON object with five snake_case keys, reusing
 * String, Long and FeedbackActionId adapters fetched from Moshi at construction. No property has a
 * default, so fromJson collects the values in any order and passes them straight to the primary
 * constructor, with no bit mask or reflection. Every key is required when reading, and toJson
 * writes all five in a fixed order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StreamsApiMessage_WorkerFeedbackCommandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamsApiMessage.WorkerFeedbackCommand>() {
  /**
   * selectName returns indices in this order, which numbers the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id",
      "time_created", "device_serial", "feedback_action_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeCreated")

  /**
   * Resolved through Moshi, so whichever adapter is registered for FeedbackActionId decides its
   * JSON form.
   */
  private val feedbackActionIdAdapter: JsonAdapter<FeedbackActionId> =
      moshi.adapter(FeedbackActionId::class.java, emptySet(), "feedbackActionId")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("StreamsApiMessage.WorkerFeedbackCommand").append(')')
  }

  public override fun fromJson(reader: JsonReader): StreamsApiMessage.WorkerFeedbackCommand {
    var apiVersion: String? = null
    var eventId: String? = null
    // Every local starts as null so that a missing key can be detected after the loop.
    var timeCreated: Long? = null
    var deviceSerial: String? = null
    var feedbackActionId: FeedbackActionId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key fails at once with unexpectedNull, naming both the
        // Kotlin property and the JSON key; a repeated key keeps its last value.
        0 -> apiVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("apiVersion", "api_version", reader)
        1 -> eventId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eventId", "event_id", reader)
        2 -> timeCreated = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeCreated", "time_created", reader)
        3 -> deviceSerial = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceSerial", "device_serial", reader)
        4 -> feedbackActionId = feedbackActionIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("feedbackActionId", "feedback_action_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed along with their whole value, so extra fields in a message
          // do not cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each key that never appeared throws missingProperty here, checked in parameter order, so the
    // first missing one is reported.
    return StreamsApiMessage.WorkerFeedbackCommand(
        apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "api_version", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
        timeCreated = timeCreated ?: throw Util.missingProperty("timeCreated", "time_created", reader),
        deviceSerial = deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
        feedbackActionId = feedbackActionId ?: throw Util.missingProperty("feedbackActionId", "feedback_action_id", reader)
        )
  }

  public override
      fun toJson(writer: JsonWriter, value_: StreamsApiMessage.WorkerFeedbackCommand?) {
    // A null command is rejected rather than written as JSON null; nullSafe() wraps the adapter
    // for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_version")
    stringAdapter.toJson(writer, value_.apiVersion)
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("time_created")
    longAdapter.toJson(writer, value_.timeCreated)
    writer.name("device_serial")
    stringAdapter.toJson(writer, value_.deviceSerial)
    writer.name("feedback_action_id")
    feedbackActionIdAdapter.toJson(writer, value_.feedbackActionId)
    writer.endObject()
  }
}
