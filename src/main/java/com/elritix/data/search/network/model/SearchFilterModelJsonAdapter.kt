/*
 * Converts SearchFilterModel to and from a JSON object with four list-valued keys. fromJson
 * records each key it reads by clearing a bit in a mask. If all four keys were read, it calls the
 * constructor directly; otherwise it finds the default-argument constructor by reflection once,
 * keeps it in constructorRef and passes the mask so that absent lists become empty. toJson writes
 * all four lists back under the same keys.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import reflect.impl.JsonUtil

class SearchFilterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilterModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchFilterModel>? = null
    /**
     * Each name's index here equals both the selectName result and the mask bit cleared for that
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_tags",
        "book_status",
        "book_filter",
        "is_vip_book"
    )
    /**
     * Each list adapter is built for its element type, so list elements are decoded by whatever
     * adapter Moshi supplies for that class.
     */
    private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TagItemModel::class.java), emptySet(), "tags"
    )
    private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StatusItemModel::class.java), emptySet(), "status"
    )
    private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SortItemModel::class.java), emptySet(), "sort"
    )
    private val listOfIsVipBookModelAdapter: JsonAdapter<List<IsVipBookModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IsVipBookModel::class.java),
        emptySet(),
        "isVipBook"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchFilterModel)"

    /**
     * An absent key yields an empty list through the class default, while a key whose value is
     * JSON null throws; unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): SearchFilterModel {
        // Each set bit marks a parameter that was not read and keeps its default value.
        var _mask = -1
        reader.beginObject()
        // The lists start as null; on the reflective path, a null passed for an unread key is
        // replaced by its default because that key's mask bit remains set.
        var tags: List<TagItemModel>? = null
        var status: List<StatusItemModel>? = null
        var sort: List<SortItemModel>? = null
        var isVipBook: List<IsVipBookModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tags = listOfTagItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
                    // Bits 0x1, 0x2, 0x4 and 0x8 follow the order of options.
                    _mask = _mask and 0x1.inv()
                }

                1 -> {
                    status = listOfStatusItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    _mask = _mask and 0x2.inv()
                }

                2 -> {
                    sort = listOfSortItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sort", "book_filter", reader)
                    _mask = _mask and 0x4.inv()
                }

                3 -> {
                    isVipBook = listOfIsVipBookModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isVipBook", "is_vip_book", reader)
                    _mask = _mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. For example, a body with only book_tags and
        // book_status leaves 0x4 and 0x8 set, giving -16 + 12 = -4, so it takes the reflective
        // branch.
        if (_mask == (-16).toInt()) {
            // Every parameter was read, so the primary constructor can be used.
            return SearchFilterModel(
                tags as List<TagItemModel>,
                status as List<StatusItemModel>,
                sort as List<SortItemModel>,
                isVipBook as List<IsVipBookModel>
            )
        } else {
            // Four List parameters, then the Int mask and the marker that identify the
            // default-argument constructor; the lookup runs only while constructorRef is null.
            val localConstructor: Constructor<SearchFilterModel> =
                this.constructorRef ?: SearchFilterModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                tags,
                status,
                sort,
                isVipBook,
                _mask,
                null
            )
        }
    }

    /**
     * Throws on a null model; otherwise it writes all four keys, with an empty list written as an
     * empty JSON array.
     */
    override fun toJson(writer: JsonWriter, value_: SearchFilterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_tags")
        listOfTagItemModelAdapter.toJson(writer, value_.tags)
        writer.name("book_status")
        listOfStatusItemModelAdapter.toJson(writer, value_.status)
        writer.name("book_filter")
        listOfSortItemModelAdapter.toJson(writer, value_.sort)
        writer.name("is_vip_book")
        listOfIsVipBookModelAdapter.toJson(writer, value_.isVipBook)
        writer.endObject()
    }
}
