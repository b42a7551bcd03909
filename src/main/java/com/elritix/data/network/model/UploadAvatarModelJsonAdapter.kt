/*
 * Reads and writes the JSON form of UploadAvatarModel with Moshi, mapping the keys code, desc and
 * data onto the properties code, desc and avatarUrl. fromJson walks the object once, passes each
 * known key to a per-type delegate adapter and clears one mask bit per key it sees. The mask then
 * picks either the plain constructor or a cached reflective one that fills in defaults. toJson
 * writes the same three keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString

class UploadAvatarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadAvatarModel>() {
    /**
     * selectName returns a position in this list, so the order here must match the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "desc")

    private val nullableAvatarDataModelAdapter: JsonAdapter<AvatarDataModel?> =
            moshi.adapter<AvatarDataModel?>(AvatarDataModel::class.java, emptySet(), "avatarUrl")

    /**
     * Looked up on the first read that lacks a key and reused after that; two threads may both
     * look it up, and either stored result is used.
     */
    @Volatile
    private var constructorRef: Constructor<UploadAvatarModel>? = null

    override fun fromJson(reader: JsonReader): UploadAvatarModel {
        var code: Int? = 0
        var desc: String? = null
        var data: AvatarDataModel? = null
        // All 32 bits start set, and each key read clears its bit (code 1, desc 2, data 4); a
        // repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableAvatarDataModelAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys present, mask0 is -1 with its low three bits cleared, which is
        // 0xfffffff8. For {"code":0,"desc":"ok"}, bit 4 stays set, giving 0xfffffffc, so the
        // reflective path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UploadAvatarModel(
                    code = code!!,
                    desc = desc as String,
                    avatarUrl = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            UploadAvatarModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, AvatarDataModel::class.java, Int::class.javaPrimitiveType, JsonUtil.flag)
                    .also { constructorRef = it }
            // Arguments whose bit is still set belong to absent keys and arrive as their initial 0
            // or null; the constructor uses mask0 to replace them, and null fills the
            // JsonUtil.flag slot.
            localConstructor.newInstance(code, desc, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UploadAvatarModel?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        nullableAvatarDataModelAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UploadAvatarModel)"
}
