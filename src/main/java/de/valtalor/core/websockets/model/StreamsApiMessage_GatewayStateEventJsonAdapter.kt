/*
 * Converts GatewayStateEvent to and from a JSON object with snake_case keys, reading
 * device_connected_list through a Moshi list adapter for Device. fromJson records each present
 * defaulted property by clearing its bit in an int mask. With the full set present it calls the
 * primary constructor; otherwise it passes the mask to a defaults-aware constructor found by
 * reflection and cached in a volatile field. gateway_serial has no default and must be present on
 * either path. toJson writes all seven keys in a fixed order.
 */
package de.valtalor.core.websockets.model

import de.valtalor.core.model.DeviceVisibilityInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.valtalor.core.websockets.model.StreamsApiMessage.GatewayStateEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class StreamsApiMessage_GatewayStateEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GatewayStateEvent>() {
    /**
     * The index of each key here is what selectName returns, so this order and the when branches
     * in fromJson must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_version", "event_id",
        "time_created", "gateway_serial", "gateway_app_version", "device_connected_list", "event_reference_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "apiVersion")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timeCreated")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gatewayAppVersion")

    /**
     * Built with Types.newParameterizedType so that the element type Device reaches Moshi, which
     * then decodes each list element with its Device adapter.
     */
    private val listOfDeviceAdapter: JsonAdapter<List<Device>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Device::class.java),
            emptySet(), "deviceConnectedList")

    /**
     * Filled on the first read that needs the reflective path; a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GatewayStateEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"StreamsApiMessage.GatewayStateEvent"})"

    override fun fromJson(reader: JsonReader): GatewayStateEvent {
        // 0L rather than null so a primitive long can be passed reflectively; if time_created is
        // absent, its bit stays set and the constructor default wins.
        var timeCreated: Long? = 0L
        // Bit 0 belongs to the first constructor parameter. Bits 1 to 3 belong to apiVersion,
        // eventId and timeCreated, bit 4 to gatewaySerial, which is never cleared, and bits 5 to 7
        // to the remaining properties.
        var mask = -1
        var apiVersion: String? = null
        var eventId: String? = null
        var gatewaySerial: String? = null
        var gatewayAppVersion: String? = null
        var deviceConnectedList: List<Device>? = null
        var eventReferenceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apiVersion", "api_version", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                1 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "event_id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                2 -> {
                    timeCreated = longAdapter.fromJson(reader) ?: throw unexpectedNull("timeCreated", "time_created", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                // No mask bit is cleared here, since gatewaySerial has no default; its presence is
                // checked after the object closes.
                3 -> gatewaySerial =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("gatewaySerial", "gateway_serial", reader)
                4 -> {
                    gatewayAppVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                5 -> {
                    // The list may be absent, in which case the constructor default applies, but
                    // an explicit null throws.
                    deviceConnectedList = listOfDeviceAdapter.fromJson(reader) ?: throw unexpectedNull("deviceConnectedList",
                        "device_connected_list", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                6 -> {
                    // An explicit null still clears the bit, so null replaces the default rather
                    // than falling back to it.
                    eventReferenceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so only the first parameter keeps its default value
        if (mask == -239) {
            @Suppress("USELESS_CAST")
            return GatewayStateEvent(apiVersion = apiVersion as String, eventId = eventId as String,
                timeCreated = timeCreated as Long,
                gatewaySerial = gatewaySerial ?: throw missingProperty("gatewaySerial", "gateway_serial", reader),
                gatewayAppVersion = gatewayAppVersion, deviceConnectedList = deviceConnectedList as List<Device>,
                eventReferenceId = eventReferenceId)
        }
        // For example, a payload lacking only gateway_app_version leaves bit 5 set, giving -207,
        // and lands here. The parameter types must match the GatewayStateEvent constructor
        // exactly, including the trailing mask int and marker type.
        val localConstructor = constructorRef ?: GatewayStateEvent::class.java.getDeclaredConstructor(DeviceVisibilityInfo::class.java, String::class.java,
        String::class.java, Long::class.java, String::class.java, String::class.java, List::class.java,
        String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The leading null is accepted for the DeviceVisibilityInfo parameter because bit 0 stays
        // set and the constructor substitutes its default; the final null fills the marker
        // parameter.
        val newInstance: GatewayStateEvent = localConstructor.newInstance(
            null,
            apiVersion as String?, eventId, timeCreated, gatewaySerial ?: throw missingProperty("gatewaySerial", "gateway_serial", reader),
            gatewayAppVersion, deviceConnectedList, eventReferenceId, mask, null
        )
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: GatewayStateEvent?) {
        // A null event throws; wrap the adapter with nullSafe() to write a JSON null instead.
        val value_2 = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("api_version")
        stringAdapter.toJson(writer, value_2.apiVersion)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_2.eventId)
        writer.name("time_created")
        longAdapter.toJson(writer, value_2.timeCreated)
        writer.name("gateway_serial")
        stringAdapter.toJson(writer, value_2.gatewaySerial)
        writer.name("gateway_app_version")
        // Null values still go through their adapters; whether the key appears with null or is
        // dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_2.gatewayAppVersion)
        writer.name("device_connected_list")
        listOfDeviceAdapter.toJson(writer, value_2.deviceConnectedList)
        writer.name("event_reference_id")
        nullableStringAdapter.toJson(writer, value_2.eventReferenceId)
        writer.endObject()
    }
}
