/*
 * Converts RegisterModel to and from a JSON object with the keys mobile, password, smscode and
 * nickname. fromJson walks the object once and reads each known key through one shared String
 * adapter. It records in a bit mask which fields were seen. The mask then picks either the plain
 * constructor or Kotlin's default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson writes every field back under the same keys. A JSON null for any field is
 * rejected, while a missing field falls back to its empty-string default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterModel>() {
    /**
     * The order of these keys fixes the indexes that selectName returns: 0 for mobile, 1 for
     * password, 2 for smscode and 3 for nickname. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobile",
        "password",
        "smscode",
        "nickname"
    )

    /**
     * One String adapter serves all four fields, since each of them is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mobile"
    )

    /**
     * This is filled lazily by the first payload that lacks a field. Two threads may both look the
     * constructor up, and whichever write lands is kept; both hold the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterModel>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RegisterModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterModel? {
        // All bits start set, and each field that is read clears its own bit, from bit 0 for
        // mobile to bit 3 for nickname. Bits still set at the end mark fields that were absent. A
        // repeated key overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        var mobile: String? = null
        var password: String? = null
        var smsCode: String? = null
        var nickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobile = stringAdapter.fromJson(reader)
                    if (mobile == null) {
                        // An explicit JSON null is rejected here rather than treated as a missing
                        // field.
                        throw Util.unexpectedNull(
                            "mobile", "mobile",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull(
                            "password", "password",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    smsCode = stringAdapter.fromJson(reader)
                    if (smsCode == null) {
                        throw Util.unexpectedNull(
                            "smsCode", "smscode",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        throw Util.unexpectedNull(
                            "nickName", "nickname",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every field was read and the casts
        // below cannot fail.
        return if (mask0 == 0xfffffff0.toInt()) {
            RegisterModel(
                mobile = mobile as String,
                password = password as String,
                smsCode = smsCode as String,
                nickName = nickName as String
            )
        } else {
            // For example, a body with only mobile and password leaves the mask at 0xfffffffc.
            // Bits 2 and 3 tell the default-argument constructor to use "" for smsCode and
            // nickName, and the nulls passed for those two are ignored.
            val localConstructor: Constructor<RegisterModel> = this.constructorRef
                ?: RegisterModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                mobile,
                password,
                smsCode,
                nickName,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws instead of being written as JSON null. All four keys are always written,
     * empty strings included.
     */
    override fun toJson(writer: JsonWriter, value: RegisterModel?): Unit =
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("mobile")
            stringAdapter.toJson(writer, value.mobile)
            writer.name("password")
            stringAdapter.toJson(writer, value.password)
            writer.name("smscode")
            stringAdapter.toJson(writer, value.smsCode)
            writer.name("nickname")
            stringAdapter.toJson(writer, value.nickName)
            writer.endObject()
            Unit
        }
}
