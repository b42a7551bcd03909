/*
 * Converts TopicBookModel to and from a JSON object holding its eighteen keys. fromJson reads each
 * known key through the shared Int, String or ImageModel adapter. It rejects a null for every key
 * but book_cover and clears one bit of a mask for each key it reads. When all of the low 18 bits
 * are cleared, it calls the primary constructor, passing some values through the imported
 * requireIntValueChecked and requireInteger helpers. Otherwise the mask goes to a cached
 * reflective constructor that fills unread properties with their defaults. toJson writes all
 * eighteen keys in option order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.requireIntValueChecked
import app.framework.common.ui.reader_group.requireInteger
import app.framework.common.ui.reader_group.writeIntValue
import app.framework.common.ui.reader_group.writeNamedValue

class TopicBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBookModel>() {

    /**
     * A key's position in this list is both the index selectName returns and the mask bit that is
     * cleared for it: id is 0, book_cover is 14 and user_num is 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "topic_id", "book_id", "topic_book_name", "class_id",
        "book_intro", "book_short_intro", "sequence", "label", "book_name",
        "class_name", "book_subclass", "book_status", "wordCount", "book_cover",
        "vote_number", "read_num", "user_num"
    )

    /**
     * This adapter is shared by all ten Int properties for reading and writing, even though it is
     * requested under the name id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This adapter is shared by all seven String properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicBookName")

    /**
     * This adapter is used only for book_cover, the one property whose null is kept rather than
     * rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * The reflective constructor is cached after the first read that leaves some key unread. A
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TopicBookModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(TopicBookModel)"

    override fun fromJson(reader: JsonReader): TopicBookModel {
        reader.beginObject()
        // Int slots start at 0 and String slots start at null. An unread slot's value is still
        // passed to the reflective constructor, but its set mask bit selects the declared default,
        // so these starting values never reach the model.
        var id: Int? = 0
        var topicId: Int? = 0
        var bookId: Int? = 0
        var topicBookName: String? = null
        var classId: Int? = 0
        var intro: String? = null
        var shortIntro: String? = null
        var sequence: Int? = 0
        var label: String? = null
        var bookName: String? = null
        var className: String? = null
        var bookSubclass: String? = null
        var status: Int? = 0
        var wordCount: Int? = 0
        var cover: ImageModel? = null
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var userNum: Int? = 0
        // All bits start set, and each case clears only its own bit. Reading all eighteen keys
        // leaves -1 with bits 0 to 17 cleared, which is -262144.
        var mask: Int = -1
        while (reader.hasNext()) {
            val i: Int = reader.selectName(options)
            when (i) {
                -1 -> {
                    // selectName yields -1 for an unknown key. The name and the value are both
                    // skipped so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null reaches this check and is reported as an unexpected
                    // null.
                    if (id == null) throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    topicId = intAdapter.fromJson(reader)
                    if (topicId == null) throw JsonUtil.unexpectedNull("topicId", "topic_id", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    topicBookName = stringAdapter.fromJson(reader)
                    if (topicBookName == null) throw JsonUtil.unexpectedNull("topicBookName", "topic_book_name", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    classId = intAdapter.fromJson(reader)
                    if (classId == null) throw JsonUtil.unexpectedNull("classId", "class_id", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    intro = stringAdapter.fromJson(reader)
                    if (intro == null) throw JsonUtil.unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                    if (shortIntro == null) throw JsonUtil.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    sequence = intAdapter.fromJson(reader)
                    if (sequence == null) throw JsonUtil.unexpectedNull("sequence", "sequence", reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw JsonUtil.unexpectedNull("label", "label", reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    bookName = stringAdapter.fromJson(reader)
                    // The error reports the property as name, matching the model, while the local
                    // variable is bookName.
                    if (bookName == null) throw JsonUtil.unexpectedNull("name", "book_name", reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    bookSubclass = stringAdapter.fromJson(reader)
                    if (bookSubclass == null) throw JsonUtil.unexpectedNull("bookSubclass", "book_subclass", reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                    if (wordCount == null) throw JsonUtil.unexpectedNull("wordCount", "wordCount", reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    // A JSON null for book_cover is accepted and still counts as read by clearing
                    // bit 14.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    voteNumber = intAdapter.fromJson(reader)
                    if (voteNumber == null) throw JsonUtil.unexpectedNull("voteNumber", "vote_number", reader)
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    readNumber = intAdapter.fromJson(reader)
                    if (readNumber == null) throw JsonUtil.unexpectedNull("readNumber", "read_num", reader)
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    userNum = intAdapter.fromJson(reader)
                    if (userNum == null) throw JsonUtil.unexpectedNull("userNum", "user_num", reader)
                    mask = mask and 0xFFFDFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // Reaching this branch means every case ran, and every case but cover throws on null, so
        // the !! and as String conversions below cannot fail.
        if (mask == -262144) {
            // Every property was read, so the primary constructor can be called directly
            val intId: Int = id!!
            val intTopicId: Int = topicId!!
            val intBookId: Int = bookId!!
            // classId comes from requireIntValueChecked, which receives topicBookName and intro
            // along with classId and cast-failure messages. Its Int result becomes the model's
            // classId.
            val intClassId: Int = requireIntValueChecked(
                topicBookName,
                "null cannot be cast to non-null type kotlin.String",
                classId,
                intro,
                "null cannot be cast to non-null type kotlin.String"
            )
            // In the same way, sequence is the result of a call that also receives shortIntro and
            // label.
            val intSequence: Int = requireIntValueChecked(
                shortIntro,
                "null cannot be cast to non-null type kotlin.String",
                sequence,
                label,
                "null cannot be cast to non-null type kotlin.String"
            )
            val strBookName: String = bookName as String
            // requireInteger also receives className and bookSubclass with their cast-failure
            // messages. Its result, held in intAtClassName, is passed as status.
            val intAtClassName: Int = requireInteger(
                className,
                "null cannot be cast to non-null type kotlin.String",
                bookSubclass,
                "null cannot be cast to non-null type kotlin.String",
                status
            )
            val intWordCount: Int = wordCount!!
            // cover is passed as it was read and may be null.
            val imgCover: ImageModel? = cover
            val intVoteNumber: Int = voteNumber!!
            val intReadNumber: Int = readNumber!!
            val intUserNum: Int = userNum!!
            // Named arguments tie each local to its property, so the order of the locals here does
            // not matter.
            return TopicBookModel(
                id = intId,
                topicId = intTopicId,
                bookId = intBookId,
                topicBookName = topicBookName!!,
                classId = intClassId,
                intro = intro!!,
                shortIntro = shortIntro!!,
                sequence = intSequence,
                label = label!!,
                name = strBookName,
                className = className!!,
                bookSubclass = bookSubclass!!,
                status = intAtClassName,
                wordCount = intWordCount,
                cover = imgCover,
                voteNumber = intVoteNumber,
                readNumber = intReadNumber,
                userNum = intUserNum
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val currentRef: Constructor<TopicBookModel>? = constructorRef
            // The parameter list is the eighteen property types in declaration order, then an Int
            // for the mask and JsonUtil.markerType. It must stay in step with TopicBookModel's
            // constructor, or getDeclaredConstructor throws NoSuchMethodException.
            val newRef: Constructor<TopicBookModel> = currentRef ?: TopicBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                ImageModel::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.markerType
            ).also { constructorRef = it }
            // Example: the JSON {"id":5,"book_name":"X"} clears bits 0 and 9, so the mask is -1 &
            // ~1 & ~512 = -514. topicBookName then arrives as null with bit 3 set, and the model
            // receives its declared default.
            val result: TopicBookModel = newRef.newInstance(
                id, topicId, bookId, topicBookName, classId,
                intro, shortIntro, sequence, label, bookName,
                className, bookSubclass, status, wordCount, cover,
                voteNumber, readNumber, userNum, mask, null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopicBookModel?) {
        // The throw fires before beginObject, so a null model leaves the writer untouched.
        val value: TopicBookModel = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as options, each name directly before its value.
        // Several lines pair a value with the next key's name.
        writer.name("id")
        intAdapter.toJson(writer, value.id); writer.name("topic_id")
        intAdapter.toJson(writer, value.topicId); writer.name("book_id")
        intAdapter.toJson(writer, value.bookId); writer.name("topic_book_name")
        stringAdapter.toJson(writer, value.topicBookName)
        writer.name("class_id")
        intAdapter.toJson(writer, value.classId); writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence); writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("book_subclass")
        stringAdapter.toJson(writer, value.bookSubclass)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status); writer.name("wordCount")
        intAdapter.toJson(writer, value.wordCount); writer.name("book_cover")
        // The cover goes through the nullable adapter without a null check of its own.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber); writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber); writer.name("user_num")
        // Writes the last value and closes the object
        intAdapter.toJson(writer, value.userNum); writer.endObject()
    }
}
