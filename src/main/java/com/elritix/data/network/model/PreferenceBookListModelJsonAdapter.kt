/*
 * Converts PreferenceBookListModel to and from a JSON object whose six keys, book_list through
 * current_class, map to the model's six properties. Member adapters built once from the given
 * Moshi handle each value. fromJson collects the values into locals and records in a bit mask
 * which keys appeared. It then calls the plain constructor when all six appeared, or a reflected
 * constructor that fills in the rest. toJson writes every property back under the same keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreferenceBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceBookListModel>() {
    /**
     * The index of each name is the value selectName returns, so the when branches and the mask
     * bits (index n clears bit 1 shl n) both depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_list", "free_book", "activity", "like_book_page", "other_book_page", "current_class")
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "list")
    private val listOfFreeBookModelAdapter: JsonAdapter<List<FreeBookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FreeBookModel::class.java), emptySet(), "freeList")
    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActAllModel::class.java), emptySet(), "acts")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likeBookPage")
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "currentClass")

    /**
     * Holds the reflected constructor after its first lookup; if two threads race, each looks it
     * up and stores an equal Constructor, so the cost is only a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PreferenceBookListModel>? = null

    override fun fromJson(reader: JsonReader): PreferenceBookListModel {
        reader.beginObject()
        var list: List<BookModel>? = null
        var freeList: List<FreeBookModel>? = null
        var acts: List<ActAllModel>? = null
        // The Int locals start at 0, not null, because newInstance passes them to int parameters
        // and cannot unbox null; when a key is absent, its set mask bit makes the constructor
        // ignore this 0.
        var likeBookPage: Int? = 0
        var otherBookPage: Int? = 0
        var currentClass: List<Int>? = null
        // A cleared bit marks a parameter that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default; a
                    // repeated key overwrites the earlier value.
                    list = listOfBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "book_list", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    freeList = listOfFreeBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeList", "free_book", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    acts = listOfActAllModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acts", "activity", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    likeBookPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeBookPage", "like_book_page", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    otherBookPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherBookPage", "other_book_page", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    currentClass = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentClass", "current_class", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x3f covers the six bits, so equality means every key was read and the casts below
        // cannot meet a null. Example: with only book_list and free_book, mask0 is -1 and ~1 and
        // ~2 = -4, not -64, so the reflected path runs with bits 2 to 5 still set.
        if (mask0 == 0x3f.inv()) {
            return PreferenceBookListModel(list as List<BookModel>, freeList as List<FreeBookModel>, acts as List<ActAllModel>, likeBookPage as Int, otherBookPage as Int, currentClass as List<Int>)
        } else {
            // Missing values fall back to the defaults of the synthetic constructor.
            val localConstructor: Constructor<PreferenceBookListModel> = this.constructorRef
                ?: PreferenceBookListModel::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask follows the six values and the trailing null fills the marker parameter,
            // matching the parameter types looked up above.
            return localConstructor.newInstance(list, freeList, acts, likeBookPage, otherBookPage, currentClass, mask0, null)
        }
    }

    /**
     * Writes all six keys in a fixed order; a null model throws, so callers that need null must
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PreferenceBookListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_list")
        listOfBookModelAdapter.toJson(writer, value.list)
        writer.name("free_book")
        listOfFreeBookModelAdapter.toJson(writer, value.freeList)
        writer.name("activity")
        listOfActAllModelAdapter.toJson(writer, value.acts)
        writer.name("like_book_page")
        intAdapter.toJson(writer, value.likeBookPage)
        writer.name("other_book_page")
        intAdapter.toJson(writer, value.otherBookPage)
        writer.name("current_class")
        listOfIntAdapter.toJson(writer, value.currentClass)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of the result: 21 for the prefix, 23 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PreferenceBookListModel").append(')')
    }
}
