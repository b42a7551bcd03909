/*
 * Reads and writes BookSetEndRecommendListModel as a JSON object with the keys list and pos_id.
 * fromJson records in a bit mask which keys appeared. When both appeared it calls the plain
 * constructor; otherwise it passes the mask to a cached reflective constructor, so missing fields
 * take their declared defaults of an empty list and zero.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BookSetEndRecommendListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSetEndRecommendListModel>() {
    /**
     * Indexes 0 and 1 here are the when branches in fromJson, so reordering the names breaks the
     * mapping.
     */
    private val options = JsonReader.Options.of("list", "pos_id")
    /**
     * A parameterized List type makes the elements read and write as BookSetOtherBookModel.
     */
    private val listOfBookSetOtherBookModelAdapter: JsonAdapter<List<BookSetOtherBookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookSetOtherBookModel::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "posId")
    @Volatile
    private var constructorRef: Constructor<BookSetEndRecommendListModel>? = null
    override fun fromJson(reader: JsonReader): BookSetEndRecommendListModel {
        reader.beginObject()
        // Bit 0 clears when list is read and bit 1 when pos_id is read.
        var mask0 = -1
        var listValue: List<BookSetOtherBookModel>? = null
        var posId: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
			-1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
            }
			0 -> {
                    // A JSON null for list throws instead of falling back to the empty default.
                    listValue = listOfBookSetOtherBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
            }
			1 -> {
                    posId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
            }
             }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were present. For example, with
        // only pos_id present, mask0 is 0xfffffffd, so list gets its empty-list default through
        // the constructor below.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BookSetEndRecommendListModel(
                list = listValue!!,
                posId = posId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                        BookSetEndRecommendListModel::class.java.getDeclaredConstructor(
                        List::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The second Integer.TYPE in the lookup is the mask slot, and the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
            listValue,
            posId,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookSetEndRecommendListModel?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        this.listOfBookSetOtherBookModelAdapter.toJson(writer, value.list)
        writer.name("pos_id")
        this.intAdapter.toJson(writer, value.posId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookSetEndRecommendListModel)"
    }
}
