/*
 * Converts DLMessageDataModel to and from JSON with Moshi, reading the arrays type_list and list
 * into typeList and list. Each array goes through a List adapter that Moshi builds from a
 * parameterized type. Decoding the elements is left to the adapters Moshi supplies for
 * MessageTypeListModel and DLMessageModel. A two-bit mask records which keys appeared; if either
 * was missing, a cached default-argument constructor substitutes an empty list for it. Writing
 * always emits both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class DLMessageDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DLMessageDataModel>() {

    @Volatile
    private var constructorRef: Constructor<DLMessageDataModel>? = null

    private val options: Options = Options.of("type_list", "list")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose, so
     * Moshi can choose the element adapter.
     */
    private val listOfMessageTypeListModelAdapter: JsonAdapter<List<MessageTypeListModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MessageTypeListModel::class.java),
            emptySet(), "typeList"
        )

    private val listOfDLMessageModelAdapter: JsonAdapter<List<DLMessageModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DLMessageModel::class.java),
            emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): DLMessageDataModel {
        var typeList: List<MessageTypeListModel>? = null
        var list: List<DLMessageModel>? = null

        // Bit 0 tracks type_list and bit 1 tracks list.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for the array throws; an empty array [] is accepted and gives an
                    // empty list.
                    typeList = listOfMessageTypeListModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "typeList", "type_list", reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    list = listOfDLMessageModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("list", "list", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Example: an object with only type_list clears bit 0, leaving 0xFFFFFFFE, so list takes
        // its default listOf() through the other branch.
        return if (mask == 0xfffffffc.toInt()) {
            DLMessageDataModel(
                typeList = typeList as List<MessageTypeListModel>,
                list = list as List<DLMessageModel>
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<DLMessageDataModel> = this.constructorRef
                ?: DLMessageDataModel::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Later calls reuse the constructor cached in constructorRef instead of repeating the
            // reflective lookup.
            localConstructor.newInstance(typeList, list, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DLMessageDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type_list")
        listOfMessageTypeListModelAdapter.toJson(writer, value.typeList)
        writer.name("list")
        listOfDLMessageModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    /**
     * 40 = 21 + 18 + 1, the exact length of the built text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DLMessageDataModel")
        append(')')
    }
}
