/*
 * Reads and writes BookDetailTodayBookModel as a JSON object with two keys. "list" is parsed
 * through a List<BookListModel> adapter and "pos_id" through an Int adapter. Each key that is read
 * clears a bit in a mask. The final mask picks either the primary constructor or the cached
 * synthetic default-argument constructor, so missing keys take their declared defaults. toJson
 * writes "list" and then "pos_id".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.readNextInt
import app.framework.common.ui.reader_group.writeIntValue
import app.util.ModelMappersKt.parameterizedTypeOf

class BookDetailTodayBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookDetailTodayBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "pos_id")
    private val listOfBookListModelAdapter: JsonAdapter<List<BookListModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookListModel::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "posId")
    @Volatile
    private var constructorRef: Constructor<BookDetailTodayBookModel>? = null
    override fun fromJson(reader: JsonReader): BookDetailTodayBookModel {
        var list: List<BookListModel>? = null
        // Begins the object and yields the default posId
        var int: Int? = readNextInt(reader, "reader", 0)
        // Bit 0 tracks "list" and bit 1 tracks "pos_id". A bit still set tells the synthetic
        // constructor to use that property's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    list = listOfBookListModelAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    int = intAdapter.fromJson(reader)
                    // A JSON null for "pos_id" throws rather than falling back to 0.
                    if (int == null) {
                        throw JsonUtil.unexpectedNull("posId", "pos_id", reader)
                    }

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        val result: BookDetailTodayBookModel
        // 0xfffffffc means both keys appeared. Example: {"list":[]} leaves the mask at 0xfffffffd,
        // so posId takes its default of 0 through the synthetic constructor.
        if (mask == 0xfffffffc.toInt()) {
            result = BookDetailTodayBookModel(
                list = list!!,
                posId = int!!
            )
        } else {
            var constructor: Constructor<BookDetailTodayBookModel>? = constructorRef
            if (constructor == null) {
                // The signature mirrors the synthetic constructor: the list, posId as a primitive
                // int, the mask, then the marker, for which null is passed.
                constructor = BookDetailTodayBookModel::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, JsonUtil.defaultConstructorMarker)
                constructorRef = constructor
            }

            // When "pos_id" was absent, int still holds what readNextInt returned, and the set
            // mask bit makes the constructor use the default instead.
            result = constructor.newInstance(list, int, mask, null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: BookDetailTodayBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfBookListModelAdapter.toJson(writer, value.list)
        writer.name("pos_id")
        val intAdapter = this.intAdapter
        // Writes the value and closes the object
        intAdapter.toJson(writer, value.posId); writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookDetailTodayBookModel)"
    }
}
