/*
 * Turns objects into pretty-printed JSON and parses JSON back into a requested class through one
 * shared Gson instance. The listed value types are written as single strings (their value, or the
 * enum name for AdvertisingDeviceState) instead of nested objects. On output, a "customTags"
 * member is lifted into the top-level object.
 */
package de.valtalor.core.services.cloud.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * formatter to [String] kotlin objects.
 */
class CloudJsonFormatter : ICloudJsonFormatter {

    /**
     * These adapters are serializers only, so fromJson does not use them when reading.
     */
    private val gson = GsonBuilder()
        .setPrettyPrinting()
        .registerSimpleValueTypeAdapter<ScannerState> { it.value }
        .registerSimpleValueTypeAdapter<DisconnectReason> { it.value }
        .registerSimpleValueTypeAdapter<CloudEventType> { it.value }
        .registerSimpleValueTypeAdapter<DisplayRefreshType> { it.value }
        .registerSimpleValueTypeAdapter<DisplayTemplateId> { it.value }
        .registerSimpleValueTypeAdapter<WorkerFeedbackActionId> { it.value }
        .registerSimpleValueTypeAdapter<ReportType> { it.value }
        .registerSimpleValueTypeAdapter<PhotoFormatType> { it.value }
        .registerSimpleValueTypeAdapter<AdvertisingDeviceState> { it.name }
        .create()

    override fun toJson(obj: Any?): String {
        // Throws if obj does not serialize to an object (null gives JsonNull, for example).
        val jsonObject = gson.toJsonTree(obj).asJsonObject
        // custom tags are flattened into the top-level object
        jsonObject.remove("customTags")?.asJsonObject?.entrySet()?.forEach {
            // {"id":1,"customTags":{"a":"x"}} becomes {"id":1,"a":"x"}, and a tag whose key
            // already exists overwrites it.
            jsonObject.add(it.key, it.value)
        }
        return gson.toJson(jsonObject)
    }

    /**
     * Reified T supplies T::class.java, and noinline lets the lambda be stored in the serializer.
     */
    private inline fun <reified T> GsonBuilder.registerSimpleValueTypeAdapter(
        noinline getValue: (value: T) -> String
    ): GsonBuilder = registerTypeAdapter(T::class.java, SimpleValueSerializer(getValue))

    override fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    private class SimpleValueSerializer<T>(val getValue: (T) -> String) :
        JsonSerializer<T> {
        override fun serialize(
            obj: T?,
            type: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return if (obj != null) {
                JsonPrimitive(getValue(obj))
            } else {
                JsonNull.INSTANCE
            }
        }
    }
}
