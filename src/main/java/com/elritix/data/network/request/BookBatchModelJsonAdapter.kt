/*
 * Reads and writes BookBatchModel as a JSON object with the keys book_id (int array) and
 * spread_shield (nullable boolean). fromJson clears mask bit 0x1 for book_id and 0x2 for
 * spread_shield. It then chooses between the direct constructor and the cached synthetic defaults
 * constructor. toJson writes both keys every time.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import reflect.impl.JsonUtil

class BookBatchModelJsonAdapter(moshi: Moshi) : JsonAdapter<com.elritix.data.network.request.BookBatchModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "spread_shield")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "ids")

    /**
     * The boxed Boolean type is used because the property is nullable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "shield")

    @Volatile
    private var constructorRef: Constructor<BookBatchModel>? = null

    override fun fromJson(reader: JsonReader): BookBatchModel {
        reader.beginObject()
        var ids: IntArray? = null
        var shield: Boolean? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {

                0 -> {
                    ids = this.intArrayAdapter.fromJson(reader)
                    if (ids == null) {
                        // A null book_id is rejected, while a null spread_shield is allowed.
                        throw JsonUtil.unexpectedNull("ids", "book_id", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // There is no null check here, so an explicit JSON null is kept and still
                    // clears bit 0x2.
                    shield = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing spread_shield and an explicit null both leave shield null, but only the
        // explicit null reaches the direct branch with mask 0xFFFFFFFC.
        return if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BookBatchModel(
                ids = ids!!,
                shield = shield
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BookBatchModel> = this.constructorRef ?:
            BookBatchModel::class.java.getDeclaredConstructor(IntArray::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The reflected signature uses the boxed Boolean to match the nullable parameter; the
            // mask chooses defaults, and the trailing null fills the DefaultConstructorMarker
            // slot.
            localConstructor.newInstance(
                ids,
                shield,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: com.elritix.data.network.request.BookBatchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        this.intArrayAdapter.toJson(writer, value.ids)
        writer.name("spread_shield")
        // Because it goes through the nullable adapter, a null shield does not throw.
        this.nullableBooleanAdapter.toJson(writer, value.shield)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the produced text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookBatchModel").append(')')
    }
}
