/*
 * Converts UserFeedModel to and from JSON, mapping twelve snake_case keys onto its properties.
 * fromJson reads each key through one of five delegate adapters, each shared by all properties of
 * its type. It rejects explicit nulls and clears one mask bit per key it finds. If every key was
 * present it calls the constructor directly; otherwise a cached reflective constructor receives
 * the mask, and UserFeedModel's declared defaults cover the absent keys. toJson writes all twelve
 * keys in the same order whatever their values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.ObjectUtils
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.requireIntValue
import app.framework.common.ui.reader_group.writeNamedValue
import reflect.impl.JsonUtil

class UserFeedModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserFeedModel>() {
    /**
     * A key's position in this list is both the index matched by the when in fromJson and its bit
     * in mask0: feed_id is bit 1 and has_new_reply is bit 2048.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed_id", "user_id",
            "user_nick", "user_avatar", "feed_content", "feed_pubtime", "feed_timeseconds", "feed_type",
            "feed_type_content", "feed_images", "reply_num", "has_new_reply")

    /**
     * feedId, userId, feedType and replyNum all go through this one adapter, even though the name
     * argument is feedId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "feedId")

    /**
     * Shared by the five String properties: userNick, userAvatar, feedContent, feedPubtime and
     * feedTypeContent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userNick")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "feedTimeSeconds")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "feedImages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "hasNewReply")

    @Volatile
    private var constructorRef: Constructor<UserFeedModel>? = null

    override fun fromJson(reader: JsonReader): UserFeedModel {
        // These are placeholders for absent keys: primitives start at 0 or false and objects at
        // null. They reach only the reflective path, where the mask marks them for replacement.
        var feedId: Int? = 0
        var userId: Int? = 0
        var userNick: String? = null
        var userAvatar: String? = null
        var feedContent: String? = null
        var feedPubtime: String? = null
        var feedTimeSeconds: Long? = 0L
        var feedType: Int? = 0
        var feedTypeContent: String? = null
        var feedImages: List<String>? = null
        var replyNum: Int? = 0
        var hasNewReply: Boolean? = false
        // Starts with all bits set. Once every key has been read it becomes 0xfffff000 (-4096),
        // because the low twelve bits stand for the twelve keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws the exception built by JsonUtil.unexpectedNull,
                    // naming both the property and the key; it does not fall back to the default
                    // 0.
                    feedId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedId", "feed_id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId", "user_id",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userNick",
                            "user_nick", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userAvatar",
                            "user_avatar", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    feedContent = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedContent",
                            "feed_content", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    feedPubtime = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedPubtime",
                            "feed_pubtime", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    feedTimeSeconds = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedTimeSeconds",
                            "feed_timeseconds", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    feedType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedType", "feed_type",
                            reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    feedTypeContent = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedTypeContent",
                            "feed_type_content", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // The elements are read by the List<String> adapter built from
                    // Types.newParameterizedType, and a null list is rejected just like the scalar
                    // values.
                    feedImages = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("feedImages",
                            "feed_images", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    replyNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("replyNum", "reply_num",
                            reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    hasNewReply = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasNewReply",
                            "has_new_reply", reader)
                    mask0 = mask0 and 2048.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key; an
                    // unknown key leaves mask0 untouched.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader can go on past this object inside an enclosing
        // document.
        reader.endObject()
        // Example: a feed object that lacks only reply_num ends with mask0 at 0xfffff400, because
        // bit 1024 stays set, so the else branch runs. When the mask matches, each non-null
        // variable was assigned from JSON, so the !! and as casts below see only values that were
        // read.
        return if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UserFeedModel(
                feedId = feedId!!,
                userId = requireIntValue(userId, userNick, "null cannot be cast to non-null type kotlin.String",
                        userAvatar, "null cannot be cast to non-null type kotlin.String"),
                userNick = userNick as String,
                userAvatar = userAvatar as String,
                feedContent = feedContent as String,
                feedPubtime = feedPubtime as String,
                feedTimeSeconds = feedTimeSeconds!!,
                feedType = feedType!!,
                feedTypeContent = feedTypeContent as String,
                feedImages = feedImages as List<String>,
                replyNum = replyNum!!,
                hasNewReply = hasNewReply!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
                    UserFeedModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonUtil.flag).also { constructorRef = it }
            // The lookup above lists the twelve property types, then the int mask and a
            // JsonUtil.flag slot that receives null; List is matched by its erased class.
            // Arguments whose mask bit is set are replaced by UserFeedModel's defaults, for
            // example replyNum becomes 0.
            localConstructor.newInstance(
                feedId,
                userId,
                userNick,
                userAvatar,
                feedContent,
                feedPubtime,
                feedTimeSeconds,
                feedType,
                feedTypeContent,
                feedImages,
                replyNum,
                hasNewReply,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserFeedModel?) {
        // Writing starts only for a non-null value; a caller who needs a JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feed_id")
        // Lines like this write one value and then the next key's name, so names and values still
        // alternate.
        intAdapter.toJson(writer, value.feedId); writer.name("user_id")
        intAdapter.toJson(writer, value.userId); writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("feed_content")
        stringAdapter.toJson(writer, value.feedContent)
        writer.name("feed_pubtime")
        stringAdapter.toJson(writer, value.feedPubtime)
        writer.name("feed_timeseconds")
        // Writes the feed_timeseconds value through longAdapter. The next line writes the
        // feed_type value without a name of its own, so this call is relied on to write the
        // feed_type name.
        ObjectUtils.writeLongThenName(value.feedTimeSeconds, longAdapter, writer, "feed_type")
        intAdapter.toJson(writer, value.feedType); writer.name("feed_type_content")
        stringAdapter.toJson(writer, value.feedTypeContent)
        writer.name("feed_images")
        // The whole list is written, and an empty list comes out as [].
        listOfStringAdapter.toJson(writer, value.feedImages)
        writer.name("reply_num")
        intAdapter.toJson(writer, value.replyNum); writer.name("has_new_reply")
        booleanAdapter.toJson(writer, value.hasNewReply)
        // Every key is written on each call, so reading the output back through fromJson takes the
        // direct constructor path.
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UserFeedModel)"
}
