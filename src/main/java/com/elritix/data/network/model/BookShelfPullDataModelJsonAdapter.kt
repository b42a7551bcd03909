/*
 * Maps BookShelfPullDataModel to and from JSON for Moshi, using a Boolean adapter for
 * is_first_pull and a parameterized list adapter for list. fromJson tracks which of the two keys
 * appeared in a mask: it builds directly when both appeared, and otherwise uses the cached
 * reflective default-arguments constructor.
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
 * 书架拉取数据模型 JSON 解析适配器
 * 用于将服务器返回的 JSON 数据转换为 BookShelfPullDataModel 对象
 */
class BookShelfPullDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookShelfPullDataModel>() {

    // 定义需要解析的字段
    private val options: JsonReader.Options = JsonReader.Options.of("is_first_pull", "list")

    // 为各个字段创建相应的 JsonAdapter
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFirstPull"
    )

    /**
     * The parameterized type lets Moshi resolve the element adapter for AudioBookShelfModel.
     */
    private val listOfAudioBookShelfModelAdapter: JsonAdapter<List<AudioBookShelfModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AudioBookShelfModel::class.java),
            emptySet(),
            "data"
        )

    // 用于反射调用构造函数的引用
    @Volatile
    private var constructorRef: Constructor<BookShelfPullDataModel>? = null

    /**
     * The capacity of 44 equals 21 + 22 + 1 characters, the exact length of the string.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BookShelfPullDataModel").append(')')
    }

    override fun toJson(writer: JsonWriter, value: BookShelfPullDataModel?) {
        // Null is not written as JSON null here; nullSafe() is needed for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_first_pull")
        booleanAdapter.toJson(writer, value.isFirstPull)
        writer.name("list")
        listOfAudioBookShelfModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BookShelfPullDataModel {
        // false is a placeholder; when the key is absent, its bit stays set and the constructor
        // default applies.
        var isFirstPull: Boolean = false
        var data: List<AudioBookShelfModel>? = null
        // Bit 1 tracks is_first_pull and bit 2 tracks list, so reading both gives -1 & ~3 = -4.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFirstPull = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFirstPull", "is_first_pull", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null list throws; the error labels the property as "data_".
                    data = listOfAudioBookShelfModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "list", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only -4 proves data was assigned, which the cast below relies on.
        return if (mask == -4) {
            // 字段未缺失，直接构造对象
            BookShelfPullDataModel(
                isFirstPull = isFirstPull,
                data = data as List<AudioBookShelfModel>
            )
        } else {
            // 字段有缺失，使用反射构造对象
            val localConstructor: Constructor<BookShelfPullDataModel> = constructorRef ?:
                BookShelfPullDataModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Example: JSON without "list" leaves mask -3, so the still-set bit 2 makes the
            // constructor use emptyList() instead of the null passed here.
            localConstructor.newInstance(isFirstPull, data, mask, null)
        }
    }
}
