/*
 * Converts ProofreadInfoModel to and from a JSON object with nine snake_case keys, using shared
 * Long, Int and String adapters. fromJson walks the object once, storing each recognised value in
 * a local and clearing that property's bit in a mask, and it skips unknown keys. After the loop, a
 * mask with all nine bits cleared sends construction through the ordinary constructor. Any other
 * mask goes through a synthetic constructor, looked up by reflection once and cached, which
 * substitutes declared defaults for the properties still flagged. toJson writes every property
 * back under its JSON name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import reflect.impl.JsonUtil

class ProofreadInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProofreadInfoModel>() {
    /**
     * Indices returned by selectName follow this order, and the when branches and mask bits (1 shl
     * index) mirror it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("create_time", "id", "is_vote", "proofread_content", "status", "user_avatar", "user_id", "user_nick", "vote_num")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "proofreadContent")
    @Volatile
    private var constructorRef: Constructor<ProofreadInfoModel>? = null

    override fun fromJson(reader: JsonReader): ProofreadInfoModel {
        // Primitive locals start at 0, which is also each property's declared default. The strings
        // start null and rely on the mask to be replaced.
        var createTime = 0L
        var id = 0
        var isVote = 0
        var proofreadContent: String? = null
        var status = 0
        var userAvatar: String? = null
        var userId = 0
        var userNick: String? = null
        var voteNum = 0
        // A full read clears the values 1 through 256 (bits 0 to 8), giving -1 - 511 = -512.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for create_time, or for any key below, throws instead of falling
                    // back to the default, and a duplicate key keeps the last value. create_time
                    // uses the Long adapter, so values beyond the Int range are accepted.
                    createTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "createTime",
                        "create_time",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    isVote = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "isVote",
                        "is_vote",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    proofreadContent = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "proofreadContent",
                        "proofread_content",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "status",
                        "status",
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "userAvatar",
                        "user_avatar",
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "userId",
                        "user_id",
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "userNick",
                        "user_nick",
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    voteNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNullException(
                        "voteNum",
                        "vote_num",
                        reader
                    )
                    mask0 = mask0 and 256.inv()
                }

                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON; the synthetic constructor fills in their defaults.
        return if (mask0 == -512) {
            // The string casts hold here because all nine bits cleared means every string was
            // assigned a non-null value.
            ProofreadInfoModel(
                createTime = createTime,
                id = id,
                isVote = isVote,
                proofreadContent = proofreadContent as String,
                status = status,
                userAvatar = userAvatar as String,
                userId = userId,
                userNick = userNick as String,
                voteNum = voteNum
            )
        } else {
            // The parameter list is the nine property types, one Int for the mask, then the marker
            // type. It must match the synthetic constructor exactly, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<ProofreadInfoModel> = constructorRef ?: ProofreadInfoModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Example: {"id":7,"user_nick":"a"} leaves mask0 = -1 & ~2 & ~128 = -131. The bits for
            // the other seven properties stay set, so proofreadContent and userAvatar arrive as
            // null and, like the zero placeholders, are replaced by defaults. The final null fills
            // the marker parameter.
            localConstructor.newInstance(
                createTime,
                id,
                isVote,
                proofreadContent,
                status,
                userAvatar,
                userId,
                userNick,
                voteNum,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProofreadInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing does not skip default values, so an object decoded from JSON with absent keys
        // re-encodes with all nine keys present.
        writer.beginObject()
        writer.name("create_time")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_vote")
        intAdapter.toJson(writer, value_.isVote)
        writer.name("proofread_content")
        stringAdapter.toJson(writer, value_.proofreadContent)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value_.userNick)
        writer.name("vote_num")
        intAdapter.toJson(writer, value_.voteNum)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 40 equals the length of "GeneratedJsonAdapter(ProofreadInfoModel)".
        return StringBuilder(40).apply { append("GeneratedJsonAdapter(").append("ProofreadInfoModel").append(')') }.toString()
    }
}
