/*
 * Converts between SearchHotModel and a JSON object holding a "words" string array, for Moshi.
 * fromJson records which keys appeared in a bit mask. If every field was read, it calls the
 * primary constructor directly. Otherwise it uses Kotlin's defaults constructor, found by
 * reflection once and cached in constructorRef, so absent keys take their declared defaults.
 * toJson writes the single "words" key and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("words")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "words")

    @Volatile
    private var constructorRef: Constructor<SearchHotModel>? = null

    override fun fromJson(reader: JsonReader): SearchHotModel {
        var words: List<String>? = null
        // Bit i set means parameter i was not seen and should take its default, so starting at -1
        // marks every field as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    words = listOfStringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("words", "words", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when bit 0 is cleared, meaning "words" was read, does the mask equal 0xfffffffe;
        // words is then non-null and the direct constructor applies.
        return if (mask0 == 0xfffffffe.toInt()) {
            SearchHotModel(words!!)
        } else {
            val localConstructor = constructorRef ?:
                SearchHotModel::class.java.getDeclaredConstructor(List::class.java,
                        Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(words, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        listOfStringAdapter.toJson(writer, value.words)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: a 21-character prefix, the 14-character name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
                append("GeneratedJsonAdapter(").append("SearchHotModel").append(')')
            }
}
