/*
 * Converts PhotoReportStatusEvent objects to and from JSON objects with Moshi, mapping thirteen
 * snake_case keys to constructor arguments. Reading walks the object once, matches each key to an
 * index through options, and hands each value to an adapter fetched from the Moshi instance when
 * this adapter is built. A bitmask records which of the four parameters with defaults were read.
 * If all four were read, the constructor is called directly; otherwise the synthetic defaults
 * constructor is looked up once, cached, and given the mask. Writing emits all thirteen keys in a
 * fixed order.
 */
package de.valtalor.core.websockets.model

import de.valtalor.core.model.ImageResolution
import de.valtalor.core.model.ReportStatus
import de.valtalor.core.websockets.model.StreamsApiMessage.PhotoReportStatusEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamsApiMessage_PhotoReportStatusEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhotoReportStatusEvent>() {
  /**
   * Each key's position here is the index selectName returns and the branch number in fromJson, so
   * reordering or inserting a key shifts every branch after it.
   */
  private val options: Options = Options.of("api_version", "event_id", "time_created",
      "device_serial", "gateway_serial", "resolution", "encoding_quality", "timeout",
      "report_status", "report_id", "report_title", "report_summary", "report_description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "apiVersion")

  /**
   * Built for the primitive long type and shared by time_created, encoding_quality and timeout.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "timeCreated")

  private val imageResolutionAdapter: JsonAdapter<ImageResolution> =
      moshi.adapter<ImageResolution>(ImageResolution::class.java, emptySet(), "resolution")

  private val reportStatusAdapter: JsonAdapter<ReportStatus> =
      moshi.adapter<ReportStatus>(ReportStatus::class.java, emptySet(), "status")

  /**
   * Shared by report_id, report_title, report_summary and report_description, the only properties
   * allowed to be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "reportId")

  /**
   * Caches the reflective constructor after the first object that lacks a defaulted key. Volatile
   * makes a stored reference visible to other threads, and a lookup repeated in a race stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PhotoReportStatusEvent>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("StreamsApiMessage.PhotoReportStatusEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): PhotoReportStatusEvent {
      // Every local starts unset, so after the loop a missing key can be told apart from one that
      // was read.
      var apiVersion: String? = null
      var eventId: String? = null
      // Starts at 0L rather than null because the reflective path passes this to a primitive long
      // parameter, where null would fail. An absent time_created keeps its mask bit set, so the
      // constructor substitutes its default for this placeholder.
      var timeCreated: Long? = 0L
      var deviceSerial: String? = null
      var gatewaySerial: String? = null
      var resolution: ImageResolution? = null
      var encodingQuality: Long? = null
      var timeout: Long? = null
      var status: ReportStatus? = null
      var reportId: String? = null
      var title: String? = null
      var summary: String? = null
      var description: String? = null
      // All 32 bits start set. Bit i stands for constructor parameter i and is cleared only when a
      // parameter with a default is read, so set bits mark parameters still needing their default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // api_version
                  apiVersion = stringAdapter.fromJson(reader)
                  // This fires only for an explicit JSON null. An absent api_version leaves the
                  // variable null and is filled by the default later.
                  if (apiVersion == null) {
                      throw Util.unexpectedNull("apiVersion", "api_version", reader)
                  }
                  // Clears bit 0, which stands for parameter 0, apiVersion.
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  // event_id
                  eventId = stringAdapter.fromJson(reader)
                  if (eventId == null) {
                      throw Util.unexpectedNull("eventId", "event_id", reader)
                  }
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  // time_created
                  timeCreated = longAdapter.fromJson(reader)
                  if (timeCreated == null) {
                      throw Util.unexpectedNull("timeCreated", "time_created", reader)
                  }
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              // device_serial clears no bit because it has no default. Its absence is reported
              // only after the whole object is read, through missingProperty.
              3 -> {
                  // device_serial
                  deviceSerial = stringAdapter.fromJson(reader)
                  if (deviceSerial == null) {
                      throw Util.unexpectedNull("deviceSerial", "device_serial",
                          reader)
                  }
              }
              4 -> {
                  // gateway_serial
                  gatewaySerial = stringAdapter.fromJson(reader)
                  if (gatewaySerial == null) {
                      throw Util.unexpectedNull("gatewaySerial", "gateway_serial",
                          reader)
                  }
              }
              5 -> {
                  // resolution
                  resolution = imageResolutionAdapter.fromJson(reader)
                  if (resolution == null) {
                      throw Util.unexpectedNull("resolution", "resolution", reader)
                  }
              }
              6 -> {
                  // encoding_quality
                  encodingQuality = longAdapter.fromJson(reader)
                  if (encodingQuality == null) {
                      throw Util.unexpectedNull("encodingQuality",
                          "encoding_quality", reader)
                  }
              }
              7 -> {
                  // timeout
                  timeout = longAdapter.fromJson(reader)
                  if (timeout == null) {
                      throw Util.unexpectedNull("timeout", "timeout", reader)
                  }
              }
              8 -> {
                  // report_status
                  status = reportStatusAdapter.fromJson(reader)
                  if (status == null) {
                      throw Util.unexpectedNull("status", "report_status", reader)
                  }
              }
              // Bit 9 (0x200) is tracked even though null is accepted. An explicit null clears the
              // bit and is kept, while an absent key leaves the default to the constructor.
              9 -> {
                  // report_id
                  reportId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffdff.toInt()
              }
              // Title, summary and description have no mask bit, so an absent key is passed on as
              // null.
              10 -> {
                  // report_title
                  title = nullableStringAdapter.fromJson(reader)
              }
              11 -> {
                  // report_summary
                  summary = nullableStringAdapter.fromJson(reader)
              }
              12 -> {
                  // report_description
                  description = nullableStringAdapter.fromJson(reader)
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue consumes the whole value, including any nested object or array, so
                  // the loop resumes at the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xfffffdf8 is all bits set except 0, 1, 2 and 9. For example, with every key present
      // except report_id, bit 9 stays set, giving 0xfffffff8. That fails this test and takes the
      // reflective path.
      if (mask0 == 0xfffffdf8.toInt()) {
          // All properties with default values were set, so invoke the constructor directly.
          @Suppress("UNCHECKED_CAST")
          return PhotoReportStatusEvent(
              apiVersion = apiVersion as String,
              eventId = eventId as String,
              timeCreated = timeCreated!!,
              deviceSerial = deviceSerial ?: throw Util.missingProperty("deviceSerial",
                  "device_serial", reader),
              gatewaySerial = gatewaySerial ?: throw Util.missingProperty("gatewaySerial",
                  "gateway_serial", reader),
              resolution = resolution ?: throw Util.missingProperty("resolution",
                  "resolution", reader),
              encodingQuality = encodingQuality ?: throw Util.missingProperty("encodingQuality",
                  "encoding_quality", reader),
              timeout = timeout ?: throw Util.missingProperty("timeout", "timeout",
                  reader),
              status = status ?: throw Util.missingProperty("status", "report_status",
                  reader),
              reportId = reportId,
              title = title,
              summary = summary,
              description = description
          )
      }
      // Reflectively looks up the constructor.
      var localConstructor: Constructor<PhotoReportStatusEvent>? = this.constructorRef
      if (localConstructor == null) {
        // Kotlin emits this extra constructor for classes with default parameters. It takes the
        // thirteen declared arguments, then an int mask and a DefaultConstructorMarker, which is
        // passed as null at index 14. The parameter types must match exactly, including primitive
        // long for positions 2, 6 and 7.
        localConstructor = PhotoReportStatusEvent::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Long::class.javaPrimitiveType,
              String::class.java, String::class.java, ImageResolution::class.java,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              ReportStatus::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          // Stored only after a successful lookup. A NoSuchMethodException from
          // getDeclaredConstructor propagates and leaves the cache empty.
          this.constructorRef = localConstructor
      }
      // Call the constructor, passing all arguments in
      return localConstructor.newInstance(
          apiVersion, // 0
          eventId, // 1
          timeCreated, // 2
          deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader), // 3
          gatewaySerial ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader), // 4
          resolution ?: throw Util.missingProperty("resolution", "resolution", reader), // 5
          encodingQuality ?: throw Util.missingProperty("encodingQuality", "encoding_quality", reader), // 6
          timeout ?: throw Util.missingProperty("timeout", "timeout", reader), // 7
          status ?: throw Util.missingProperty("status", "report_status", reader), // 8
          reportId, // 9
          title, // 10
          summary, // 11
          description, // 12
          mask0, // 13
          null // 14
          )
  }

  /**
   * Writes every property on each call, in the same order as options. Required values are written
   * through non-null adapters.
   */
  override fun toJson(writer: JsonWriter, value_: PhotoReportStatusEvent?) {
      // A top-level null is rejected rather than written. Callers needing null output wrap this
      // adapter with nullSafe, as the message says.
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
      writer.name("gateway_serial")
      stringAdapter.toJson(writer, value_.gatewaySerial)
      writer.name("resolution")
      imageResolutionAdapter.toJson(writer, value_.resolution)
      writer.name("encoding_quality")
      longAdapter.toJson(writer, value_.encodingQuality)
      writer.name("timeout")
      longAdapter.toJson(writer, value_.timeout)
      writer.name("report_status")
      reportStatusAdapter.toJson(writer, value_.status)
      writer.name("report_id")
      // Null optional fields are still passed to the writer. Whether the key then appears with a
      // JSON null depends on the writer's serializeNulls setting.
      nullableStringAdapter.toJson(writer, value_.reportId)
      writer.name("report_title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("report_summary")
      nullableStringAdapter.toJson(writer, value_.summary)
      writer.name("report_description")
      nullableStringAdapter.toJson(writer, value_.description)
      writer.endObject()
  }
}
