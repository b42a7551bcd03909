/*
 * Converts MessageDataModel to and from a JSON object keyed "type_list" and "list", handing each
 * list to a Moshi adapter for its element type. fromJson records in a bitmask which keys appeared.
 * When both keys appear it builds the object directly; otherwise it uses the reflective defaults
 * constructor, which it looks up once and caches. toJson always writes both keys, so its output
 * reads back to an equal object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDataModel>() {
    /**
     * Option indexes 0 and 1 are the branch numbers that selectName returns below, so reordering
     * these names would swap the two properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type_list", "list")

    private val listOfMessageTypeListModelAdapter: JsonAdapter<List<MessageTypeListModel>> = moshi
        .adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageTypeListModel::class.java
            ), emptySet(), "typeList"
        )

    private val listOfNewMessageModelAdapter: JsonAdapter<List<NewMessageModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewMessageModel::class.java),
            emptySet(), "list")

    /**
     * Looked up only the first time a partial object is needed; parallel first calls may each do
     * the lookup, and any of the results serves.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDataModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageDataModel)"

    override fun fromJson(reader: JsonReader): MessageDataModel {
        var typeList: List<MessageTypeListModel>? = null
        var list: List<NewMessageModel>? = null

        // Each cleared bit marks a property read from JSON; set bits take the default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeList = listOfMessageTypeListModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("typeList", "type_list", reader)
                    // Clears bit 0, the bit the defaults constructor reads for typeList; with both
                    // keys present the mask ends as 0xfffffffc.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    list = listOfNewMessageModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // An unrecognised key costs both its name and its value, which leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: a body holding only "list" leaves bit 0 set, giving mask 0xfffffffe, so
        // typeList falls back to emptyList() through the constructor below.
        if (mask == 0xfffffffc.toInt()) {

            return MessageDataModel(typeList!!, list!!)

        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: MessageDataModel::class.java.getDeclaredConstructor(
                List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(typeList, list, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_list")
        listOfMessageTypeListModelAdapter.toJson(writer, value_.typeList)
        writer.name("list")
        listOfNewMessageModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
