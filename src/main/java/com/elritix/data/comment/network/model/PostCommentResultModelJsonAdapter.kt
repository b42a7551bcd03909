/*
 * Converts JSON objects with code, desc and data keys to and from PostCommentResultModel for
 * Moshi. fromJson records each key it reads by clearing a bit in mask0. It then calls the plain
 * constructor when all three keys were present, or a cached, reflectively found constructor that
 * takes the mask, so that absent keys get the defaults declared in PostCommentResultModel. toJson
 * always writes the three keys in the same order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class PostCommentResultModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostCommentResultModel>() {

    /**
     * The indices are 0 code, 1 desc and 2 data, matching the when branches and bits 1, 2 and 4.
     */
    private val options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> =
        moshi.adapter(CommentDataModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PostCommentResultModel>? = null

    override fun fromJson(reader: JsonReader): PostCommentResultModel {
        var code: Int? = 0
        var desc: String? = null
        var data: CommentDataModel? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // code and desc reject a JSON null even though both have defaults; only a
                    // missing key falls back to the default.
                    code = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }


                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "desc",
                            "desc",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }


                2 -> {
                    // An explicit null still clears bit 2, so that null is passed as the value
                    // instead of the declared default.
                    data = nullableCommentDataModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }


                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 as an Int is -8, which is -1 with bits 0 to 2 cleared. Example: {"code":1}
        // leaves mask0 at -2, so the else branch runs and desc and data take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostCommentResultModel(code!!, desc!!, data)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PostCommentResultModel::class.java.getDeclaredConstructor(
                java.lang.Integer.TYPE,
                String::class.java,
                CommentDataModel::class.java,
                Integer.TYPE,
                JsonUtil.flag
            ).apply { this@PostCommentResultModelJsonAdapter.constructorRef = this }
            // A set bit in mask0 tells the defaults constructor to ignore the placeholder in that
            // slot and use the declared default instead.
            return localConstructor.newInstance(
                code,
                desc,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all three keys; whether a null data is emitted or dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PostCommentResultModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("data")
        nullableCommentDataModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix and opening parenthesis, 22 for
     * PostCommentResultModel, and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(PostCommentResultModel)").toString()
}
