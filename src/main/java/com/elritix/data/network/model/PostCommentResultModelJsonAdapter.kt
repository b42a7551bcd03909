/*
 * Reads and writes PostCommentResultModel with Moshi. fromJson walks the object once, accepts the
 * three keys in any order, skips others, and clears one mask bit per key it sees. If all three
 * appear, it calls the constructor directly; if any is missing, it uses the cached reflective
 * defaults constructor. Unlike code and desc, data may be null in the JSON. toJson writes code,
 * desc and data in that order and throws on a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeNamedValue
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import reflect.impl.JsonUtil

class PostCommentResultModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostCommentResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
    emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    emptySet(), "desc")

    /**
     * A nullable adapter, so a JSON null for "data" comes back as null instead of raising an
     * error.
     */
    private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> =
            moshi.adapter(CommentDataModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PostCommentResultModel>? = null

    override fun toString(): String = buildCheckedString(44, "GeneratedJsonAdapter(" +
            "PostCommentResultModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): PostCommentResultModel {
        var code: Int = 0
        var desc: String? = null
        var `data`: CommentDataModel? = null

        // Bits 0, 1 and 2 stand for code, desc and data.
        var _mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> {
                code = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                 reader)
                _mask0 = _mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                desc = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc",
                "desc", reader)
                _mask0 = _mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                // There is no null check here, so an explicit JSON null still clears bit 2 and
                // counts as present.
                `data` = this.nullableCommentDataModelAdapter.fromJson(reader)
                _mask0 = _mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits clear. A body like {"code":0} leaves 0xfffffffe, so
        // desc and data take their defaults "" and null through the synthetic constructor.
        return if (_mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are present.
            PostCommentResultModel(
                    code = code,
                    desc = desc!!,
                    `data` = `data`
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructorRef: Constructor<PostCommentResultModel> = this.constructorRef
                    ?: PostCommentResultModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java, CommentDataModel::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask tell the synthetic constructor which parameters take defaults;
            // the trailing null fills the marker parameter.
            constructorRef.newInstance(
                    code,
                    desc,
                    `data`,
                    _mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PostCommentResultModel?) {
        if (value  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // The helper gets the code value plus the next key "desc", whose value the following line
        // writes without its own name call.
        writeNamedValue(value.code, intAdapter, writer,
        "desc")
        this.stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        this.nullableCommentDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
