/*
 * Reads and writes AuthEmailModel as a JSON object with the keys email, email_code and password,
 * using field adapters taken from the Moshi instance at construction. fromJson accepts the keys in
 * any order and records in a bit mask which ones it saw. It then calls the constructor directly or
 * goes through Kotlin's synthetic defaults constructor, which is looked up once by reflection and
 * cached. toJson always writes all three keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import reflect.impl.JsonUtil

class AuthEmailModelJsonAdapter(moshi: Moshi) : JsonAdapter<com.elritix.data.network.request.AuthEmailModel>() {
    /**
     * The order of these names sets the branch numbers below: selectName gives 0 for email, 1 for
     * email_code, 2 for password and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "email_code", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "emailCode")

    /**
     * Holds the reflected defaults constructor; if two threads look it up at once, both store an
     * equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<AuthEmailModel>? = null

    override fun fromJson(reader: JsonReader): AuthEmailModel {
        reader.beginObject()
        var email: String? = null
        var emailCode: String? = null
        var password: String? = null
        // Starts with all bits set, and each key read clears its bit (email 0x1, email_code 0x2,
        // password 0x4), so any bit still set marks a parameter that should keep its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {

                0 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw JsonUtil.unexpectedNull("email", "email", reader)
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // Unlike email and password, a JSON null is accepted here and still clears the
                    // bit, so an explicit null gives emailCode null rather than the "" default.
                    emailCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw JsonUtil.unexpectedNull("password", "password", reader)
                    }
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has only the low three bits clear, meaning every key was present; for
        // example, a body without email_code leaves 0xFFFFFFFA and takes the reflective branch.
        return if (mask == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AuthEmailModel(
                email = email!!,
                emailCode = emailCode,
                password = password!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AuthEmailModel> = this.constructorRef ?:
            AuthEmailModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask tells the constructor to replace the null placeholders of unread parameters
            // with their defaults; the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                email,
                emailCode,
                password,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: com.elritix.data.network.request.AuthEmailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("email_code")
        this.nullableStringAdapter.toJson(writer, value.emailCode)
        writer.name("password")
        this.stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of the produced text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuthEmailModel").append(')')
    }
}
