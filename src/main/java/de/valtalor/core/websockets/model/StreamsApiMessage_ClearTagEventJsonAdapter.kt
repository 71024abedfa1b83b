/*
 * Converts between JSON objects and ClearTagEvent for Moshi. fromJson matches keys by index,
 * rejects null values and records in a bit mask which of the first three constructor parameters
 * were read. It then calls the constructor directly, or calls a reflective defaults constructor
 * that is cached in constructorRef. gateway_serial and tag_name have no mask bit and must always
 * be present.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.valtalor.core.websockets.model.StreamsApiMessage.ClearTagEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class StreamsApiMessage_ClearTagEventJsonAdapter(moshi: Moshi) :
  JsonAdapter<ClearTagEvent>() {
  /**
   * selectName returns 0 for api_version through 4 for tag_name, matching the when branches, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id",
      "time_created", "gateway_serial", "tag_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "timeCreated")

  /**
   * Volatile so a lookup stored by one thread is seen by others; two threads may both look it up,
   * and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<ClearTagEvent>? = null

  /**
   * Capacity 53 is the exact length: 21 for the prefix, 31 for the type name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("StreamsApiMessage.ClearTagEvent").append(')') }

  public override fun fromJson(reader: JsonReader): ClearTagEvent {
    var localConstructorRef = constructorRef
    var apiVersion: String? = null
    var eventId: String? = null
    // Placeholder for the primitive slot; if time_created is absent its mask bit stays set and the
    // defaults constructor ignores this value.
    var timeCreated: Long? = 0L
    var gatewaySerial: String? = null
    var tagName: String? = null
    // A set bit tells the defaults constructor to use that parameter's default; reading
    // api_version, event_id and time_created clears bits 0, 1 and 2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiVersion = stringAdapter.fromJson(reader)
          if (apiVersion == null) {
            throw Util.unexpectedNull("apiVersion", "api_version", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          eventId = stringAdapter.fromJson(reader)
          if (eventId == null) {
            throw Util.unexpectedNull("eventId", "event_id", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          timeCreated = longAdapter.fromJson(reader)
          if (timeCreated == null) {
            throw Util.unexpectedNull("timeCreated", "time_created", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> gatewaySerial = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gatewaySerial", "gateway_serial", reader)
        4 -> tagName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tagName", "tag_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives -8, so only an object with all three masked keys lands
    // here; with event_id missing the mask is -6 and reflection is used.
    if (mask == -8) {
      // All parameters with reflection defaults are assigned, call the primary constructor
      @Suppress("UNCHECKED_CAST")
      return ClearTagEvent(
        apiVersion = apiVersion as String,
        eventId = eventId as String,
        timeCreated = timeCreated!!,
        gatewaySerial = gatewaySerial ?:
            throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
        tagName = tagName ?: throw Util.missingProperty("tagName", "tag_name", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRefVal : Constructor<ClearTagEvent>
      // Looked up on the first call that needs defaults; the trailing Integer.TYPE and marker
      // slots take the mask and a null.
      if (localConstructorRef == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructorRef =
            ClearTagEvent::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Long::class.java, String::class.java, String::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      localConstructorRefVal = localConstructorRef
      return localConstructorRefVal.newInstance(
          apiVersion,
          eventId,
          timeCreated,
          gatewaySerial ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
          tagName ?: throw Util.missingProperty("tagName", "tag_name", reader),
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, so output from here read back by fromJson reaches the
   * direct-constructor branch.
   */
  public override fun toJson(writer: JsonWriter, value_: ClearTagEvent?) {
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
    writer.name("gateway_serial")
    stringAdapter.toJson(writer, value_.gatewaySerial)
    writer.name("tag_name")
    stringAdapter.toJson(writer, value_.tagName)
    writer.endObject()
  }}
