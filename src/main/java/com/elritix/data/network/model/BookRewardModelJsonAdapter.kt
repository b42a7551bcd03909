/*
 * Serializes and parses BookRewardModel for Moshi. toJson writes all nine fields in a fixed key
 * order through shared int, long and string delegate adapters. fromJson reads keys in any order,
 * keeps each value in a local variable and clears one mask bit per field read. A complete object
 * is built with the normal constructor. If any key is missing, the model comes from the reflective
 * default-arguments constructor cached in constructorRef, which replaces the unread fields with
 * BookRewardModel's declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * BookRewardModel的JSON适配器，用于序列化和反序列化BookRewardModel对象。
 * 该适配器由Moshi代码生成工具自动生成，用于高效地处理JSON与对象的转换。
 *
 */
class BookRewardModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookRewardModel>() {
    /**
     * JSON字段名称映射选项，用于指定从JSON中读取哪些字段。
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "num",
            "cost_time",
            "avatar_url",
            "prize_desc",
            "name",
            "ranking",
            "user_vip_level",
            "user_vip_type",
        )

    /**
     * 整型类型的JSON适配器。
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "userID",
        )

    /**
     * 长整型类型的JSON适配器。
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "costTime",
        )

    /**
     * 字符串类型的JSON适配器。
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "avatarUrl",
        )

    /**
     * 构造函数引用缓存，利用反射实例化时用到。
     */
    @Volatile
    private var constructorRef: Constructor<BookRewardModel>? = null

    /**
     * 获取JsonAdapter的字符串表示。
     *
     * @return 字符串表示
     */
    override fun toString(): String =
        buildString(37) {
            // The capacity of 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for
            // "BookRewardModel" and 1 for ')'.
            append("GeneratedJsonAdapter(").append("BookRewardModel").append(')')
        }

    /**
     * 将BookRewardModel对象序列化为JSON。
     *
     * @param writer JsonWriter对象
     * @param value BookRewardModel对象
     * @throws NullPointerException 如果value为null
     */
    override fun toJson(
        writer: JsonWriter,
        value: BookRewardModel?,
    ) {
        // A null model throws rather than producing JSON null; nullSafe() must wrap this adapter
        // for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must directly precede the value it labels. The keys match options, so
        // this output parses back through fromJson.
        writer.beginObject()
        writer.name("user_id")
        // intAdapter is shared by all five Int fields, including those it was not requested for by
        // name.
        intAdapter.toJson(writer, value.userID)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("ranking")
        intAdapter.toJson(writer, value.ranking)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }

    /**
     * 从JSON中反序列化得到BookRewardModel对象。
     *
     * @param reader JsonReader对象
     * @return BookRewardModel对象
     */
    override fun fromJson(reader: JsonReader): BookRewardModel {
        // The zero and null starting values are only placeholders. A missing key keeps its bit
        // set, and the constructor then uses the model default (0 or "") instead.
        var userID: Int = 0
        var num: Int = 0
        var costTime: Long = 0L
        var avatarUrl: String? = null
        var prizeDesc: String? = null
        var name: String? = null
        var ranking: Int = 0
        var userVipLevel: Int = 0
        var userVipType: Int = 0
        // The bits run from 1 for user_id to 256 for user_vip_type, so reading all nine fields
        // leaves -1 & ~511 = -512.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order. A key not listed returns -1, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field throws through Util.unexpectedNull, so null never
                    // reaches a non-null Kotlin property.
                    userID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID", "user_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // cost_time uses the long adapter, so values beyond the Int range fit.
                    costTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prizeDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeDesc", "prize_desc", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    ranking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    userVipLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipLevel", "user_vip_level", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    userVipType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVipType", "user_vip_type", reader)
                    mask = mask and 256.inv()
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, even when the unknown value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only user_id and name gives -1 & ~1 & ~32 = -34, not -512, so that
        // object is built by reflection.
        if (mask == -512 ) {
            // 如果所有字段都已赋值，直接返回
            return BookRewardModel(
                userID = userID,
                num = num,
                costTime = costTime,
                avatarUrl = avatarUrl as String,
                prizeDesc = prizeDesc as String,
                name = name as String,
                ranking = ranking,
                userVipLevel = userVipLevel,
                userVipType = userVipType,
            )
        } else {
            // 否则通过反射获得构造函数并赋值
            val localConstructor: Constructor<BookRewardModel> =
                constructorRef
                    ?: BookRewardModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Arguments follow constructor order, then the mask and null for the
            // DefaultConstructorMarker. In the -34 example, bits 2, 4, 8, 16, 64, 128 and 256 stay
            // set. num, costTime, ranking and both vip fields therefore become 0, and avatarUrl
            // and prizeDesc become "", rather than taking the zeros and nulls passed here.
            return localConstructor.newInstance(userID, num, costTime, avatarUrl, prizeDesc, name, ranking, userVipLevel, userVipType, mask, null)
        }
    }
}
