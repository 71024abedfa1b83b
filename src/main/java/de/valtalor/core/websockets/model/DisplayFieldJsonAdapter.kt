/*
 * Reads and writes a DisplayField as a JSON object with Moshi, mapping four snake_case keys to its
 * four properties. fromJson walks the object once, fills local variables and clears a bit in a
 * mask when header_right appears. Afterwards it calls the plain constructor, or, if that key was
 * absent, a cached reflective constructor that lets DisplayField use its own default. toJson
 * writes all four keys in a fixed order. The Long adapter and the single String adapter come from
 * the Moshi instance at construction and are reused on every call.
 */
package de.valtalor.core.websockets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisplayFieldJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayField>() {
    /**
     * Key order fixes the indexes selectName returns: 0 id, 1 header, 2 text, 3 header_right; any
     * other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_field_id",
            "display_field_header", "display_field_text", "display_field_header_right")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "displayFieldId")

    /**
     * One String adapter serves header, text and header_right alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayFieldHeader")

    @Volatile
    private var constructorRef: Constructor<DisplayField>? = null

    /**
     * Capacity 34 is exactly the length of the result, GeneratedJsonAdapter(DisplayField).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DisplayField").append(')')
    }

    override fun fromJson(reader: JsonReader): DisplayField {
        var displayFieldId: Long? = null
        var displayFieldHeader: String? = null
        var displayFieldText: String? = null
        var displayFieldHeaderRight: String? = null
        // Starts with all bits set, and only bit 3 (value 8) is cleared, when header_right is
        // read; a mask still at -1 means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayFieldId = longAdapter.fromJson(reader)
                    if (displayFieldId == null) {
                        // A JSON null for a known key fails here at once, while a missing key is
                        // only detected after the loop.
                        throw Util.unexpectedNull("displayFieldId", "display_field_id",
                                reader)
                    }
                }
                1 -> {
                    displayFieldHeader = stringAdapter.fromJson(reader)
                    if (displayFieldHeader == null) {
                        throw Util.unexpectedNull("displayFieldHeader",
                                "display_field_header", reader)
                    }
                }
                2 -> {
                    displayFieldText = stringAdapter.fromJson(reader)
                    if (displayFieldText == null) {
                        throw Util.unexpectedNull("displayFieldText",
                                "display_field_text", reader)
                    }
                }
                3 -> {
                    displayFieldHeaderRight = stringAdapter.fromJson(reader)
                    if (displayFieldHeaderRight == null) {
                        throw Util.unexpectedNull("displayFieldHeaderRight",
                                "display_field_header_right", reader)
                    }
                    // Example: -1 and 0xfffffff7 gives 0xfffffff7, the value tested after the
                    // loop.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when header_right was present; the other three are then checked for absence
        // and the plain constructor is used.
        if (mask0 == 0xfffffff7.toInt()) {
            if (displayFieldId == null) {
                throw Util.missingProperty("displayFieldId", "display_field_id", reader)
            }
            if (displayFieldHeader == null) {
                throw Util.missingProperty("displayFieldHeader", "display_field_header",
                        reader)
            }
            if (displayFieldText == null) {
                throw Util.missingProperty("displayFieldText", "display_field_text", reader)
            }
            return DisplayField(
                    displayFieldId,
                    displayFieldHeader,
                    displayFieldText,
                    displayFieldHeaderRight as String
            )
        } else {
            // header_right was missing, so bit 3 is still set in the mask, which tells the
            // constructor to apply DisplayField's default for that argument instead of the null
            // passed for it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DisplayField> = this.constructorRef ?:
                DisplayField::class.java.getDeclaredConstructor(Long::class.java,
                        String::class.java, String::class.java,	String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments are evaluated before the call, so a missing id, header or text throws
            // missingProperty before any instance is created.
            return localConstructor.newInstance(
                    displayFieldId ?: throw Util.missingProperty("displayFieldId",
                            "display_field_id", reader),
                    displayFieldHeader ?: throw Util.missingProperty("displayFieldHeader",
                            "display_field_header", reader),
                    displayFieldText ?: throw Util.missingProperty("displayFieldText",
                            "display_field_text", reader),
                    displayFieldHeaderRight,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DisplayField?) {
        // Null is rejected rather than written as JSON null; callers who need that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, so output read back by fromJson takes the plain
        // constructor path.
        writer.beginObject()
        writer.name("display_field_id")
        longAdapter.toJson(writer, value.displayFieldId)
        writer.name("display_field_header")
        stringAdapter.toJson(writer, value.displayFieldHeader)
        writer.name("display_field_text")
        stringAdapter.toJson(writer, value.displayFieldText)
        writer.name("display_field_header_right")
        stringAdapter.toJson(writer, value.displayFieldHeaderRight)
        writer.endObject()
    }
}
