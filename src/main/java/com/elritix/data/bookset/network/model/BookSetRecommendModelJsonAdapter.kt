/*
 * Converts between JSON objects and BookSetRecommendModel with Moshi, mapping the pos_id key to
 * postId. fromJson decodes each known key, clears that key's bit in a mask and skips unknown keys.
 * If all four keys were present, it calls the primary constructor; otherwise the cached synthetic
 * constructor supplies the model's defaults for the missing ones. toJson writes the four keys in a
 * fixed order.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.readNextInt
import app.framework.common.ui.reader_group.writeIntValue
import app.util.ModelMappersKt.parameterizedTypeOf

class BookSetRecommendModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSetRecommendModel>() {

    /**
     * selectName returns the index into this list, so this order must match the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "title", "list", "pos_id")

    /**
     * This adapter is shared by name and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfBookSetOtherBookModelAdapter:
        JsonAdapter<List<BookSetOtherBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookSetOtherBookModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "postId")

    /**
     * The constructor is cached after the first lookup, so later incomplete objects skip the
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<BookSetRecommendModel>? = null

    override fun fromJson(reader: JsonReader): BookSetRecommendModel {
        var name: String? = null
        var title: String? = null
        var list: List<BookSetOtherBookModel>? = null
        // Only postId starts from readNextInt's result; the String and list locals start null and
        // stay null when their key is absent.
        var postId: Int? = readNextInt(reader, "reader", 0)
        // Bits 1, 2, 4 and 8 track name, title, list and pos_id, and each bit is cleared when its
        // key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null throws instead of falling back to the default empty string.
                    name = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "name",
                        "name", reader
                    )

                    mask = mask and 1.inv()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "title",
                        "title", reader
                    )

                    mask = mask and 2.inv()
                }
                2 -> {
                    list = this.listOfBookSetOtherBookModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "list", "list",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    postId = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "postId",
                        "pos_id", reader
                    )
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means the low four bits were all cleared. Example: JSON with only name and list
        // leaves mask -1 & ~1 & ~4 = -6, so title and postId take their defaults of an empty
        // string and 0.
        return if (mask == -16) {
            BookSetRecommendModel(
                name!!,
                title!!,
                list!!,
                postId!!
            )
        } else {
            // Some fields were missing: use the synthetic constructor that fills in defaults by mask
            val localConstructor: Constructor<BookSetRecommendModel> = this.constructorRef
                ?: BookSetRecommendModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.defaultConstructorMarker
                ).also { this.constructorRef = it }
            // The mask makes the constructor use the declared defaults for unread fields, so the
            // nulls passed for them are ignored; the last null fills the marker slot.
            localConstructor.newInstance(
                name,
                title,
                list,
                postId, mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookSetRecommendModel?) {
        // A null model throws; the adapter must be wrapped with nullSafe() to write nulls.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("list")
        this.listOfBookSetOtherBookModelAdapter.toJson(writer, value.list)
        writer.name("pos_id")

        // pos_id is the last key written, and its value goes through writeIntValue with the shared
        // Int adapter.
        writeIntValue(value.postId, this.intAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookSetRecommendModel)"
    }
}
