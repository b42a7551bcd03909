/*
 * Converts between JSON objects and ChapterDetailNewModel with Moshi, handing the nested chapter,
 * balance and hint objects to adapters for their own types. fromJson gathers values by key and
 * tracks in a bit mask which defaulted properties appeared; chapter has no default and no mask
 * bit, and it must be present. When every defaulted key was present, fromJson calls the primary
 * constructor. Otherwise it passes the mask to a synthetic constructor found by reflection and
 * cached in constructorRef, so absent properties get their declared defaults. toJson writes all
 * eight keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.framework.common.ui.reader_group.buildCheckedString
import reflect.impl.JsonUtil

class ChapterDetailNewModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChapterDetailNewModel>() {

    /**
     * A key's index here is what selectName returns and also the bit position cleared in fromJson,
     * so chapter at index 3 owns bit 0x8 even though that bit is never cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "code",
        "desc",
        "chapter",
        "balance",
        "this_subscribe",
        "subscribe_price",
        "hint"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    private val chapterDetailModelAdapter: JsonAdapter<ChapterDetailModel> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "chapter")

    private val nullableBalanceModelAdapter: JsonAdapter<BalanceModel?> =
        moshi.adapter(BalanceModel::class.java, emptySet(), "balance")

    private val nullableChapterUnlockHintModelAdapter: JsonAdapter<ChapterUnlockHintModel?> =
        moshi.adapter(ChapterUnlockHintModel::class.java, emptySet(), "hint")

    @Volatile
    private var constructorRef: Constructor<ChapterDetailNewModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChapterDetailNewModel)"
    }

    override fun fromJson(reader: JsonReader): ChapterDetailNewModel {
        // These are placeholders: for an absent key the synthetic constructor discards them and
        // uses the declared default, so success becomes -1 and code becomes -2.
        var success: Int? = 0
        var code: Int? = 0
        var desc: String? = null
        var chapter: ChapterDetailModel? = null
        var balance: BalanceModel? = null
        var actual: Int? = 0
        var realUnlockPrice: Int? = 0
        var hint: ChapterUnlockHintModel? = null
        // Each bit that is still set marks a property that was absent and takes its default;
        // "chapter" has no default and therefore no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // No mask update here: chapter is tracked only by being non-null at the end.
                    chapter = chapterDetailModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("chapter", "chapter", reader)
                }
                4 -> {
                    // The nullable properties accept JSON null, but reading one still counts as
                    // present, so the declared null default is bypassed even though the result is
                    // the same.
                    balance = nullableBalanceModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    actual = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("actual_", "this_subscribe", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    realUnlockPrice = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("realUnlockPrice", "subscribe_price", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    hint = nullableChapterUnlockHintModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 0x1, 0x2, 0x4 and 0x10 through 0x80 from -1 leaves 0x8 set above the cleared
        // byte, which gives -256 + 8 = -248. A body holding only chapter leaves mask0 at -1 and
        // takes the else branch.
        if (mask0 == -248) {
            // Every defaulted property was present, so the primary constructor can be used.
            return ChapterDetailNewModel(
                success as Int,
                code as Int,
                desc as String,
                chapter ?: throw JsonUtil.missingProperty("chapter", "chapter", reader),
                balance,
                actual as Int,
                realUnlockPrice as Int,
                hint
            )
        } else {
            // The nine leading types match the eight properties plus the Int mask; the lookup runs
            // only on the first partial object and is then cached in the volatile field.
            val localConstructor: Constructor<ChapterDetailNewModel> = this.constructorRef
                ?: ChapterDetailNewModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ChapterDetailModel::class.java,
                    BalanceModel::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ChapterUnlockHintModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A missing chapter throws in both branches because there is no default to fall back
            // on; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                success,
                code,
                desc,
                chapter ?: throw JsonUtil.missingProperty("chapter", "chapter", reader),
                balance,
                actual,
                realUnlockPrice,
                hint,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written even when balance or hint is null, and the null is passed on to their
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: ChapterDetailNewModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("chapter")
        chapterDetailModelAdapter.toJson(writer, value.chapter)
        writer.name("balance")
        nullableBalanceModelAdapter.toJson(writer, value.balance)
        writer.name("this_subscribe")
        // actual and realUnlockPrice are written under this_subscribe and subscribe_price, the
        // same keys fromJson reads them from.
        intAdapter.toJson(writer, value.actual)
        writer.name("subscribe_price")
        intAdapter.toJson(writer, value.realUnlockPrice)
        writer.name("hint")
        nullableChapterUnlockHintModelAdapter.toJson(writer, value.hint)
        writer.endObject()
    }
}
