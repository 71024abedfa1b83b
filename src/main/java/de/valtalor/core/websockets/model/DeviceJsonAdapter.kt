/*
 * Reads and writes Device JSON. fromJson matches keys by index against a fixed options list and
 * records which properties were seen in a bit mask. When all five are present, it calls the normal
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor through reflection,
 * passing the mask so that missing parameters take their declared defaults. toJson always writes
 * all five keys, with nulls written as-is by the nullable adapters.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.valtalor.core.model.deviceinfo.DeviceInfo
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    /**
     * The order here defines the indices returned by selectName, so the when branches in fromJson
     * must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "device_serial",
            "device_battery_level",
            "device_firmware_version",
            "device_model",
            "device_manufacturer"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceSerial")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceBatteryLevel")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceFirmwareVersion")

    @Volatile
    private var constructorRef: Constructor<Device>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Device)"

    override fun fromJson(reader: JsonReader): Device {
        var deviceSerial: String? = null
        var deviceBatteryLevel: Int? = null
        var deviceFirmwareVersion: String? = null
        var deviceModel: String? = null
        var deviceManufacturer: String? = null
        // A set bit marks a constructor parameter that falls back to its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1; skipping both name and value keeps the reader aligned on the
            // next property.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceSerial = stringAdapter.fromJson(reader)
                    // Only device_serial rejects an explicit JSON null; the other three string
                    // fields and the battery level accept it.
                    if (deviceSerial == null) {
                        throw JsonUtil.unexpectedNull("deviceSerial", "device_serial", reader)
                    }
                    // Bit 0 belongs to the deviceInfo parameter, which JSON never supplies, so the
                    // JSON properties occupy bits 1 to 5.
                    mask = mask and 0b10.inv()
                }
                1 -> {
                    deviceBatteryLevel = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                2 -> {
                    deviceFirmwareVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                3 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                4 -> {
                    deviceManufacturer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }
            }
        }
        reader.endObject()

        // All JSON properties were present, only deviceInfo keeps its default
        if (mask == 0b111110.inv()) {
            return Device(
                deviceSerial = deviceSerial as String,
                deviceBatteryLevel = deviceBatteryLevel,
                deviceFirmwareVersion = deviceFirmwareVersion,
                deviceModel = deviceModel,
                deviceManufacturer = deviceManufacturer
            )
        } else {
            // For example, JSON with only device_serial and device_model clears bits 1 and 4. Bits
            // 2, 3 and 5 stay set, so the mask differs from the all-present value and this path
            // runs. Battery level then defaults to null, and firmware, model-less fields and
            // manufacturer default from a null deviceInfo.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The synthetic constructor takes the six declared parameters, then an int mask
                // and a marker. Caching it in a volatile field means concurrent first calls may
                // each look it up, and the results are interchangeable.
                localConstructorRef = Device::class.java.getDeclaredConstructor(
                    DeviceInfo::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // A missing deviceSerial is passed as null, but its set mask bit makes the constructor
            // use the default, which is an empty string because deviceInfo is null.
            return localConstructorRef.newInstance(
                null,
                deviceSerial,
                deviceBatteryLevel,
                deviceFirmwareVersion,
                deviceModel,
                deviceManufacturer,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Device?) {
        // A null Device is rejected; callers must use nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("device_serial")
        stringAdapter.toJson(writer, value_.deviceSerial)
        writer.name("device_battery_level")
        nullableIntAdapter.toJson(writer, value_.deviceBatteryLevel)
        writer.name("device_firmware_version")
        nullableStringAdapter.toJson(writer, value_.deviceFirmwareVersion)
        writer.name("device_model")
        nullableStringAdapter.toJson(writer, value_.deviceModel)
        writer.name("device_manufacturer")
        nullableStringAdapter.toJson(writer, value_.deviceManufacturer)
        writer.endObject()
    }
}
