/*
 * Reads and writes NewGenreItemModel as a JSON object with keys group_id, group_img, group_name
 * and sort, skipping any other key. One Int adapter serves both numbers, and one String adapter
 * serves both strings. fromJson clears one mask bit for each key read. When all four keys are
 * present it calls the constructor directly. Otherwise a reflectively found defaults constructor,
 * cached in constructorRef, receives the mask and fills each absent field with its default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewGenreItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreItemModel>() {
    /**
     * Key order fixes the selectName index and the mask bit: group_id is 0x1, group_img 0x2,
     * group_name 0x4 and sort 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "group_img", "group_name", "sort")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "groupId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "groupImg"
    )

    @Volatile
    private var constructorRef: Constructor<NewGenreItemModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreItemModel {
        // groupId and sort start at 0 because the defaults constructor takes primitive ints, which
        // reflection cannot fill from null. When their keys are absent, their set bits make this 0
        // irrelevant.
        var groupId: Int? = 0
        var groupImg: String? = null
        var groupName: String? = null
        var sort: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    groupId = intAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                    // An explicit JSON null throws rather than counting as absent.
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "group_id", reader)
                    }
                }

                1 -> {
                    groupImg = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                    if (groupImg == null) {
                        throw Util.unexpectedNull("groupImg", "group_img", reader)
                    }
                }

                2 -> {
                    groupName = stringAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                    if (groupName == null) {
                        throw Util.unexpectedNull("groupName", "group_name", reader)
                    }
                }

                3 -> {
                    sort = intAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                    if (sort == null) {
                        throw Util.unexpectedNull("sort", "sort", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"group_id":7,"sort":2} clears 0x1 and 0x8, leaving 0xfffffff6. That is not
        // 0xfffffff0, so the reflective call gets null for groupImg and groupName, and with bits
        // 0x2 and 0x4 set both become "".
        return if (mask == 0xfffffff0.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            NewGenreItemModel(
                groupId = groupId!!,
                groupImg = groupImg!!,
                groupName = groupName!!,
                sort = sort!!
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NewGenreItemModel> =
                this.constructorRef ?: NewGenreItemModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String:: class . java,
                    String:: class . java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it; it }
            // The argument order must match the parameter types looked up above, ending with the
            // mask and a null marker.
            localConstructor.newInstance(
                groupId,
                groupImg,
                groupName,
                sort,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws. All four keys are always written, so a default value is written out
     * rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value_: NewGenreItemModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("group_img")
        stringAdapter.toJson(writer, value_.groupImg)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NewGenreItemModel").append(')')
    }
}
