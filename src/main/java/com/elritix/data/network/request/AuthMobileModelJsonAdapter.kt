/*
 * Reads and writes AuthMobileModel as a JSON object with the keys mobile and password. fromJson
 * clears one mask bit per key it reads and skips unknown names. When both keys are present it
 * calls the constructor directly; otherwise it uses the cached synthetic defaults constructor so
 * missing fields keep their "" defaults. toJson writes both keys through the same String adapter.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import reflect.impl.JsonUtil

class AuthMobileModelJsonAdapter(moshi: Moshi) : JsonAdapter<com.elritix.data.network.request.AuthMobileModel>() {
    /**
     * selectName maps mobile to 0, password to 1 and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "password")

    /**
     * One non-null String adapter serves both fields because both properties have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

    @Volatile
    private var constructorRef: Constructor<AuthMobileModel>? = null

    override fun fromJson(reader: JsonReader): AuthMobileModel {
        reader.beginObject()
        var mobile: String? = null
        var password: String? = null
        // Bit 0x1 is cleared by mobile and 0x2 by password; a bit left set marks an absent key.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {

                0 -> {
                    mobile = this.stringAdapter.fromJson(reader)
                    // A JSON null is rejected because the constructor parameter is a non-null
                    // String.
                    if (mobile == null) {
                        throw JsonUtil.unexpectedNull("mobile", "mobile", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw JsonUtil.unexpectedNull("password", "password", reader)
                    }
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"mobile":"x"} leaves the mask at 0xFFFFFFFE instead of 0xFFFFFFFC, so
        // password takes its "" default through the reflective constructor.
        return if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AuthMobileModel(
                mobile = mobile!!,
                password = password!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AuthMobileModel> = this.constructorRef ?:
            AuthMobileModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask selects which parameters take defaults; the final null fills the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                mobile,
                password,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: com.elritix.data.network.request.AuthMobileModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        this.stringAdapter.toJson(writer, value.mobile)
        writer.name("password")
        this.stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the produced text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AuthMobileModel").append(')')
    }
}
