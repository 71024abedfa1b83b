/*
 * Converts a SetDataTagEvent to and from a JSON object whose snake_case keys are listed in
 * options, using String, Long and nullable adapters fetched once from Moshi at construction.
 * fromJson reads keys in any order into local variables and records in an int bit mask which
 * defaulted properties appeared. It then calls either the primary constructor or a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all eight properties
 * back under the same keys in a fixed order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StreamsApiMessage_SetDataTagEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamsApiMessage.SetDataTagEvent>() {
  /**
   * selectName returns indices in this order, so the when branches in fromJson depend on it;
   * reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id",
      "time_created", "gateway_serial", "tag_name", "tag_value", "tag_timestamp_key",
      "tag_timestamp_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeCreated")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tagValue")

  /**
   * Uses the boxed Long class so that this adapter's value type can hold null, unlike longAdapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "timestampValue")

  /**
   * Filled by the first fromJson call that needs the defaults constructor and reused afterwards;
   * Volatile makes the stored value visible to other threads, and concurrent first calls just
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StreamsApiMessage.SetDataTagEvent>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("StreamsApiMessage.SetDataTagEvent").append(')')
  }

  public override fun fromJson(reader: JsonReader): StreamsApiMessage.SetDataTagEvent {
    var apiVersion: String? = null
    var eventId: String? = null
    // Bit n of mask0 stands for constructor parameter n, so bits 0, 1, 2, 6 and 7 are cleared
    // below for apiVersion, eventId, timeCreated, timestampKey and timestampValue.
    var timeCreated: Long? = 0L
    var gatewaySerial: String? = null
    var tagName: String? = null
    var tagValue: String? = null
    var timestampKey: String? = null
    var timestampValue: Long? = null
    // Cleared bits mark properties with defaults that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiVersion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("apiVersion", "api_version", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          eventId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eventId", "event_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          timeCreated = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeCreated", "time_created", reader)
          mask0 = mask0 and 4.inv()
        }
        // gatewaySerial and tagName clear no bit, because both are required: an explicit JSON null
        // fails here, and an absent key fails later with missingProperty on either constructor
        // path.
        3 -> gatewaySerial = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gatewaySerial", "gateway_serial", reader)
        4 -> tagName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tagName", "tag_name", reader)

        // tagValue accepts null and clears no bit, so when the key is absent it is passed as null.
        5 -> tagValue = nullableStringAdapter.fromJson(reader)
        6 -> {
          timestampKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          timestampValue = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The key is skipped before its value, so an unknown key and its whole value, however
          // nested, are consumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -200 is -1 with 1+2+4+0x40+0x80 = 199 cleared, meaning all five defaulted keys were read;
    // if, say, tag_timestamp_key is missing, mask0 ends at -136 and the defaults path below is
    // taken. The casts that follow hold because each cleared bit came with a non-null assignment.
    if (mask0 == -200) {
      // All properties with defaults were present, so the primary constructor suffices.
      return StreamsApiMessage.SetDataTagEvent(
          apiVersion = apiVersion as String,
          eventId = eventId as String,
          timeCreated = timeCreated as Long,
          gatewaySerial = gatewaySerial ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
          tagName = tagName ?: throw Util.missingProperty("tagName", "tag_name", reader),
          tagValue = tagValue,
          timestampKey = timestampKey,
          timestampValue = timestampValue
          )
    }
    // Use the synthetic defaults constructor so absent properties get their default values.
    val localConstructor: Constructor<StreamsApiMessage.SetDataTagEvent> = this.constructorRef
        ?: StreamsApiMessage.SetDataTagEvent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The Kotlin defaults constructor takes the eight values, then mask0, whose still-set bits
    // make that parameter take its default, then a null marker; the values passed for absent
    // properties are ignored.
    return localConstructor.newInstance(
        apiVersion,
        eventId,
        timeCreated,
        gatewaySerial ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
        tagName ?: throw Util.missingProperty("tagName", "tag_name", reader),
        tagValue,
        timestampKey,
        timestampValue,
        mask0,
        null
        )
  }

  public override fun toJson(writer: JsonWriter, value_: StreamsApiMessage.SetDataTagEvent?) {
    // A null value is rejected rather than written as JSON null; nullSafe() wraps the adapter for
    // that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and the three nullable properties go through
    // the nullable adapters.
    writer.beginObject()
    writer.name("api_version")
    stringAdapter.toJson(writer, value_.apiVersion)
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("time_created")
    longAdapter.toJson(writer, value_.timeCreated)
    writer.name("gateway_serial")
    stringAdapter.toJson(writer, value_.gatewaySerial)
    writer.name("tag_name")
    stringAdapter.toJson(writer, value_.tagName)
    writer.name("tag_value")
    nullableStringAdapter.toJson(writer, value_.tagValue)
    writer.name("tag_timestamp_key")
    nullableStringAdapter.toJson(writer, value_.timestampKey)
    writer.name("tag_timestamp_value")
    nullableLongAdapter.toJson(writer, value_.timestampValue)
    writer.endObject()
  }
}
