/*
 * Converts InviteEventModel to and from JSON with the keys code, msg and data, passing the nested
 * data object to the InviteEventDataModel adapter obtained from moshi. fromJson records the keys
 * it reads in a mask and then picks either the direct constructor or the cached reflective
 * defaults constructor. toJson writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [InviteEventModel].
 */
class InviteEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteEventModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "msg",
        "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "msg"
    )

    /**
     * Typed as nullable: fromJson stores its result without a null check, and toJson hands it a
     * data value that may be null.
     */
    private val nullableInviteEventDataModelAdapter: JsonAdapter<InviteEventDataModel?> =
        moshi.adapter(
            InviteEventDataModel::class.java,
            emptySet(),
            "data"
        )

    @Volatile
    private var constructorRef: Constructor<InviteEventModel>? = null

    override fun fromJson(reader: JsonReader): InviteEventModel {
        var code: Int = 0
        var msg: String? = null
        var `data`: InviteEventDataModel? = null
        // Bits 0, 1 and 2 track code, msg and data, and only these three low bits must be cleared
        // for the direct path.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "msg",
                        "msg",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unlike code and msg, a JSON null for data is accepted and still clears bit
                    // 2, so an explicit null counts as present.
                    `data` = nullableInviteEventDataModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown top-level keys are skipped together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":0,"msg":"ok"} leaves mask 0xfffffffb, so data gets its default null
        // through the reflective path. {"code":0,"msg":"ok","data":null} reaches the direct
        // constructor instead, with the same null.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InviteEventModel(
                code = code,
                msg = msg!!,
                `data` = `data`
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InviteEventModel> = constructorRef
                ?: InviteEventModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    InviteEventDataModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // msg may be a null placeholder here; with bit 1 set, the callee substitutes the
            // empty-string default.
            localConstructor.newInstance(
                code,
                msg,
                `data`,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InviteEventModel?) {
        // A null model throws; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        nullableInviteEventDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(InviteEventModel)") }
}
