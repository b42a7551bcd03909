/*
 * Converts CouponPopupModel to and from JSON with Moshi. It reads code, desc and message directly
 * and hands the nested data object to whatever adapter the Moshi instance supplies for
 * CouponPopupInfoModel. Each key found clears one bit of a mask. When all four keys were present
 * the primary constructor is called; otherwise the default-argument constructor, resolved once by
 * reflection and cached, fills in the defaults declared on CouponPopupModel. Writing always emits
 * all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class CouponPopupModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponPopupModel>() {

    @Volatile
    private var constructorRef: Constructor<CouponPopupModel>? = null

    private val options: Options = Options.of(
        "code", "desc", "message", "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "desc"
    )

    /**
     * Resolved once when this adapter is constructed and reused for every nested data object, both
     * when reading and when writing.
     */
    private val couponPopupInfoModelAdapter: JsonAdapter<CouponPopupInfoModel> =
        moshi.adapter(
            CouponPopupInfoModel::class.java, emptySet(), "data"
        )

    override fun fromJson(reader: JsonReader): CouponPopupModel {
        var code: Int = 0
        var desc: String? = null
        var message: String? = null
        var data: CouponPopupInfoModel? = null

        // Bits 0 to 3 track code, desc, message and data; a bit still set means that key did not
        // appear.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If code is absent, the 0 held here is only a placeholder; the constructor
                    // below takes the declared default instead.
                    code = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "message", "message", reader
                        )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    data = couponPopupInfoModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // Example: an object with only code and data keys clears bits 0 and 3, giving 0xFFFFFFF6,
        // so desc and message take their default empty strings.
        return if (mask == 0xfffffff0.toInt()) {
            CouponPopupModel(
                code = code,
                desc = desc as String,
                message = message as String,
                data = data as CouponPopupInfoModel
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<CouponPopupModel> = this.constructorRef
                ?: CouponPopupModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    CouponPopupInfoModel::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; set bits in mask pick defaults for
            // desc, message or data as needed.
            localConstructor.newInstance(code, desc, message, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponPopupModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        couponPopupInfoModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the built text: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CouponPopupModel")
        append(')')
    }
}
