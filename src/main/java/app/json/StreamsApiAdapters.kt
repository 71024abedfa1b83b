package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import de.valtalor.core.websockets.util.SingleToList

/**
 * Moshi adapters the Streams API messages need beyond the generated ones.
 */
object StreamsApiAdapters {

    /**
     * Handles list properties annotated with SingleToList: a single JSON value is read as a
     * one-element list, an array as the list itself. Lists are written as arrays.
     */
    @JvmStatic
    fun create(): JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
        val delegateAnnotations = Types.nextAnnotations(annotations, SingleToList::class.java)
            ?: return@Factory null
        if (Types.getRawType(type) != List::class.java) return@Factory null
        val elementType = Types.collectionElementType(type, List::class.java)
        val listAdapter = moshi.adapter<List<Any?>>(type, delegateAnnotations)
        val elementAdapter = moshi.adapter<Any?>(elementType)
        object : JsonAdapter<List<Any?>>() {
            override fun fromJson(reader: JsonReader): List<Any?>? = when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull()
                JsonReader.Token.BEGIN_ARRAY -> listAdapter.fromJson(reader)
                else -> listOf(elementAdapter.fromJson(reader))
            }

            override fun toJson(writer: JsonWriter, value: List<Any?>?) {
                listAdapter.toJson(writer, value)
            }

            override fun toString() = "JsonAdapter(SingleToList)"
        }
    }
}
