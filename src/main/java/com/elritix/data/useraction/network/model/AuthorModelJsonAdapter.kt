/*
 * Reads and writes AuthorModel as a JSON object with five snake_case keys. Parsing finds each key
 * by its index in options, rejects explicit nulls, and clears one mask bit for each key it reads.
 * If all five keys were present it calls the constructor directly. Otherwise it looks up the
 * constructor that accepts a defaults mask by reflection, caches it, and passes the mask so absent
 * properties take their declared defaults. Writing emits all five keys in a fixed order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class AuthorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorModel>() {
    /**
     * The order of these keys fixes the indices that selectName returns, and the branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author_avatar", "author_name",
        "user_id", "fans_number", "author_home_link")

    /**
     * One String adapter serves all three string properties, and the Int adapter below serves both
     * userId and fansNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "authorAvatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    /**
     * Volatile makes a constructor cached on one thread visible to other threads. If two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null

    override fun toString(): String = StringBuilder(33).append(
        "GeneratedJsonAdapter(AuthorModel)").toString()

    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatar: String? = null
        var authorName: String? = null
        var userId: Int? = 0
        reader.beginObject()
        // fansNumber starts from userId's initial 0. Neither starting value is used unless its key
        // is read, because the mask marks absent properties for their defaults.
        var fansNumber: Int? = userId
        var authorHomeLink: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                    if (authorAvatar == null) {
                        throw JsonUtil.unexpectedNull("authorAvatar", "author_avatar", reader)
                    }
                    // Bit 0 belongs to authorAvatar, and bits 1 to 4 follow the declaration order
                    // of the remaining properties.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader)
                    if (authorName == null) {
                        throw JsonUtil.unexpectedNull("authorName", "author_name", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = this.intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonUtil.unexpectedNull("userId", "user_id", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    fansNumber = this.intAdapter.fromJson(reader)
                    if (fansNumber == null) {
                        throw JsonUtil.unexpectedNull("fansNumber", "fans_number", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader)
                    if (authorHomeLink == null) {
                        throw JsonUtil.unexpectedNull("authorHomeLink", "author_home_link", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key was read. If only
        // author_name is missing, bit 1 stays set, the mask is 0xffffffe2, and parsing takes the
        // reflective path.
        return if (mask == 0xffffffe0.toInt()) {
            AuthorModel(
                authorAvatar = authorAvatar as String,
                authorName = authorName as String,
                userId = userId!!,
                fansNumber = fansNumber!!,
                authorHomeLink = authorHomeLink as String
            )
        }
        else {
            // The parameter list is the five properties, then the Int mask, then the marker type.
            val localConstructor = this.constructorRef ?: AuthorModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set mask bit makes the constructor use that parameter's declared default, so
            // any null or placeholder passed in that position is ignored. The trailing null fills
            // the marker parameter.
            localConstructor.newInstance(authorAvatar, authorName, userId, fansNumber, authorHomeLink,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_avatar")
        this.stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        this.stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        this.intAdapter.toJson(writer, value.userId)
        writer.name("fans_number")
        this.intAdapter.toJson(writer, value.fansNumber)
        writer.name("author_home_link")
        this.stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }
}
