/*
 * Builds one batch from a list of cloud events. Each event is formatted to JSON and parsed back
 * into nested maps and lists. Every key whose value is equal in all events is then moved out of
 * the per-event maps into one shared map.
 */
package app.cloud

import de.valtalor.core.services.cloud.model.CloudBatchEvent
import de.valtalor.core.services.cloud.model.CloudEvent
import de.valtalor.core.services.cloud.model.ICloudJsonFormatter
import org.json.JSONArray
import org.json.JSONObject

class DefaultCloudBatchBuilder(
    private val jsonFormatter: ICloudJsonFormatter,
) : BatchFactory {
    /**
     * An array [a, b] is rebuilt as {"0": a, "1": b}, converted recursively, and its values are
     * kept as a list; JSONObject.NULL becomes null.
     */
    private fun jsonToMap(jsonObject: JSONObject): Map<String, Any?> {
        val map = jsonObject.keys().asSequence().associateWith { key ->
            jsonObject.get(key).let { value ->
                when (value) {
                    is JSONObject -> jsonToMap(value)
                    is JSONArray -> value.let {
                        (0 until it.length()).associate { index ->
                            index.toString() to it.get(index)
                        }
                    }.let(::JSONObject).let(::jsonToMap)
                        .values.toList()

                    JSONObject.NULL -> null
                    else -> value
                }
            }
        }
        return map
    }

    override fun createBatch(messages: List<CloudEvent>): CloudBatchEvent {
        val sharedFields = mutableMapOf<String, Any?>()
        val jsonFromEvents = messages.map {
            jsonFormatter.toJson(it)
        }
        val uniqueFields = jsonFromEvents.map {
            jsonToMap(JSONObject(it)).toMutableMap()
        }

        // A single event keeps all its fields, with an empty shared map; an empty list gets past
        // this check and returns two empty collections.
        if (messages.size == 1) {
            return CloudBatchEvent(uniqueFields, sharedFields)
        }

        // A field is shared when every event has it with the same value
        uniqueFields.map(Map<String, Any?>::keys).flatten().forEach { key ->
            if (uniqueFields.all {
                    // containsKey separates a missing key from a null value; for example,
                    // {a:1,b:2} and {a:1,b:3} give shared {a:1} and unique [{b:2},{b:3}].
                    it.containsKey(key) && it[key] == uniqueFields[0][key]
                }) {
                sharedFields[key] = uniqueFields[0][key]
            }
        }
        // Removal waits until all keys are checked, so the comparisons above always see full maps.
        sharedFields.keys.forEach { key ->
            uniqueFields.forEach {
                it.remove(key)
            }
        }
        return CloudBatchEvent(uniqueFields, sharedFields)
    }
}
