/*
 * Reads and writes MessageListModel as a JSON object keyed "id", "title", "content", "status_code"
 * and "add_time", with one string adapter shared by the three text fields. fromJson walks the
 * object, clears one mask bit for each key it finds, skips unknown keys and rejects explicit
 * nulls. With all five keys present it calls the plain constructor; otherwise it passes the mask
 * to the cached reflective defaults constructor. toJson writes all five keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageListModel>() {
    /**
     * Each name's position is the index that selectName returns and the when branch that handles
     * it, so this order and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "content",
        "status_code",
        "add_time"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "addTime")

    @Volatile
    private var constructorRef: Constructor<MessageListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageListModel)"

    override fun fromJson(reader: JsonReader): MessageListModel {
        // id and addTime start at zero rather than null because the reflective call must unbox
        // them into primitive parameters even when their defaults are used; the string locals may
        // stay null, since their values are ignored when their bits are set.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        var statusCode: String? = null
        var addTime: Long? = 0L

        // Each cleared bit marks a property read from JSON; set bits take the default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode", "status_code", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    addTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addTime", "add_time", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Dropping an unrecognised name and its value together keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All five bits from 0 to 4 cleared gives 0xffffffe0. For example, a payload missing only
        // "add_time" leaves bit 4 set, giving mask 0xfffffff0, and addTime takes its default of 0.
        if (mask == 0xffffffe0.toInt()) {

            return MessageListModel(id!!, title!!, content!!, statusCode!!, addTime!!)

        } else {
            // Missing properties are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: MessageListModel::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            return localConstructor.newInstance(id, title, content, statusCode, addTime, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageListModel?) {
        // A null argument is refused here; the message points callers to nullSafe() for nullable
        // fields.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("status_code")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("add_time")
        longAdapter.toJson(writer, value_.addTime)
        writer.endObject()
    }
}
