/*
 * Converts StreamsApiMessage.SetDataTagCommand to and from JSON with Moshi, using snake_case keys
 * for its six properties. fromJson collects values in any key order and clears bits 0 to 2 of
 * mask0 for the three defaulted properties it sees. It then calls the normal constructor when all
 * three are present, or else a reflectively found defaults constructor that takes the mask and is
 * cached in constructorRef. toJson emits all six keys in options order.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamsApiMessage_SetDataTagCommandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamsApiMessage.SetDataTagCommand>() {
    /**
     * The when branches in fromJson match positions in this list, so its order must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version",
            "event_id",
            "time_created",
            "gateway_serial",
            "tag_name",
            "tag_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeCreated")

  /**
   * This adapter is used only for tag_value, the one property here that may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tagValue")

  @Volatile
  private var constructorRef: Constructor<StreamsApiMessage.SetDataTagCommand>? = null

    override fun toString(): String = StringBuilder(57)
      .append("GeneratedJsonAdapter(").append("StreamsApiMessage.SetDataTagCommand")
        .append(')')
      .toString()

    override fun fromJson(reader: JsonReader): StreamsApiMessage.SetDataTagCommand {
      var apiVersion: String? = null
      var eventId: String? = null
      // The primitive long parameter of the defaults constructor needs a non-null placeholder when
      // time_created is absent.
      var timeCreated: Long? = 0L
      var gatewaySerial: String? = null
      var tagName: String? = null
      var tagValue: String? = null
      // Only bits 0, 1 and 2, for api_version, event_id and time_created, are ever cleared.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown keys are discarded together with their values.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            apiVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apiVersion", "api_version", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            eventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "event_id", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
              timeCreated = longAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("timeCreated", "time_created", reader)
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> gatewaySerial = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("gatewaySerial", "gateway_serial", reader)
          // tag_name has no mask bit, so its absence is reported only after the object is read.
          4 -> tagName = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("tagName", "tag_name", reader)
          // This leaves the mask unchanged, so an absent tag_value and an explicit null both reach
          // the constructor as null.
          5 -> tagValue = nullableStringAdapter.fromJson(reader)
        }
      }
      reader.endObject()
      // 0xfffffff8 is -1 with its low three bits cleared. For example, a message missing
      // time_created ends at 0xfffffffc and takes the reflective branch.
      if (mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
        return StreamsApiMessage.SetDataTagCommand(
              apiVersion as String,
              eventId as String,
              timeCreated as Long,
              gatewaySerial
                      ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
              tagName
                      ?: throw Util.missingProperty("tagName", "tag_name", reader),
              tagValue
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            StreamsApiMessage.SetDataTagCommand::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The constructor found or reused in this branch is stored for later decodes.
        this.constructorRef = localConstructor
        // mask0 and a null marker follow the six values; required-field checks run while the
        // arguments are built.
        return localConstructor.newInstance(
            apiVersion,
            eventId,
            timeCreated,
            gatewaySerial
                    ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
            tagName
                    ?: throw Util.missingProperty("tagName", "tag_name", reader),
            tagValue,
            mask0,
            null
        )
      }
    }

    /**
     * Passing null throws. Callers needing null output wrap this adapter with nullSafe, as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: StreamsApiMessage.SetDataTagCommand?) {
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
        writer.name("tag_value")
    nullableStringAdapter.toJson(writer, value_.tagValue)
        writer.endObject()
    }
}
