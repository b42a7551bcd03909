/*
 * Converts BookSubscriptionModel to and from a JSON object with 14 fixed keys. fromJson matches
 * each key against the options table, reads its value with one of five shared type adapters and
 * clears that key's bit in a mask. After the object closes, the mask chooses the plain constructor
 * when every key was seen, or else a default-argument constructor found by reflection that fills
 * in the missing ones. That constructor is looked up once and cached in constructorRef, and toJson
 * writes every property back under the same keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

/**
 * Moshi is used only at construction, to resolve the nested adapters once; after that the only
 * state kept between calls is the cached constructor.
 */
class BookSubscriptionModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BookSubscriptionModel>() {
    /**
     * The positions here are the indices selectName returns, so the when branches 0 to 13 in
     * fromJson and their mask bits must follow this exact order; adding or moving a key means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_ids",
            "free_limit_time", "discount_time", "discount_relief", "whole_subscribe", "book_vip",
            "discount", "whole_original_price", "whole_price", "vip_whole_price", "user_vip_expiry",
            "coin", "premium", "dedicated_premium")

    /**
     * There is one adapter per value type, shared by every property of that type; the last
     * argument names only the first property that uses it.
     */
    private val intArrayAdapter: JsonAdapter<IntArray> =
            moshi.adapter(IntArray::class.java, emptySet(), "chapterIds")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "freeLimitTime")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "discountRelief")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wholeSubscrpition")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookVip")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): BookSubscriptionModel = with(reader) {
        // Throws through the reader if the next token is not an object, before any local is
        // assigned.
        beginObject()

        // Bit i of _mask0 starts set and is cleared when option i is read, so a bit still set
        // means the key was absent and its default must be used; -1 sets all 32 bits, of which
        // only the low 14 are used.
        var _mask0 = -1
        // Reference locals start as null and primitive ones at zero or false; a local still
        // holding its placeholder is used only if its mask bit is cleared, and otherwise the
        // constructor substitutes the declared default.
        var chapterIds: IntArray? = null
        var freeLimitTime = 0L
        var discountTime = 0L
        var discountRelief: String? = null
        var wholeSubscribe = false
        var bookVip = 0
        var discount: String? = null
        var originalPrice: String? = null
        var realPrice: String? = null
        var vipPrice: String? = null
        var vipExpiry = 0
        var coin = 0
        var premium = 0
        var dedicatedPremium = 0
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null is refused for this non-null property by throwing the exception
                    // that JsonUtil.unexpectedNull builds from the Kotlin property name, the JSON
                    // key and the reader; every branch below repeats this pattern.
                    chapterIds = intArrayAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("chapterIds", "chapter_ids", reader)
                    // 0xfffffffe clears bit 0, and each later branch clears the next bit up,
                    // ending with 0xffffdfff for bit 13. A repeated key overwrites the earlier
                    // value and leaves its bit cleared.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    freeLimitTime = longAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("freeLimitTime", "free_limit_time", reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    discountTime = longAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("discountTime", "discount_time", reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    discountRelief = stringAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("discountRelief", "discount_relief", reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    wholeSubscribe = booleanAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("wholeSubscrpition", "whole_subscribe", reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bookVip = intAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("bookVip", "book_vip", reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    discount = stringAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("discount", "discount", reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    originalPrice = stringAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("originalPrice", "whole_original_price", reader)
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    realPrice = stringAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("realPrice", "whole_price", reader)
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    vipPrice = stringAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("vipPrice", "vip_whole_price", reader)
                    _mask0 = _mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    vipExpiry = intAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("vipExpiry", "user_vip_expiry", reader)
                    _mask0 = _mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    coin = intAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("coin", "coin", reader)
                    _mask0 = _mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    premium = intAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("premium", "premium", reader)
                    _mask0 = _mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    dedicatedPremium = intAdapter.fromJson(this) ?:
                            throw JsonUtil.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    _mask0 = _mask0 and 0xffffdfff.toInt()
                }
                -1 -> { // Unknown name, skip it.
                    // selectName does not consume a name it cannot match, so both the name and its
                    // whole value, nested objects or arrays included, must be skipped before the
                    // loop continues.
                    skipName()
                    skipValue()
                }
            }
        }
        // Reached only once hasNext reports no more names, so this consumes the object's closing
        // brace.
        endObject()
        // 0xffffc000 is -1 with the low 14 bits cleared, meaning every key was read, so every
        // local holds a parsed value and the casts below cannot meet a null. A body with only coin
        // and premium leaves _mask0 at 0xffffe7ff, which fails this test and takes the reflective
        // branch.
        return if (_mask0 == 0xffffc000.toInt()) {
            BookSubscriptionModel(
                    chapterIds = chapterIds as IntArray,
                    freeLimitTime = freeLimitTime,
                    discountTime = discountTime,
                    discountRelief = discountRelief as String,
                    wholeSubscrpition = wholeSubscribe,
                    bookVip = bookVip,
                    discount = discount as String,
                    originalPrice = originalPrice as String,
                    realPrice = realPrice as String,
                    vipPrice = vipPrice as String,
                    vipExpiry = vipExpiry,
                    coin = coin,
                    premium = premium,
                    dedicatedPremium = dedicatedPremium
            )
        } else {
            // The signature is the 14 property types, an extra Int that receives _mask0 and
            // JsonUtil.flag last. It must match the default-argument constructor Kotlin generates
            // for BookSubscriptionModel, so any change to the property list must be made here too.
            val localConstructor: Constructor<BookSubscriptionModel> = constructorRef ?:
                    BookSubscriptionModel::class.java.getDeclaredConstructor(
                            IntArray::class.java,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            JsonUtil.flag).also {
                        // Two threads arriving here together may both look the constructor up;
                        // whichever reference is stored is reused by later calls.
                        constructorRef = it
                    }
            // Absent reference properties are passed as null and absent primitives as their
            // placeholders. Kotlin's default-argument constructor replaces each argument whose
            // mask bit is set with the declared default, and null fills the final parameter. In
            // the coin-and-premium example, only those two values survive.
            localConstructor.newInstance(
                    chapterIds,
                    freeLimitTime,
                    discountTime,
                    discountRelief,
                    wholeSubscribe,
                    bookVip,
                    discount,
                    originalPrice,
                    realPrice,
                    vipPrice,
                    vipExpiry,
                    coin,
                    premium,
                    dedicatedPremium,
                    _mask0,
                    null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<BookSubscriptionModel>? = null


    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: BookSubscriptionModel?) {
        // A null model is rejected rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }

        // All 14 keys are written every time, defaults included, so reading this output back
        // through fromJson takes the direct-constructor path.
        writer.beginObject()
        writer.name("chapter_ids")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("free_limit_time")
        longAdapter.toJson(writer, value.freeLimitTime)
        writer.name("discount_time")
        longAdapter.toJson(writer, value.discountTime)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.wholeSubscrpition)
        writer.name("book_vip")
        intAdapter.toJson(writer, value.bookVip)
        writer.name("discount")
        stringAdapter.toJson(writer, value.discount)
        writer.name("whole_original_price")
        stringAdapter.toJson(writer, value.originalPrice)
        writer.name("whole_price")
        stringAdapter.toJson(writer, value.realPrice)
        writer.name("vip_whole_price")
        stringAdapter.toJson(writer, value.vipPrice)
        writer.name("user_vip_expiry")
        intAdapter.toJson(writer, value.vipExpiry)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result, GeneratedJsonAdapter(BookSubscriptionModel), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BookSubscriptionModel").append(')')
    }
}
