/*
 * Converts between a JSON book object and BookModel, mapping snake_case keys such as book_id and
 * author_info onto the model's properties. fromJson walks the object once and reads each known key
 * with a delegate adapter fetched from the Moshi instance at construction. It records which of the
 * 37 keys it saw as cleared bits in two int masks. If every key appeared it calls the BookModel
 * constructor directly. Otherwise it looks up, caches and calls Kotlin's default-argument
 * constructor by reflection, passing the masks so that absent properties can take their declared
 * defaults, while toJson writes all 37 keys back in the order the options list declares them.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The cached constructor is the only state kept between calls, so one instance serves any number
 * of reads and writes. The Moshi argument is not stored; it is used only by the property
 * initialisers below to obtain the delegate adapters.
 */
class BookModelJsonAdapter(moshi: Moshi): JsonAdapter<BookModel>() {

    /**
     * The position of each key in this list is the index selectName returns. The when branches in
     * fromJson hard-code those indices and their mask bits: indices 0 to 31 map to bits of mask0,
     * and 32 to 36 map to bits 0 to 4 of mask1. Inserting or reordering a key here without
     * renumbering the branches and masks would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "user_id", "book_name", "author_name", "book_label", "book_intro",
        "book_short_intro", "book_tags", "book_update", "book_chapters", "last_chapter_id", "last_chapter_title",
        "book_words", "book_status", "class_name", "subclass_name", "whole_subscribe", "vote_number",
        "read_num", "badge_text", "evaluation", "book_cover", "book_score", "book_addon_icon", "book_create_time",
        "copyright", "isOriginal", "age_class", "author_info", "total_pv",
        "vip_book_label", "book_vip", "is_vip_preempt", "rank_group_id", "rank_type", "data_id")

    /**
     * One shared adapter serves every Int property. The last argument only names a property for
     * Moshi to use in messages if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "wholeSubscribe")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    /**
     * Unlike intAdapter this is the boxed Int type, so rank_group_id can carry a JSON null, which
     * is stored as null rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rankGroupId")
    /**
     * Same String type as stringAdapter, but typed nullable, so a null for rank_type or data_id is
     * kept instead of reaching an unexpectedNull throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rankType")

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * The reader must be positioned at the start of an object or beginObject throws. Unknown keys
     * are skipped, and a repeated key overwrites the earlier value and clears the same bit again.
     * A JSON null for a non-nullable property aborts the parse with the exception from
     * Util.unexpectedNull, leaving the reader in the middle of the object.
     */
    override fun fromJson(reader: JsonReader): BookModel? {
        // These starting values are placeholders. On the direct-constructor path each one has been
        // overwritten. On the reflective path, a property that has a declared default and whose
        // mask bit is still set gets that default instead of the value passed here.
        var id: Int = 0
        var sectionId: Int = 0
        var userId: Int = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long = 0L
        var chapterCount:Int = 0
        var lastChapterId: Int = 0
        var lastChapterTitle: String? = null
        var wordCount: Int = 0
        var status: Int = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean = false
        var voteNumber: Int = 0
        var readNumber: Int = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float = 0f
        var bookTag: String? = null
        var createTime: Long = 0L
        var copyright: String? = null
        var isOriginal: Int = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int = 0
        var bookVip: Int = 0
        var isVipPreempt: Int = 0
        var rankGroupId: Int? = null
        var rankType: String? = null
        var dataId: String? = null

        // A cleared bit marks a field that was present in the JSON
        var mask0 = -1
        // mask1 tracks only keys 32 to 36, in its lowest five bits. Its upper 27 bits stay set,
        // which is why the all-present test compares it with -32 rather than 0.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unrecognised name and its whole value, including any nested object
                    // or array, must be consumed so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each non-nullable property is read the same way. If the delegate yields
                    // null, Util.unexpectedNull builds an exception naming both the Kotlin
                    // property and the JSON key, and the throw ends the parse before the mask bit
                    // is cleared.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "book_id", reader)
                    // Key n clears bit n of mask0, here bit 0 for book_id. After book_id and
                    // book_name are read, for example, mask0 is -1 and 0x1.inv() and 0x8.inv(),
                    // which is -10.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "book_update", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterCount", "book_chapters", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNumber", "read_num", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluation", "evaluation", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    // book_cover may be JSON null. The null is kept and the bit is still cleared,
                    // so an explicit null reaches the constructor as null, while an absent key
                    // leaves the bit set and lets the defaults constructor decide.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "book_create_time", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("copyright", "copyright", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ageClass", "age_class", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // author_info follows the same rule as book_cover: a JSON null is stored
                    // without error and still counts as present.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    // Key 31 owns the sign bit. 0x7fffffff equals 0x80000000.inv() written as an
                    // Int literal, so this clears bit 31 the way the other branches clear theirs.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    bookVip = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookVip", "book_vip", reader)
                    // By key 32 all 32 bits of mask0 are taken, so numbering restarts at bit 0 of
                    // mask1.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    // rank_group_id, rank_type and data_id accept JSON null through their nullable
                    // adapters, so these three branches never throw for a null value.
                    rankGroupId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                35 -> {
                    rankType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                36 -> {
                    dataId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is left just past this object.
        reader.endObject()

        // -32 is 0xFFFFFFE0, which is mask1 with bits 0 to 4 cleared. For example, an object with
        // every key except data_id ends with mask0 == 0 and mask1 == -16 (bit 4 still set), so it
        // takes the reflective branch. The !! below cannot fail, because a cleared bit for a
        // non-null String means a non-null value was stored.
        return if (mask0 == 0 && mask1 == -32) {
            BookModel(
                id = id,
                sectionId = sectionId,
                userId = userId,
                name = name!!,
                authorName = authorName!!,
                label = label!!,
                intro = intro!!,
                shortIntro = shortIntro!!,
                tags = tags!!,
                updateTime = updateTime,
                chapterCount = chapterCount,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle!!,
                wordCount = wordCount,
                status = status,
                className = className!!,
                subclassName = subclassName!!,
                wholeSubscribe = wholeSubscribe,
                voteNumber = voteNumber,
                readNumber = readNumber,
                badgeText = badgeText!!,
                evaluation = evaluation!!,
                cover = cover,
                score = score,
                bookTag = bookTag!!,
                createTime = createTime,
                copyright = copyright!!,
                isOriginal = isOriginal,
                ageClass = ageClass!!,
                author = author,
                totalPv = totalPv!!,
                vipBookLabel = vipBookLabel,
                bookVip = bookVip,
                isVipPreempt = isVipPreempt,
                rankGroupId = rankGroupId,
                rankType = rankType,
                dataId = dataId
            )
        } else {
            // Missing fields: use the synthetic defaults constructor with the masks
            val localConstructor: Constructor<BookModel> = constructorRef
                ?: BookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    AuthorModel::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // Arguments follow the declared parameter order, then mask0 and mask1, then null for
            // the DefaultConstructorMarker slot. The 40 classes in the lookup above must match
            // this order exactly, or getDeclaredConstructor throws NoSuchMethodException.
            // Primitives are boxed for newInstance, and an exception thrown inside the constructor
            // arrives wrapped in InvocationTargetException.
            localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                authorName,
                label,
                intro,
                shortIntro,
                tags,
                updateTime,
                chapterCount,
                lastChapterId,
                lastChapterTitle,
                wordCount,
                status,
                className,
                subclassName,
                wholeSubscribe,
                voteNumber,
                readNumber,
                badgeText,
                evaluation,
                cover,
                score,
                bookTag,
                createTime,
                copyright,
                isOriginal,
                ageClass,
                author,
                totalPv,
                vipBookLabel,
                bookVip,
                isVipPreempt,
                rankGroupId,
                rankType,
                dataId,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Every property is written and none is skipped for holding its default. A null BookModel is
     * rejected, so callers that may hold null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value_.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value_.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value_.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value_.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value_.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value_.evaluation)
        writer.name("book_cover")
        // For the nullable properties (cover, author, rankGroupId, rankType and dataId) a null is
        // passed on to the adapter. Whether the key is then written with null or dropped depends
        // on the writer's serializeNulls setting.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value_.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value_.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value_.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, value_.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, value_.isVipPreempt)
        writer.name("rank_group_id")
        nullableIntAdapter.toJson(writer, value_.rankGroupId)
        writer.name("rank_type")
        nullableStringAdapter.toJson(writer, value_.rankType)
        writer.name("data_id")
        nullableStringAdapter.toJson(writer, value_.dataId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is exactly the length of the result: 21 characters for GeneratedJsonAdapter
        // and its opening parenthesis, 9 for BookModel and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("BookModel").append(')')
        }
    }
}
