/*
 * Converts MessageTypeListModel to and from JSON, mapping the keys "type", "name", "show",
 * "unread_num" and "checked" to id, title, show, unreadNum and platform. fromJson marks each key
 * it reads in a bitmask. It uses the plain constructor when all five keys arrive and the cached
 * reflective defaults constructor otherwise. toJson writes every property back under its JSON key,
 * so reading its output clears all five bits.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageTypeListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageTypeListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "show",
        "unread_num",
        "checked"
    )

    /**
     * Shared by id, unreadNum and platform, the three Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "show")

    @Volatile
    private var constructorRef: Constructor<MessageTypeListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageTypeListModel)"

    override fun fromJson(reader: JsonReader): MessageTypeListModel {
        // Primitive-typed locals start at 0 or false rather than null because the defaults
        // constructor takes them as int and boolean parameters, and null cannot be passed there.
        var id: Int? = 0
        var title: String? = null
        var show: Boolean? = false
        var unreadNum: Int? = 0
        var checked: Int? = 0

        // Each cleared bit marks a property read from JSON; set bits take the default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "type",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show",
                        "show", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    unreadNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unreadNum", "unread_num", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // The "checked" key fills the platform property: the local is named checked,
                    // but the error reports the property name platform.
                    checked = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform", "checked", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped, so extra fields in the payload do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared. If "show" alone is missing, bit 2 stays
        // set, giving mask 0xffffffe4, and show defaults to false.
        if (mask == 0xffffffe0.toInt()) {

            return MessageTypeListModel(id!!, title!!, show!!, unreadNum!!, checked!!)

        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: MessageTypeListModel::class.java
                .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            return localConstructor.newInstance(id, title, show, unreadNum, checked, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageTypeListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.title)
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("unread_num")
        intAdapter.toJson(writer, value_.unreadNum)
        writer.name("checked")
        // Written under "checked" to match the key that fromJson reads into platform.
        intAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
