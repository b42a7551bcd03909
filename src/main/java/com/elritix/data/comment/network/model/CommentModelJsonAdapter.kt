/*
 * Converts JSON objects with snake_case keys to and from CommentModel for Moshi. fromJson reads
 * the object once, matches each key against the options table, decodes the value with one of six
 * delegate adapters and clears that key's bit in mask0. When the object ends, mask0 decides the
 * call: the plain constructor if all 24 keys were seen, otherwise a reflectively found constructor
 * that also takes the mask. That constructor is looked up once and kept in constructorRef for
 * later calls, and toJson writes all 24 keys back in one fixed order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

/**
 * The delegate adapters are resolved from the given Moshi once, when the adapter is built, and
 * every fromJson and toJson call reuses them.
 */
class CommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel>() {

    /**
     * A key's position here is the index selectName returns, and branch n of fromJson clears bit 1
     * shl n. Adding or reordering a key means changing its branch, its bit, the mask check and
     * both constructor argument lists together.
     */
    private val options = JsonReader.Options.of(
        "comment_id",
        "comment_type",
        "comment_target",
        "comment_top",
        "comment_good",
        "parent_id",
        "user_id",
        "comment_title",
        "comment_content",
        "comment_timeseconds",
        "comment_time",
        "comment_sender",
        "vote_num",
        "is_vote",
        "user_nick",
        "user_avatar",
        "is_vip",
        "is_author",
        "discount_vip",
        "chapter",
        "reply",
        "books",
        "user_vip_level",
        "user_vip_type"
    )

    /**
     * This one Int adapter serves all 13 Int fields; the name passed here does not tie it to
     * commentId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentId")

    /**
     * Shared by the five String fields, so a null coming back from it is rejected in fromJson,
     * never stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "commentTitle")

    /**
     * Shared by the three flags is_vip, is_author and discount_vip.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isVip")

    /**
     * Unlike the Int, String and Boolean adapters, a null from this one is stored as it is,
     * because chapter is nullable.
     */
    private val nullableCommentChapterModelAdapter: JsonAdapter<CommentChapterModel?> =
        moshi.adapter(CommentChapterModel::class.java, emptySet(), "chapter")

    /**
     * Each element of reply is decoded by the adapter Moshi supplies for CommentModel, so nested
     * replies are parsed recursively to whatever depth the JSON holds.
     */
    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CommentModel::class.java),
            emptySet(), "replay"
        )

    private val nullableCommentBookModelAdapter: JsonAdapter<CommentBookModel?> =
        moshi.adapter(CommentBookModel::class.java, emptySet(), "commentBook")

    @Volatile
    private var constructorRef: Constructor<CommentModel>? = null

    /**
     * The reader must be positioned at a JSON object, or beginObject throws. Keys may come in any
     * order, and a repeated key overwrites the earlier value while its bit stays cleared. Example:
     * {} leaves mask0 at -1 and takes the reflective path with every bit set.
     */
    override fun fromJson(reader: JsonReader): CommentModel {
        // These starting values are placeholders. They reach a constructor only on the reflective
        // path, and there the mask bit for that slot is still set.
        var commentId: Int? = 0
        var commentType: Int? = 0
        var commentTarget: Int? = 0
        var commentTop: Int? = 0
        var commentGood: Int? = 0
        var parentId: Int? = 0
        var userId: Int? = 0
        var commentTitle: String? = null
        var commentContent: String? = null
        var commentTimeSeconds: Int? = 0
        var commentTime: String? = null
        var commentSender: Int? = 0
        var voteNum: Int? = 0
        var isVote: Int? = 0
        var userNick: String? = null
        var userAvatar: String? = null
        var isVip: Boolean? = false
        var isAuthor: Boolean? = false
        var discountVip: Boolean? = false
        var chapter: CommentChapterModel? = null
        var reply: List<CommentModel>? = null
        var books: CommentBookModel? = null
        var userVipLevel: Int? = 0
        var userVipType: Int? = 0
        // A cleared bit marks a parameter that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable field is turned into a thrown error that
                    // names both the Kotlin property and the JSON key.
                    commentId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "commentId",
                            "comment_id",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }


                1 -> {
                    commentType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "type",
                            "comment_type",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }


                2 -> {
                    commentTarget = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "target",
                            "comment_target",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }


                3 -> {
                    commentTop = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "top",
                            "comment_top",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }


                4 -> {
                    commentGood = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "good",
                            "comment_good",
                            reader
                        )
                    mask0 = mask0 and 16.inv()
                }


                5 -> {
                    parentId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "parentId",
                            "parent_id",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }


                6 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "userId",
                            "user_id",
                            reader
                        )
                    mask0 = mask0 and 64.inv()
                }


                7 -> {
                    commentTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "commentTitle",
                            "comment_title",
                            reader
                        )
                    // For the String fields, the null placeholder is replaced only here, so a
                    // cleared bit guarantees a non-null value.
                    mask0 = mask0 and 128.inv()
                }


                8 -> {
                    commentContent = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "commentContent",
                            "comment_content",
                            reader
                        )
                    mask0 = mask0 and 256.inv()
                }


                9 -> {
                    commentTimeSeconds = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "commentTimeSeconds",
                            "comment_timeseconds",
                            reader
                        )
                    mask0 = mask0 and 512.inv()
                }


                10 -> {
                    commentTime = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "commentTime",
                            "comment_time",
                            reader
                        )
                    mask0 = mask0 and 1024.inv()
                }


                11 -> {
                    commentSender = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "sender",
                            "comment_sender",
                            reader
                        )
                    mask0 = mask0 and 2048.inv()
                }


                12 -> {
                    voteNum = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "voteNum",
                            "vote_num",
                            reader
                        )
                    mask0 = mask0 and 4096.inv()
                }


                13 -> {
                    isVote = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "isVote",
                            "is_vote",
                            reader
                        )
                    mask0 = mask0 and 8192.inv()
                }


                14 -> {
                    userNick = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "userNick",
                            "user_nick",
                            reader
                        )
                    mask0 = mask0 and 16384.inv()
                }


                15 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "userAvatar",
                            "user_avatar",
                            reader
                        )
                    mask0 = mask0 and 32768.inv()
                }


                16 -> {
                    isVip = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "isVip",
                            "is_vip",
                            reader
                        )
                    mask0 = mask0 and 65536.inv()
                }


                17 -> {
                    isAuthor = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "isAuthor",
                            "is_author",
                            reader
                        )
                    mask0 = mask0 and 131072.inv()
                }


                18 -> {
                    discountVip = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "discountVip",
                            "discount_vip",
                            reader
                        )
                    mask0 = mask0 and 262144.inv()
                }


                19 -> {
                    // An explicit JSON null is kept and still clears bit 19, so a null chapter
                    // differs from a missing key, which leaves the bit set.
                    chapter = nullableCommentChapterModelAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }


                20 -> {
                    reply = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }


                21 -> {
                    books = nullableCommentBookModelAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }


                22 -> {
                    userVipLevel = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "userVipLevel",
                            "user_vip_level",
                            reader
                        )
                    // Bits 22 (4194304) and 23 (8388608) are the highest in use; bits 24 to 31 are
                    // never cleared.
                    mask0 = mask0 and 4194304.inv()
                }


                23 -> {
                    userVipType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "userVipType",
                            "user_vip_type",
                            reader
                        )
                    mask0 = mask0 and 8388608.inv()
                }


                -1 -> {
                    // An unknown key is consumed as a name and then a value, so a nested structure
                    // under it is skipped whole and no bit changes.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object, for example
        // at the next element when it is called for the reply list.
        reader.endObject()
        // 0xff000000 as an Int is -16777216, which is -1 with all 24 low bits cleared, so this
        // matches only when every key was read. If only comment_id is missing, mask0 is 0xff000001
        // and the else branch runs. On this path every !! succeeds, because a bit is cleared only
        // after a non-null assignment.
        if (mask0 == 0xff000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentModel(
                commentId!!,
                commentType!!,
                commentTarget!!,
                commentTop!!,
                commentGood!!,
                parentId!!,
                userId!!,
                commentTitle!!,
                commentContent!!,
                commentTimeSeconds!!,
                commentTime!!,
                commentSender!!,
                voteNum!!,
                isVote!!,
                userNick!!,
                userAvatar!!,
                isVip!!,
                isAuthor!!,
                discountVip!!,
                chapter,
                reply,
                books,
                userVipLevel!!,
                userVipType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CommentModel::class.java.getDeclaredConstructor(
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                String::class.java,
                String::class.java,
                java.lang.Integer.TYPE,
                String::class.java,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                CommentChapterModel::class.java,
                List::class.java,
                CommentBookModel::class.java,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                Integer.TYPE,
                JsonUtil.flag
            ).apply { this@CommentModelJsonAdapter.constructorRef = this }
            // Arguments must follow the declared parameter order exactly. mask0 comes after the 24
            // values and a null fills the last slot, matching the lookup above. Placeholders sit
            // only in slots whose bit is still set.
            return localConstructor.newInstance(
                commentId,
                commentType,
                commentTarget,
                commentTop,
                commentGood,
                parentId,
                userId,
                commentTitle,
                commentContent,
                commentTimeSeconds,
                commentTime,
                commentSender,
                voteNum,
                isVote,
                userNick,
                userAvatar,
                isVip,
                isAuthor,
                discountVip,
                chapter,
                reply,
                books,
                userVipLevel,
                userVipType,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all 24 keys in options order. Whether a null chapter, reply or books appears
     * as null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CommentModel?) {
        // A top-level null is refused rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comment_id")
        intAdapter.toJson(writer, value_.commentId)
        writer.name("comment_type")
        intAdapter.toJson(writer, value_.commentType)
        writer.name("comment_target")
        intAdapter.toJson(writer, value_.commentTarget)
        writer.name("comment_top")
        intAdapter.toJson(writer, value_.commentTop)
        writer.name("comment_good")
        intAdapter.toJson(writer, value_.commentGood)
        writer.name("parent_id")
        intAdapter.toJson(writer, value_.parentId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("comment_title")
        stringAdapter.toJson(writer, value_.commentTitle)
        writer.name("comment_content")
        stringAdapter.toJson(writer, value_.commentContent)
        writer.name("comment_timeseconds")
        intAdapter.toJson(writer, value_.commentTimeSeconds)
        writer.name("comment_time")
        stringAdapter.toJson(writer, value_.commentTime)
        writer.name("comment_sender")
        intAdapter.toJson(writer, value_.commentSender)
        writer.name("vote_num")
        intAdapter.toJson(writer, value_.voteNum)
        writer.name("is_vote")
        intAdapter.toJson(writer, value_.isVote)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value_.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("is_vip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("is_author")
        booleanAdapter.toJson(writer, value_.isAuthor)
        writer.name("discount_vip")
        booleanAdapter.toJson(writer, value_.discountVip)
        writer.name("chapter")
        nullableCommentChapterModelAdapter.toJson(writer, value_.chapter)
        writer.name("reply")
        // Each reply is written through the Moshi-supplied CommentModel adapter, so nested replies
        // are written recursively.
        nullableListOfCommentModelAdapter.toJson(writer, value_.reply)
        writer.name("books")
        nullableCommentBookModelAdapter.toJson(writer, value_.books)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value_.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value_.userVipType)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length: 21 for the prefix and opening parenthesis, 12 for
     * CommentModel, and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(34).append("GeneratedJsonAdapter(CommentModel)").toString()
}
