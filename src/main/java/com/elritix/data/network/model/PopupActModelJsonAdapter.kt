/*
 * Maps a popup activity JSON object to PopupActModel and back with Moshi, using one child adapter
 * per value type. fromJson reads keys in any order, skips unknown ones, and keeps a bit mask of
 * which of the eleven keys it saw. When all eleven were seen it calls the constructor directly.
 * Otherwise it calls the synthetic defaults constructor through reflection and caches that
 * constructor after the first lookup. toJson writes every property in a fixed order and throws on
 * a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil
import reflect.impl.JsonUtil.unexpectedNull
import util.ObjectUtils
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeNamedValue

class PopupActModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PopupActModel>() {
    /**
     * The order of keys here fixes the index selectName returns, so each branch of the when in
     * fromJson must keep the same index as its key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
    "desc", "image", "url", "start_time", "end_time", "pop_position", "icon",
    "cancel_rect", "confirm_rect")

    /**
     * One adapter serves both Int properties, id and pop_position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
    emptySet(), "id")

    /**
     * Reused for title, desc, image, url and icon.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    emptySet(), "title")

    /**
     * Reused for start_time and end_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
    emptySet(), "startTime")

    /**
     * Reused for cancel_rect and confirm_rect.
     */
    private val floatArrayAdapter: JsonAdapter<FloatArray> =
            moshi.adapter(FloatArray::class.java, emptySet(), "cancelRectF")

    /**
     * Filled lazily by fromJson. If two threads race, both look up the constructor and the later
     * write wins, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PopupActModel>? = null

    override fun toString(): String = buildCheckedString(35, "GeneratedJsonAdapter(" +
            "PopupActModel)", "toString(...)")

    /**
     * Locals start as placeholders: a non-null field stays null until its key is read, and the
     * mask decides whether these placeholders reach the model.
     */
    override fun fromJson(reader: JsonReader): PopupActModel {
        var id: Int = 0
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null
        var startTime: Long = 0L
        var endTime: Long = 0L
        var popPosition: Int = 0
        var icon: String? = null
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null

        // Starts with all bits set. Reading key n clears bit n, so bits 0 to 10 track the eleven
        // keys while every higher bit stays set.
        var _mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> {
                // A JSON null for a non-null property throws at once instead of falling back to
                // the default.
                id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                 reader)
                // 0xfffffffe clears bit 0. A repeated key overwrites the earlier value and clears
                // the same bit again.
                _mask0 = _mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                title = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                 "title", reader)
                _mask0 = _mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                desc = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc",
                 "desc", reader)
                _mask0 = _mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                image = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("image",
                 "image", reader)
                _mask0 = _mask0 and 0xfffffff7.toInt()
            }
            4 -> {
                url = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("url",
                 "url", reader)
                _mask0 = _mask0 and 0xffffffef.toInt()
            }
            5 -> {
                startTime = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("startTime",
                 "start_time", reader)
                _mask0 = _mask0 and 0xffffffdf.toInt()
            }
            6 -> {
                endTime = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("endTime",
                 "end_time", reader)
                _mask0 = _mask0 and 0xffffffbf.toInt()
            }
            7 -> {
                popPosition = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("popPosition",
                 "pop_position", reader)
                _mask0 = _mask0 and 0xffffff7f.toInt()
            }
            8 -> {
                icon = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon",
                 "icon", reader)
                _mask0 = _mask0 and 0xfffffeff.toInt()
            }
            9 -> {
                cancelRectF = this.floatArrayAdapter.fromJson(reader) ?: throw unexpectedNull("cancelRectF",
                 "cancel_rect", reader)
                _mask0 = _mask0 and 0xfffffdff.toInt()
            }
            10 -> {
                confirmRectF = this.floatArrayAdapter.fromJson(reader) ?: throw unexpectedNull("confirmRectF",
                 "confirm_rect", reader)
                _mask0 = _mask0 and 0xfffffbff.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly bits 0 to 10 clear, so it matches only when every key was read,
        // and then none of the !! below can meet null. For example, an object with only id and
        // title leaves 0xfffffffc and takes the reflective branch.
        return if (_mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are present.
            PopupActModel(
                id = id,
                title = title!!,
                desc = desc!!,
                image = image!!,
                url = url!!,
                startTime = startTime,
                endTime = endTime,
                popPosition = popPosition,
                icon = icon!!,
                cancelRectF = cancelRectF!!,
                confirmRectF = confirmRectF!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<PopupActModel> = this.constructorRef
                    ?: PopupActModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Long::class.java,
                    Long::class.java, Int::class.java, String::class.java, FloatArray::class.java,
                    FloatArray::class.java, Long::class.java, Int::class.java,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // In Kotlin's synthetic constructor, a set mask bit makes that parameter take its
            // declared default, so placeholders passed for missing keys are ignored. Bit 11 is
            // never cleared, so the twelfth parameter always takes its default, and the 0L passed
            // here is ignored. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                    id,
                    title,
                    desc,
                    image,
                    url,
                    startTime,
                    endTime,
                    popPosition,
                    icon,
                    cancelRectF,
                    confirmRectF,
                    0L,
                    _mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PopupActModel?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The helper receives the id value together with the next key, "title". The following line
        // writes the title value without calling writer.name, so this order depends on the helper
        // emitting that key.
        writeNamedValue(value.id, intAdapter, writer,
        "title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        // The same value-then-next-name pattern covers the Long fields: start_time's value is
        // followed by the end_time key, and end_time's value by pop_position.
        ObjectUtils.writeLongThenName(value.startTime, this.longAdapter, writer,
        "end_time")
        ObjectUtils.writeLongThenName(value.endTime, this.longAdapter, writer,
        "pop_position")
        writeNamedValue(value.popPosition, intAdapter, writer,
        "icon")
        this.stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect")
        this.floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        this.floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.endObject()
    }
}
