/*
 * Converts JSON objects to and from RankingTabModel through Moshi. fromJson matches each key
 * against the options table, passes the value to a shared adapter for its type, and clears one bit
 * of a mask for each of the seven fields it reads. If all seven were read, it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor by reflection,
 * passing the mask so that absent fields get their declared defaults, and caches that constructor
 * in constructorRef. toJson writes the seven fields back under the same JSON names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class RankingTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabModel>() {
    /**
     * Each name's index here is both the when branch taken in fromJson and the bit it clears in
     * mask0, so reordering or adding names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon_url", "icon_url_active",
            "item", "rank_type_id", "rank_type_title", "rank_group_id", "rank_group_title")
    /**
     * One String adapter serves all four text fields; "iconUrl" is only the field name Moshi uses
     * in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "iconUrl")
    private val listOfRankingSelectModelAdapter: JsonAdapter<List<RankingSelectModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            RankingSelectModel::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "rankTypeId")
    @Volatile
    private var constructorRef: Constructor<RankingTabModel>? = null

    override fun fromJson(reader: JsonReader): RankingTabModel {
        var iconUrl: String? = null
        var iconUrlActive: String? = null
        var list: List<RankingSelectModel>? = null
        var rankTypeId: Int = 0
        var rankTypeTitle: String? = null
        var rankGroupId: Int = 0
        var rankGroupTitle: String? = null
        // Every bit starts set and each key read clears its own bit, so a set bit among the low
        // seven marks an absent field; a repeated key only overwrites the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys make selectName return -1, and both the name and its value are
                    // skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected with an exception instead of being stored or treated
                    // as missing.
                    iconUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconUrl", "icon_url",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    iconUrlActive = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconUrlActive",
                            "icon_url_active", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    list = listOfRankingSelectModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list", "item",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    rankTypeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankTypeId", "rank_type_id",
                            reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    rankTypeTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankTypeTitle",
                            "rank_type_title", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    rankGroupId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankGroupId", "rank_group_id",
                            reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    rankGroupTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankGroupTitle",
                            "rank_group_title", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with its low seven bits cleared, which means every field was read. For
        // example, JSON with only icon_url and item gives -1 and ~1 and ~4 = 0xfffffffa, so the
        // reflective branch runs.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RankingTabModel(
                    iconUrl = iconUrl as String,
                    iconUrlActive = iconUrlActive as String,
                    list = list as List<RankingSelectModel>,
                    rankTypeId = rankTypeId,
                    rankTypeTitle = rankTypeTitle as String,
                    rankGroupId = rankGroupId,
                    rankGroupTitle = rankGroupTitle as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RankingTabModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef  = it
            }
            // mask0 tells the synthetic constructor which arguments to replace: each field whose
            // bit is still set gets its declared default instead of the null or 0 placeholder
            // passed here.
            localConstructor.newInstance(
                    iconUrl,
                    iconUrlActive,
                    list,
                    rankTypeId,
                    rankTypeTitle,
                    rankGroupId,
                    rankGroupTitle,
                    mask0,
                    /*DefaultConstructorMarker*/ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RankingTabModel?) {
        // Null is refused here; nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are written on every call, in options order, under the names fromJson
        // reads.
        writer.beginObject()
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_url_active")
        stringAdapter.toJson(writer, value.iconUrlActive)
        writer.name("item")
        listOfRankingSelectModelAdapter.toJson(writer, value.list)
        writer.name("rank_type_id")
        intAdapter.toJson(writer, value.rankTypeId)
        writer.name("rank_type_title")
        stringAdapter.toJson(writer, value.rankTypeTitle)
        writer.name("rank_group_id")
        intAdapter.toJson(writer, value.rankGroupId)
        writer.name("rank_group_title")
        stringAdapter.toJson(writer, value.rankGroupTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabModel)"
}
