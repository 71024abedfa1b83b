/*
 * Converts a photo report command between its JSON object form and its Kotlin object form. Reading
 * collects each known key into a local variable, rejects JSON nulls for required fields, and then
 * builds the object in one of two ways. If all three optional text fields were present, it calls
 * the constructor directly. Otherwise it calls a cached constructor by reflection, passing a bit
 * mask that marks which optional fields should take their declared defaults. Writing emits all
 * eleven keys in a fixed order, using the same delegate adapters.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.valtalor.core.model.ImageResolution
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Delegate adapters come from the supplied Moshi instance, so any custom adapter registered there
 * for ImageResolution is used here.
 */
public class StreamsApiMessage_PhotoReportCommandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamsApiMessage.PhotoReportCommand>() {
  /**
   * The position of each key in this list is the index that selectName returns, so the when
   * branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "api_version", "event_id", "time_created", "device_serial", "gateway_serial", "resolution",
      "encoding_quality", "timeout", "report_title", "report_summary", "report_description")

  /**
   * The last argument is only the property name passed to the adapter lookup; this one adapter
   * serves all four required string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "timeCreated")

  private val imageResolutionAdapter: JsonAdapter<ImageResolution> =
      moshi.adapter(ImageResolution::class.java, emptySet(), "resolution")

  /**
   * Serves the three optional report fields. Unlike stringAdapter, a JSON null from this adapter
   * is stored as-is rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * This starts empty and is filled on the first read that needs default values. Volatile makes a
   * stored constructor visible to other threads; if two threads look it up at the same time, each
   * gets a usable constructor.
   */
  @Volatile
  private var constructorRef: Constructor<StreamsApiMessage.PhotoReportCommand>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StreamsApiMessage.PhotoReportCommand").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): StreamsApiMessage.PhotoReportCommand {
    var apiVersion: String? = null
    var eventId: String? = null
    var timeCreated: Long? = null
    var deviceSerial: String? = null
    var gatewaySerial: String? = null
    var resolution: ImageResolution? = null
    var encodingQuality: Long? = null
    var timeout: Long? = null
    var title: String? = null
    var summary: String? = null
    var description: String? = null
    // Starts with every bit set. Bits 0x100, 0x200 and 0x400 stand for title, summary and
    // description and are cleared when the matching key is read. A set bit tells the defaults
    // constructor to use that parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means the key is not in options; both the name and its value are skipped, so
      // unknown keys are ignored rather than rejected.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          apiVersion = stringAdapter.fromJson(reader)
          // A required key that is present but null fails here with unexpectedNull. A key that is
          // absent is only detected after the loop, by missingProperty.
          if (apiVersion == null) {
              throw JsonUtil.unexpectedNull("apiVersion", "api_version",
                  reader)}
        }
        1 -> {
          eventId = stringAdapter.fromJson(reader)
          if (eventId == null) {
              throw JsonUtil.unexpectedNull("eventId", "event_id", reader)}
        }
        2 -> {
          timeCreated = longAdapter.fromJson(reader)
          if (timeCreated == null) {
              throw JsonUtil.unexpectedNull("timeCreated", "time_created", reader)}
        }
        3 -> {
          deviceSerial = stringAdapter.fromJson(reader)
          if (deviceSerial == null) {
              throw JsonUtil.unexpectedNull("deviceSerial", "device_serial",
                  reader)}
        }
        4 -> {
          gatewaySerial = stringAdapter.fromJson(reader)
          if (gatewaySerial == null) {
              throw JsonUtil.unexpectedNull("gatewaySerial", "gateway_serial",
                  reader)}
        }
        5 -> {
          resolution = imageResolutionAdapter.fromJson(reader)
          if (resolution == null) {
              throw JsonUtil.unexpectedNull("resolution", "resolution", reader)}
        }
        6 -> {
          encodingQuality = longAdapter.fromJson(reader)
          if (encodingQuality == null) {
              throw JsonUtil.unexpectedNull("encodingQuality", "encoding_quality",
                  reader)}
        }
        7 -> {
          timeout = longAdapter.fromJson(reader)
          if (timeout == null) {
              throw JsonUtil.unexpectedNull("timeout", "timeout", reader)}
        }
        8 -> {
          title = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null keeps
          // the field null instead of replacing it with the default.
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffff8ff is -1 with the three optional bits cleared. For example, if only report_title was
    // read, mask0 is 0xfffffeff, so the reflective path runs and summary and description take
    // their defaults.
    return if (mask0 == 0xfffff8ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StreamsApiMessage.PhotoReportCommand(
          apiVersion = apiVersion ?: throw JsonUtil.missingProperty("apiVersion",
              "api_version", reader),
          eventId = eventId ?: throw JsonUtil.missingProperty("eventId", "event_id", reader),
          timeCreated = timeCreated ?: throw JsonUtil.missingProperty("timeCreated",
              "time_created", reader),
          deviceSerial = deviceSerial ?: throw JsonUtil.missingProperty("deviceSerial",
              "device_serial", reader),
          gatewaySerial = gatewaySerial ?: throw JsonUtil.missingProperty("gatewaySerial",
              "gateway_serial", reader),
          resolution = resolution ?: throw JsonUtil.missingProperty("resolution", "resolution",
              reader),
          encodingQuality = encodingQuality ?: throw JsonUtil.missingProperty("encodingQuality",
              "encoding_quality", reader),
          timeout = timeout ?: throw JsonUtil.missingProperty("timeout", "timeout", reader),
          title = title,
          summary = summary,
          description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<StreamsApiMessage.PhotoReportCommand> =
          this.constructorRef ?:
          StreamsApiMessage.PhotoReportCommand::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
          ImageResolution::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order of the lookup above: the eleven fields, then mask0,
      // then null for the marker parameter. Required fields are still checked here, so a missing
      // one throws before the constructor is called.
      localConstructor.newInstance(
          apiVersion ?: throw JsonUtil.missingProperty("apiVersion", "api_version", reader),
          eventId ?: throw JsonUtil.missingProperty("eventId", "event_id", reader),
          timeCreated ?: throw JsonUtil.missingProperty("timeCreated", "time_created",
              reader),
          deviceSerial ?: throw JsonUtil.missingProperty("deviceSerial", "device_serial",
              reader),
          gatewaySerial ?: throw JsonUtil.missingProperty("gatewaySerial", "gateway_serial",
              reader),
          resolution ?: throw JsonUtil.missingProperty("resolution", "resolution", reader),
          encodingQuality ?: throw JsonUtil.missingProperty("encodingQuality", "encoding_quality",
              reader),
          timeout ?: throw JsonUtil.missingProperty("timeout", "timeout", reader),
          title,
          summary,
          description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StreamsApiMessage.PhotoReportCommand?) {
    // Only non-null values are accepted. Wrapping the adapter with nullSafe writes JSON null
    // instead of throwing.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional fields are always passed to the writer, even when null. Whether a null pair
    // actually appears in the output depends on the writer's null handling.
    writer.beginObject()
    writer.name("api_version")
    stringAdapter.toJson(writer, value_.apiVersion)
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("time_created")
    longAdapter.toJson(writer, value_.timeCreated)
    writer.name("device_serial")
    stringAdapter.toJson(writer, value_.deviceSerial)
    writer.name("gateway_serial")
    stringAdapter.toJson(writer, value_.gatewaySerial)
    writer.name("resolution")
    imageResolutionAdapter.toJson(writer, value_.resolution)
    writer.name("encoding_quality")
    longAdapter.toJson(writer, value_.encodingQuality)
    writer.name("timeout")
    longAdapter.toJson(writer, value_.timeout)
    writer.name("report_title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("report_summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("report_description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
