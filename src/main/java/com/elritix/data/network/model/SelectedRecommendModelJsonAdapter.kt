/*
 * Maps SelectedRecommendModel to and from a four-key JSON object, for Moshi. It hands the "books"
 * elements to a List<SelectedModel> adapter and the "recs" elements to a List<BookModel> adapter,
 * both obtained from the same Moshi instance. fromJson clears one mask bit per key read, then uses
 * the primary constructor when all four keys appeared and the cached reflective defaults
 * constructor otherwise. The JSON key "recs" maps to the property recommends in both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class SelectedRecommendModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectedRecommendModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "books",
        "recs")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built from a parameterized List type, so each element goes through whatever SelectedModel
     * adapter Moshi resolves.
     */
    private val listOfSelectedModelAdapter: JsonAdapter<List<SelectedModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectedModel::class.java),
                    emptySet(), "books")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(),
                    "recommends")

    @Volatile
    private var constructorRef: Constructor<SelectedRecommendModel>? = null

    override fun fromJson(reader: JsonReader): SelectedRecommendModel {
        // type starts at 0 because the defaults constructor takes a primitive int, which cannot
        // receive null; the other locals may stay null because their bits remain set when absent.
        var type: Int? = 0
        var name: String? = null
        var books: List<SelectedModel>? = null
        var recommends: List<BookModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // A JSON null list is rejected rather than turned into the empty default; only
                    // an absent key yields emptyList().
                    books = listOfSelectedModelAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("books", "books", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    recommends = listOfBookModelAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("recommends", "recs", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared; JSON with only "type" and "name" leaves
        // 0xfffffffc, so books and recs default to empty lists.
        return if (mask0 == 0xfffffff0.toInt()) {
            SelectedRecommendModel(
            type = type!!,
            name = name!!,
            books = books!!,
            recommends = recommends!!
                
            )
        } else {
            // The lookup arguments are the four property types in order, then the Int mask and the
            // defaults-constructor marker.
            val localConstructor = constructorRef ?:
                SelectedRecommendModel::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
                        List::class.java, List::class.java, Integer.TYPE,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(type, name, books, recommends, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SelectedRecommendModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("books")
        listOfSelectedModelAdapter.toJson(writer, value.books)
        writer.name("recs")
        listOfBookModelAdapter.toJson(writer, value.recommends)
        writer.endObject()
    }

    /**
     * 44 = a 21-character prefix + the 22-character class name + the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
                append("GeneratedJsonAdapter(").append("SelectedRecommendModel").append(')')
            }
}
