/*
 * Converts between JSON objects and DisplayCommand for Moshi, with the same scheme as the
 * ClearTagEvent adapter. fromJson matches keys by index, rejects null for non-null properties and
 * records read keys in a bit mask. It then picks the direct constructor or a cached reflective
 * defaults constructor. toJson writes all nine keys in options order. gateway_serial is the only
 * nullable property and has its own adapter.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.valtalor.core.websockets.model.StreamsApiMessage.DisplayCommand
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class StreamsApiMessage_DisplayCommandJsonAdapter(moshi: Moshi) :
  JsonAdapter<DisplayCommand>() {
  /**
   * selectName indices 0 to 8 follow this order and match the when branches; unknown keys give -1
   * and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id",
      "time_created", "time_validity_duration", "device_serial", "display_template_id",
      "display_refresh_type", "display_fields", "gateway_serial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "timeCreated")

  private val displayTemplateIdAdapter: JsonAdapter<DisplayTemplateId> =
      moshi.adapter(DisplayTemplateId::class.java, emptySet(), "displayTemplateId")

  private val displayRefreshTypeAdapter: JsonAdapter<DisplayRefreshType> =
      moshi.adapter(DisplayRefreshType::class.java, emptySet(), "displayRefreshType")

  /**
   * Built from the parameterized List<DisplayField> type, so Moshi supplies an adapter that also
   * converts each element rather than a raw list adapter.
   */
  private val listOfDisplayFieldAdapter: JsonAdapter<List<DisplayField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DisplayField::class.java),
      emptySet(), "displayFields")

  /**
   * Unlike stringAdapter this accepts JSON null, so an explicit null gateway_serial is read
   * without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gatewaySerial")

  /**
   * Volatile so a lookup stored by one thread is seen by others; concurrent first calls may each
   * look it up, and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<DisplayCommand>? = null

  /**
   * Capacity 54 is the exact length: 21 for the prefix, 32 for the type name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StreamsApiMessage.DisplayCommand").append(')') }

  public override fun fromJson(reader: JsonReader): DisplayCommand {
    var localConstructorRef = constructorRef
    var apiVersion: String? = null
    var eventId: String? = null
    // Placeholders for primitive slots; an absent key leaves its mask bit set, so the defaults
    // constructor ignores these zeros.
    var timeCreated: Long? = 0L
    var timeValidityDuration: Long? = 0L
    var deviceSerial: String? = null
    var displayTemplateId: DisplayTemplateId? = null
    var displayRefreshType: DisplayRefreshType? = null
    var displayFields: List<DisplayField>? = null
    var gatewaySerial: String? = null
    // Only bits 1, 2, 3, 6, 7 and 8 are ever cleared: one each for event_id, time_created,
    // time_validity_duration, display_refresh_type, display_fields and gateway_serial.
    // api_version, device_serial and display_template_id leave the mask alone and are checked at
    // construction instead.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          apiVersion = stringAdapter.fromJson(reader)
          if (apiVersion == null) {
            throw Util.unexpectedNull("apiVersion", "api_version", reader)
          }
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
        3 -> {
          timeValidityDuration = longAdapter.fromJson(reader)
          if (timeValidityDuration == null) {
            throw Util.unexpectedNull("timeValidityDuration", "time_validity_duration", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          deviceSerial = stringAdapter.fromJson(reader)
          if (deviceSerial == null) {
            throw Util.unexpectedNull("deviceSerial", "device_serial", reader)
          }
        }
        5 -> {
          displayTemplateId = displayTemplateIdAdapter.fromJson(reader)
          if (displayTemplateId == null) {
            throw Util.unexpectedNull("displayTemplateId", "display_template_id", reader)
          }
        }
        6 -> {
          displayRefreshType = displayRefreshTypeAdapter.fromJson(reader)
          if (displayRefreshType == null) {
            throw Util.unexpectedNull("displayRefreshType", "display_refresh_type", reader)
          }
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          displayFields = listOfDisplayFieldAdapter.fromJson(reader)
          if (displayFields == null) {
            throw Util.unexpectedNull("displayFields", "display_fields", reader)
          }
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // Bit 8 is cleared even for a null value, so an explicit null is passed on as null,
          // while an absent key leaves bit 8 set for the defaults constructor.
          gatewaySerial = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bits 1 to 3 gives 0xfffffff1 and clearing bits 6 to 8 gives
    // 0xfffffe31, so only an object with all six masked keys comes here. Without gateway_serial
    // the mask stays 0xffffff31 and reflection is used.
    if (mask == 0xfffffe31.toInt()) {
      // All parameters with reflection defaults are assigned, call the primary constructor
      @Suppress("UNCHECKED_CAST")
      return DisplayCommand(
        apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "api_version", reader),
        eventId = eventId as String,
        timeCreated = timeCreated!!,
        timeValidityDuration = timeValidityDuration!!,
        deviceSerial = deviceSerial ?:
            throw Util.missingProperty("deviceSerial", "device_serial", reader),
        displayTemplateId = displayTemplateId ?:
            throw Util.missingProperty("displayTemplateId", "display_template_id", reader),
        displayRefreshType = displayRefreshType as DisplayRefreshType,
        displayFields = displayFields as List<DisplayField>,
        gatewaySerial = gatewaySerial
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRefVal : Constructor<DisplayCommand>
      // Looked up only on the first call that needs defaults; the trailing Integer.TYPE and marker
      // parameters receive the mask and a null.
      if (localConstructorRef == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructorRef =
            DisplayCommand::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Long::class.java, Long::class.java, String::class.java, DisplayTemplateId::class.java,
        DisplayRefreshType::class.java, List::class.java, String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      localConstructorRefVal = localConstructorRef
      // Arguments follow the constructor's parameter order, and the same missing-property checks
      // as the direct branch run before the call.
      return localConstructorRefVal.newInstance(
          apiVersion ?: throw Util.missingProperty("apiVersion", "api_version", reader),
          eventId,
          timeCreated,
          timeValidityDuration,
          deviceSerial ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
          displayTemplateId ?:
              throw Util.missingProperty("displayTemplateId", "display_template_id", reader),
          displayRefreshType,
          displayFields,
          gatewaySerial,
          mask,
          null
      )
    }
  }

  /**
   * Writes all nine keys in options order; gateway_serial goes through nullableStringAdapter
   * because the property may be null.
   */
  public override fun toJson(writer: JsonWriter, value_: DisplayCommand?) {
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
    writer.name("time_validity_duration")
    longAdapter.toJson(writer, value_.timeValidityDuration)
    writer.name("device_serial")
    stringAdapter.toJson(writer, value_.deviceSerial)
    writer.name("display_template_id")
    displayTemplateIdAdapter.toJson(writer, value_.displayTemplateId)
    writer.name("display_refresh_type")
    displayRefreshTypeAdapter.toJson(writer, value_.displayRefreshType)
    writer.name("display_fields")
    listOfDisplayFieldAdapter.toJson(writer, value_.displayFields)
    writer.name("gateway_serial")
    nullableStringAdapter.toJson(writer, value_.gatewaySerial)
    writer.endObject()
  }}
