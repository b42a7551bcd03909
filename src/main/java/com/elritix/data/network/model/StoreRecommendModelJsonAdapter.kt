/*
 * Converts between JSON objects and StoreRecommendModel for Moshi, mapping 23 keys, several of
 * them renamed such as bookclass and type_list, to Kotlin properties. Reading walks the object
 * once: each key is matched against the option table and its value is decoded by one of the
 * per-type delegate adapters built in the constructor. Meanwhile a bit mask records which of the
 * 23 properties were seen. When every key was present the primary constructor is called directly;
 * otherwise a reflective constructor is looked up once, cached and given the mask, so absent
 * properties take their class defaults. Writing emits all 23 keys in the same order the table
 * lists them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to resolve its delegate adapters once at construction; fromJson
 * and toJson reuse them on every call.
 */
class StoreRecommendModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreRecommendModel>() {

    /**
     * Key order here defines the index selectName returns and so the mask bit each property
     * clears: index n clears bit n, so "name" is bit 0 and "type_list" is bit 22. Reordering
     * entries means changing the when branches, the mask constants and the completeness check
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "title", "books", "topics", "banners", "type", "limit_time", "pos_id",
        "bookclass", "bookclass_new", "action_name", "action", "discount_time", "next_id", "channels",
        "top_tags", "navigations", "show_type", "show_num", "total_num", "pos_name",
        "book_rank_title_list", "type_list"
    )

    /**
     * Shared by all six String properties: name, title, actionName, action, showType and posName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    private val listOfTopicModelAdapter: JsonAdapter<List<TopicModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java), emptySet(), "topics")

    private val listOfStoreRecommendBannerModelAdapter: JsonAdapter<List<StoreRecommendBannerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendBannerModel::class.java), emptySet(), "banners")

    /**
     * Shared by the five Int properties type, posId, nextId, showNum and totalNum;
     * javaPrimitiveType requests the adapter for primitive int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")

    /**
     * Shared by the two Long properties limitTime and discountTime.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "limitTime")

    /**
     * Decodes the bookclass key into the category property; each list adapter pairs one JSON key
     * with one element type.
     */
    private val listOfStoreCategoryModelAdapter: JsonAdapter<List<StoreCategoryModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryModel::class.java), emptySet(), "category")

    private val listOfStoreCategoryNewModelAdapter: JsonAdapter<List<StoreCategoryNewModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryNewModel::class.java), emptySet(), "categoryNew")

    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(), "channels")

    private val listOfTopTagModelAdapter: JsonAdapter<List<TopTagModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopTagModel::class.java), emptySet(), "topTags")

    private val listOfStoreNavigationModelAdapter: JsonAdapter<List<StoreNavigationModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java), emptySet(), "navigations")

    private val listOfRankTitleModelAdapter: JsonAdapter<List<RankTitleModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RankTitleModel::class.java), emptySet(), "rankTitleList")

    private val listOfUserPreferModelAdapter: JsonAdapter<List<UserPreferModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserPreferModel::class.java), emptySet(), "preferList")

    @Volatile
    private var constructorRef: Constructor<StoreRecommendModel>? = null

    override fun toString(): String {
        // Capacity 41 is the exact length of the label.
        return buildString(41) { append("GeneratedJsonAdapter(StoreRecommendModel)") }
    }

    override fun fromJson(reader: JsonReader): StoreRecommendModel {
        reader.beginObject()

        // Each local holds either the decoded value or its initial placeholder; nullable locals
        // stay null and primitive ones stay 0 when their key never appears.
        var name: String? = null
        var title: String? = null
        var books: List<BookModel>? = null
        var topics: List<TopicModel>? = null
        var banners: List<StoreRecommendBannerModel>? = null
        var type: Int = 0
        var limitTime: Long = 0L
        var posId: Int = 0
        var category: List<StoreCategoryModel>? = null
        var categoryNew: List<StoreCategoryNewModel>? = null
        var actionName: String? = null
        var action: String? = null
        var discountTime: Long = 0L
        var nextId: Int = 0
        var channels: List<ChannelModel>? = null
        var topTags: List<TopTagModel>? = null
        var navigations: List<StoreNavigationModel>? = null
        var showType: String? = null
        var showNum: Int = 0
        var totalNum: Int = 0
        var posName: String? = null
        var rankTitleList: List<RankTitleModel>? = null
        var preferList: List<UserPreferModel>? = null

        // All 32 bits start set and each key read clears its own bit, so after the loop any set
        // bit among bits 0 to 22 marks a property absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their value, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a present key throws instead of falling back to a default;
                    // only a missing key uses the default. A repeated key overwrites the earlier
                    // value and clears the same bit again.
                    name = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("name", "name", reader)
                    // 0xfffffffe is every bit except bit 0, so this clears the bit for option
                    // index 0.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("subtitle", "title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    books = listOfBookModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("books", "books", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    topics = listOfTopicModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("topics", "topics", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    banners = listOfStoreRecommendBannerModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("banners", "banners", reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // For example, an object holding only name and type leaves mask at -1 with
                    // bits 0 and 5 cleared, 0xffffffde, which sends construction down the
                    // reflective path below.
                    type = intAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("type", "type", reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    limitTime = longAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("limitTime", "limit_time", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    posId = intAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("posId", "pos_id", reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    category = listOfStoreCategoryModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("category", "bookclass", reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    categoryNew = listOfStoreCategoryNewModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("categoryNew", "bookclass_new", reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    actionName = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("actionName", "action_name", reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    action = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("action", "action", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    discountTime = longAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("discountTime", "discount_time", reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    nextId = intAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("nextId", "next_id", reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    channels = listOfChannelModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("channels", "channels", reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    topTags = listOfTopTagModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("topTags", "top_tags", reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    navigations = listOfStoreNavigationModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("navigations", "navigations", reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    showType = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("showType", "show_type", reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    showNum = intAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("showNum", "show_num", reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> {
                    totalNum = intAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("totalNum", "total_num", reader)
                    mask = mask and 0xfff7ffff.toInt()
                }

                20 -> {
                    posName = stringAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("posName", "pos_name", reader)
                    mask = mask and 0xffefffff.toInt()
                }

                21 -> {
                    rankTitleList = listOfRankTitleModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("rankTitleList", "book_rank_title_list", reader)
                    mask = mask and 0xffdfffff.toInt()
                }

                22 -> {
                    // Index 22 is the last option, so 0xffbfffff clears the highest bit any key
                    // can clear.
                    preferList = listOfUserPreferModelAdapter.fromJson(reader) ?: throw reflect.impl.JsonUtil.unexpectedNull("preferList", "type_list", reader)
                    mask = mask and 0xffbfffff.toInt()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader, such as a list adapter, resumes at
        // the next token.
        reader.endObject()

        // 0xff800000 is -1 with bits 0 through 22 all cleared, meaning every one of the 23 keys
        // was read at least once.
        val result = if (mask == 0xff800000.toInt()) {
            // On this path every nullable local was assigned a non-null value, so the casts to
            // non-null types hold.
            StoreRecommendModel(
                name as String, title as String, books as List<BookModel>, topics as List<TopicModel>,
                banners as List<StoreRecommendBannerModel>, type, limitTime, posId,
                category as List<StoreCategoryModel>, categoryNew as List<StoreCategoryNewModel>,
                actionName as String, action as String, discountTime, nextId,
                channels as List<ChannelModel>, topTags as List<TopTagModel>,
                navigations as List<StoreNavigationModel>, showType as String, showNum, totalNum,
                posName as String, rankTitleList as List<RankTitleModel>, preferList as List<UserPreferModel>
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments: the 23 property
            // types followed by an int mask and the DefaultConstructorMarker class. The result is
            // stored in constructorRef, so later partial objects skip the lookup.
            val ctor = constructorRef ?: StoreRecommendModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                List::class.java, List::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, reflect.impl.JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Passes the mask and a null marker; the generated constructor uses the class default
            // for each parameter whose bit is set and ignores the placeholder passed for it. In
            // the name-and-type example, bits 1 to 4 and 6 to 22 are set, so only name and type
            // come from the JSON.
            ctor.newInstance(
                name, title, books, topics, banners, type, limitTime, posId,
                category, categoryNew, actionName, action, discountTime, nextId,
                channels, topTags, navigations, showType, showNum, totalNum, posName,
                rankTitleList, preferList, mask, null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StoreRecommendModel?) {
        // This adapter rejects null; callers writing nullable values need the nullSafe wrapper the
        // message names.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property unconditionally, using the same keys fromJson reads, so a written
        // object parses back with mask 0xff800000 and takes the direct constructor path.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value_.books)
        writer.name("topics")
        listOfTopicModelAdapter.toJson(writer, value_.topics)
        writer.name("banners")
        listOfStoreRecommendBannerModelAdapter.toJson(writer, value_.banners)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("limit_time")
        longAdapter.toJson(writer, value_.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, value_.posId)
        // category is written under bookclass and categoryNew under bookclass_new, matching the
        // read side.
        writer.name("bookclass")
        listOfStoreCategoryModelAdapter.toJson(writer, value_.category)
        writer.name("bookclass_new")
        listOfStoreCategoryNewModelAdapter.toJson(writer, value_.categoryNew)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("discount_time")
        longAdapter.toJson(writer, value_.discountTime)
        writer.name("next_id")
        intAdapter.toJson(writer, value_.nextId)
        writer.name("channels")
        listOfChannelModelAdapter.toJson(writer, value_.channels)
        writer.name("top_tags")
        listOfTopTagModelAdapter.toJson(writer, value_.topTags)
        writer.name("navigations")
        listOfStoreNavigationModelAdapter.toJson(writer, value_.navigations)
        writer.name("show_type")
        stringAdapter.toJson(writer, value_.showType)
        writer.name("show_num")
        intAdapter.toJson(writer, value_.showNum)
        writer.name("total_num")
        intAdapter.toJson(writer, value_.totalNum)
        writer.name("pos_name")
        stringAdapter.toJson(writer, value_.posName)
        writer.name("book_rank_title_list")
        listOfRankTitleModelAdapter.toJson(writer, value_.rankTitleList)
        // preferList goes out under type_list, the key option 22 reads.
        writer.name("type_list")
        listOfUserPreferModelAdapter.toJson(writer, value_.preferList)
        writer.endObject()
    }
}
