/*
 * Decodes and encodes the JSON form of StreamsApiMessage.ScannerStateEvent with Moshi, mapping
 * snake_case keys to its eight properties. fromJson reads keys in any order into local variables
 * and clears a bit in mask0 for each present property that has a constructor default. After the
 * object ends, it calls the normal constructor if all five defaulted properties were present.
 * Otherwise it calls the reflective defaults constructor, which is cached in constructorRef.
 * toJson writes all eight keys back in a fixed order through the same delegate adapters.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamsApiMessage_ScannerStateEventJsonAdapter (
    moshi: Moshi
) : JsonAdapter<StreamsApiMessage.ScannerStateEvent>() {
    /**
     * selectName returns the index of the key in this list, and the when branches in fromJson
     * match those indices, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version",
            "event_id",
            "time_created",
            "gateway_serial",
            "device_battery",
            "device_serial",
            "device_connected_state",
            "device_disconnect_reason")

  /**
   * This one String adapter reads and writes all four non-null string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "apiVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeCreated")

  /**
   * The boxed Integer type lets a JSON null decode to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deviceBattery")

  private val deviceConnectedStateAdapter: JsonAdapter<DeviceConnectedState> =
      moshi.adapter(DeviceConnectedState::class.java, emptySet(), "deviceConnectedState")

  private val nullableDeviceDisconnectReasonAdapter:
      JsonAdapter<DeviceDisconnectReason?> =
      moshi.adapter(DeviceDisconnectReason::class.java, emptySet(), "deviceDisconnectReason")

  @Volatile
  private var constructorRef: Constructor<StreamsApiMessage.ScannerStateEvent>? = null

    override fun toString(): String = StringBuilder(57)
      .append("GeneratedJsonAdapter(").append("StreamsApiMessage.ScannerStateEvent")
        .append(')')
      .toString()

    override fun fromJson(reader: JsonReader): StreamsApiMessage.ScannerStateEvent {
      var apiVersion: String? = null
      var eventId: String? = null
      // This starts at 0L, not null, because the defaults constructor takes a primitive long; when
      // time_created is absent, this placeholder is passed and the still-set mask bit tells the
      // constructor to use the default.
      var timeCreated: Long? = 0L
      var gatewaySerial: String? = null
      var deviceBattery: Int? = null
      var deviceSerial: String? = null
      var deviceConnectedState: DeviceConnectedState? = null
      var deviceDisconnectReason: DeviceDisconnectReason? = null
      // All bits start set. A bit still set when the constructor runs means "use the default" for
      // the parameter at that position. Only bits 0, 1, 2, 4 and 7 are ever cleared here.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown keys and their values are skipped. If a known key appears twice, the later
            // value overwrites the earlier one.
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
          // No mask bit is cleared here because this parameter has no default; an absent key is
          // only caught after the loop by missingProperty.
          3 -> gatewaySerial = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("gatewaySerial", "gateway_serial", reader)
          4 -> {
              deviceBattery = nullableIntAdapter.fromJson(reader)
              // The bit is cleared even when the value is JSON null, so an explicit null replaces
              // the default while an absent key keeps it.
              mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> deviceSerial = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("deviceSerial", "device_serial", reader)
          6 -> deviceConnectedState = deviceConnectedStateAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("deviceConnectedState",
                              "device_connected_state", reader)
          7 -> {
              deviceDisconnectReason = nullableDeviceDisconnectReasonAdapter.fromJson(reader)
              // Bit 7 matches this parameter's position, the eighth argument.
              mask0 = mask0 and 0xffffff7f.toInt()
          }
        }
      }
      reader.endObject()
      // 0xffffff68 is -1 with bits 0, 1, 2, 4 and 7 (0x97) cleared. For example, a message without
      // device_battery leaves bit 4 set, so mask0 is 0xffffff78 and the reflective branch runs.
      if (mask0 == 0xffffff68.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
        return StreamsApiMessage.ScannerStateEvent(
              apiVersion as String,
              eventId as String,
              timeCreated as Long,
              gatewaySerial
                      ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
              deviceBattery,
              deviceSerial
                      ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
              deviceConnectedState
                      ?: throw Util.missingProperty("deviceConnectedState",
                              "device_connected_state", reader),
              deviceDisconnectReason
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            StreamsApiMessage.ScannerStateEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
                Int::class.javaObjectType, String::class.java, DeviceConnectedState::class.java, DeviceDisconnectReason::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Every call in this branch stores the constructor, which may be the one already cached.
        this.constructorRef = localConstructor
        // The mask and a null marker follow the eight values. The missingProperty checks run while
        // the arguments are built, so required fields fail before the constructor is invoked.
        return localConstructor.newInstance(
            apiVersion,
            eventId,
            timeCreated,
            gatewaySerial
                    ?: throw Util.missingProperty("gatewaySerial", "gateway_serial", reader),
            deviceBattery,
            deviceSerial
                    ?: throw Util.missingProperty("deviceSerial", "device_serial", reader),
            deviceConnectedState
                    ?: throw Util.missingProperty("deviceConnectedState",
                            "device_connected_state", reader),
            deviceDisconnectReason,
            mask0,
            null
        )
      }
    }

    /**
     * A null value fails. Otherwise all eight keys are written in the same order as options, and
     * the two nullable properties go through their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: StreamsApiMessage.ScannerStateEvent?) {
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
        writer.name("device_battery")
    nullableIntAdapter.toJson(writer, value_.deviceBattery)
        writer.name("device_serial")
    stringAdapter.toJson(writer, value_.deviceSerial)
        writer.name("device_connected_state")
    deviceConnectedStateAdapter.toJson(writer, value_.deviceConnectedState)
        writer.name("device_disconnect_reason")
    nullableDeviceDisconnectReasonAdapter.toJson(writer, value_.deviceDisconnectReason)
        writer.endObject()
    }
}
