/*
 * Reads and writes BookTopicListModel as a JSON object with the keys topic_info and book_list.
 * fromJson records in a two-bit mask which keys it saw. It then calls the constructor directly
 * when both keys were present, or else a cached reflective default-argument constructor that fills
 * in whichever is missing. toJson always writes both keys back.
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

class BookTopicListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookTopicListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic_info",
      "book_list")

  /**
   * Declared nullable because a JSON null for topic_info is accepted and stored, whereas a null
   * book_list throws.
   */
  private val nullableBookTopicModelAdapter: JsonAdapter<BookTopicModel?> =
      moshi.adapter(BookTopicModel::class.java, emptySet(), "bookSelection")

  /**
   * Built from the parameterized type List<TopicBookModel>, so that Moshi resolves an adapter for
   * the TopicBookModel elements.
   */
  private val listOfTopicBookModelAdapter: JsonAdapter<List<TopicBookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicBookModel::class.java), emptySet(),
      "bookList")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): BookTopicListModel = with(reader) {
    beginObject()

    var _mask0 = -1
    var bookSelection: BookTopicModel? = null
    var bookList: List<TopicBookModel>? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          bookSelection = nullableBookTopicModelAdapter.fromJson(this)
          // An explicit null still clears bit 0 and counts as present; the result is null either
          // way, since null is also the default.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bookList = listOfTopicBookModelAdapter.fromJson(this) ?:
              throw JsonUtil.unexpectedNull("bookList", "book_list", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. A body with only topic_info leaves
    // 0xfffffffe, so the reflective path runs and bookList gets its empty-list default.
    return if (_mask0 == 0xfffffffc.toInt()) {
      BookTopicListModel(
          bookSelection = bookSelection,
          bookList = bookList as List<TopicBookModel>
      )
    } else {
      // The signature is the two property types, the Int mask and JsonUtil.flag, matching the
      // constructor Kotlin generates for default arguments, so it must change whenever the
      // property list does.
      val localConstructor: Constructor<BookTopicListModel> = constructorRef ?:
          BookTopicListModel::class.java.getDeclaredConstructor(BookTopicModel::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.flag).also {
              constructorRef = it
          }
      localConstructor.newInstance(
          bookSelection,
          bookList,
          _mask0,
          null
      )
    }
  }

  @Volatile
  private var constructorRef: Constructor<BookTopicListModel>? = null


  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: BookTopicListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("topic_info")
    nullableBookTopicModelAdapter.toJson(writer, value.bookSelection)
    writer.name("book_list")
    listOfTopicBookModelAdapter.toJson(writer, value.bookList)
    writer.endObject()
  }

  /**
   * 40 is the exact length of GeneratedJsonAdapter(BookTopicListModel).
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("BookTopicListModel").append(')')
  }
}
