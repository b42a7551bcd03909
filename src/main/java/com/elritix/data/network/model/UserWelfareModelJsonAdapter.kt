/*
 * Converts UserWelfareModel to and from JSON with the keys list and total. fromJson tracks which
 * keys appeared in a two-bit mask. It calls the primary constructor when both keys appeared, and
 * otherwise the cached default-argument constructor, so missing keys take the model's declared
 * defaults. toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UserWelfareModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserWelfareModel>() {
    /**
     * Index 0 is list and 1 is total, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "total")
    /**
     * Elements are decoded by whatever adapter the Moshi instance supplies for
     * UserWelfareDetailModel.
     */
    private val listOfUserWelfareDetailModelAdapter: JsonAdapter<List<UserWelfareDetailModel>> = moshi
            .adapter(
                    Types.newParameterizedType(List::class.java,
                            UserWelfareDetailModel::class.java), emptySet<Annotation>(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet<Annotation>(), "total")

    /**
     * Filled by the first fromJson call that meets a missing key; volatile so other threads see
     * the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserWelfareModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserWelfareModel {
        var list: List<UserWelfareDetailModel>? = null
        var total: Int? = 0
        // Starts with every bit set; clearing bit 0 marks list as read and clearing bit 1 marks
        // total.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfUserWelfareDetailModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list", "list", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared. A body of only {"total":3} leaves mask0 at -2, so
        // the list argument is replaced by emptyList().
        if (mask0 == -4) {
            // Every field was read, so the primary constructor can be called directly
            return UserWelfareModel(
                list as List<UserWelfareDetailModel>,
                total as Int
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Matches the constructor Kotlin generates for default arguments: the two
                // properties, an int mask and the marker.
                localConstructor = UserWelfareModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                list,
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserWelfareModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfUserWelfareDetailModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    /**
     * 38 = 21 + 16 + 1, the length of the resulting string.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserWelfareModel").append(')')
    }
}
