/*
 * Converts between JSON objects and BookRecommendModel for Moshi: toJson writes the list and four
 * title fields under fixed snake_case keys, and fromJson hands each known key to the list or
 * string delegate adapter, clearing one bit of a mask for each field it reads. When every bit is
 * cleared, the model is built directly. Otherwise the set bits go to the Kotlin default-arguments
 * constructor, which is found by reflection and cached in constructorRef. The key order in options
 * fixes both the when-branch indices and the mask bits, so all three must change together.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 书籍推荐模型聚合类的JsonAdapter，自动生成的代码。
 * 用于解析书籍推荐信息的JSON数据，生成具体模型实例。
 *
 * @property moshi Moshi实例，用于配置JSON适配器。
 */
class BookRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRecommendModel>() {
    // JSON属性选项，对应不同的书籍推荐字段
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list",
        "dedicated_book_title",
        "freelimit_book_title",
        "ads_freelimit_book_title",
        "ordinary_book_title",
    )

    // 用于解析推荐书籍列表的JsonAdapter
    private val listOfBookRecommendItemModelAdapter: JsonAdapter<List<BookRecommendItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookRecommendItemModel::class.java
            ),
            emptySet(), "list"
        )

    // 用于解析字符串类型字段（如标题等）的JsonAdapter
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "dedicatedBookTitle"
    )

    @Volatile
    private var constructorRef: Constructor<BookRecommendModel>? = null

    /**
     * The capacity of 40 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 18
     * for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("BookRecommendModel")
        append(')')
    }

    /**
     * 将BookRecommendModel对象写入到JsonWriter。
     *
     * @param writer JsonWriter用于写入JSON数据。
     * @param value 要转换的BookRecommendModel本体（可为null）。
     * @throws NullPointerException 如果value为null。
     */
    override fun toJson(writer: JsonWriter, value: BookRecommendModel?) {
        // A null model is rejected rather than written as JSON null; a nullSafe() wrapper deals
        // with null before this method runs.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each key is written in options order and is followed directly by the value from its
        // delegate adapter.
        writer.beginObject()
        writer.name("list")
        listOfBookRecommendItemModelAdapter.toJson(writer, value.list)
        writer.name("dedicated_book_title")
        // One stringAdapter serves all four titles, even though it was requested under the name
        // dedicatedBookTitle.
        stringAdapter.toJson(writer, value.dedicatedBookTitle)
        writer.name("freelimit_book_title")
        stringAdapter.toJson(writer, value.freelimitBookTitle)
        writer.name("ads_freelimit_book_title")
        stringAdapter.toJson(writer, value.adsFreelimitBookTitle)
        writer.name("ordinary_book_title")
        stringAdapter.toJson(writer, value.ordinaryBookTitle)
        writer.endObject()
    }

    /**
     * 从JsonReader读取数据并转换为BookRecommendModel对象。
     *
     * @param reader JsonReader用于读取JSON流中的数据流（持有者）。
     * @return 转换后的BookRecommendModel本体。
     */
    override fun fromJson(reader: JsonReader): BookRecommendModel {
        var list: List<BookRecommendItemModel>? = null
        var dedicatedBookTitle: String? = null
        var freelimitBookTitle: String? = null
        var adsFreelimitBookTitle: String? = null
        var ordinaryBookTitle: String? = null
        // -1 has every bit set. Reading list clears 1, dedicated 2, freelimit 4, ads_freelimit 8
        // and ordinary 16, so reading all five gives -1 & ~31 = -32.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed. If
            // a key repeats, its later value wins, and its bit is already cleared.
            when (reader.selectName(options)) {
                // A JSON null here throws the JsonDataException built by Util.unexpectedNull
                // instead of leaving the field unset.
                0 ->  {
                    // 解析 list 字段
                    list = listOfBookRecommendItemModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    mask = mask and 1.inv()
                }
                1 ->  {
                    // 解析 dedicated_book_title 字段
                    dedicatedBookTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dedicatedBookTitle",
                            "dedicated_book_title",
                            reader
                        )
                    mask =
                        mask and 2.inv()
                }
                2 ->  {
                    // 解析 freelimit_book_title 字段
                    freelimitBookTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "freelimitBookTitle",
                            "freelimit_book_title",
                            reader
                        )
                    mask =
                        mask and 4.inv()
                }
                3 ->  {
                    // 解析 ads_freelimit_book_title 字段
                    adsFreelimitBookTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "adsFreelimitBookTitle",
                            "ads_freelimit_book_title",
                            reader
                        )
                    mask =
                        mask and 8.inv()
                }
                4 ->  {
                    // 解析 ordinary_book_title 字段
                    ordinaryBookTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ordinaryBookTitle",
                            "ordinary_book_title",
                            reader
                        )
                    mask =
                        mask and 16.inv()
                }
                // 如果字段未知，则跳过
                -1 -> {
                    // Both calls are needed: skipName drops the key, and skipValue consumes its
                    // whole value, nested arrays or objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 proves all five fields were read, so the casts below cannot meet null. Example: JSON
        // with only list and dedicated_book_title leaves -1 & ~1 & ~2 = -4, which takes the
        // reflective path.
        if (mask == -32) {
            // 所有字段均已成功解析时，直接创建实例
            return BookRecommendModel(
                list = list as List<BookRecommendItemModel>,
                dedicatedBookTitle = dedicatedBookTitle as String,
                freelimitBookTitle = freelimitBookTitle as String,
                adsFreelimitBookTitle = adsFreelimitBookTitle as String,
                ordinaryBookTitle = ordinaryBookTitle as String
            )
        } else {
            // 部分字段缺失，反射创建带默认参数的实例
            val localConstructor: Constructor<BookRecommendModel> =
                this.constructorRef
                    ?: BookRecommendModel::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The looked-up types are the five fields, the int mask and DefaultConstructorMarker
            // (MutableList::class.java is java.util.List). The bits still set pick which passed
            // values are replaced by declared defaults; in the -4 example, these are the three
            // unread titles.
            return localConstructor.newInstance(
                list,
                dedicatedBookTitle,
                freelimitBookTitle,
                adsFreelimitBookTitle,
                ordinaryBookTitle,
                mask,
                null
            )
        }
    }
}
