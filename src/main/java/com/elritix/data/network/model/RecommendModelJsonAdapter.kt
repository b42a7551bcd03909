/*
 * Reads and writes RecommendModel and records in a five-bit mask which of its keys were present.
 * When all five appear, the plain constructor builds the model. Otherwise the defaults form is
 * found by reflection once, cached, and given the raw values plus the mask, so absent keys take
 * their defaults. toJson writes every key of a non-null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class RecommendModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendModel>() {
  /**
   * The index order here must match the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "books", "type",
      "limit_time", "pos_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(),
      "books")

  /**
   * One Int adapter serves both type and posId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "limitTime")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): RecommendModel = with(reader) {
    beginObject()

    // Bit n stands for the key at options index n; a set bit means the key was not seen and its
    // default applies.
    var _mask0 = -1
    // name and books start null but the three numbers start at 0, so the reflective call never
    // passes null where the constructor takes a primitive; the nulls for an absent name or books
    // are not dereferenced because their mask bits stay set.
    var name: String? = null
    var books: List<BookModel>? = null
    var type: Int? = 0
    var limitTime: Long? = 0L
    var posId: Int? = 0
    while (hasNext()) {
      when (selectName(options)) {
        // An explicit null is rejected for every key. Only a missing key yields the default.
        0 -> {
          name = stringAdapter.fromJson(this) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          books = listOfBookModelAdapter.fromJson(this) ?:
              throw JsonUtil.unexpectedNull("books", "books", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = intAdapter.fromJson(this) ?: throw JsonUtil.unexpectedNull("type", "type", reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          limitTime = longAdapter.fromJson(this) ?:
              throw JsonUtil.unexpectedNull("limitTime", "limit_time", reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          posId = intAdapter.fromJson(this) ?: throw JsonUtil.unexpectedNull("posId", "pos_id", reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    // Example: {"name":"A","type":2} clears bits 0 and 2, leaving 0xfffffffa. That differs from
    // 0xffffffe0, so the defaults form runs: bit 1 gives books an empty list, and limitTime and
    // posId become 0.
    endObject()
    // 0xffffffe0 means bits 0 to 4 were all cleared, so every key was present.
    return if (_mask0 == 0xffffffe0.toInt()) {
      RecommendModel(
          name = name as String,
          books = books as List<BookModel>,
          type = type as Int,
          limitTime = limitTime as Long,
          posId = posId as Int
      )
    } else {
      // The parameter types are the five properties, the int mask, then the marker. The trailing
      // null passed below fills the marker.
      val localConstructor: Constructor<RecommendModel> = constructorRef ?:
          RecommendModel::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonUtil.flag).also {
              constructorRef = it
          }
      localConstructor.newInstance(
          name,
          books,
          type,
          limitTime,
          posId,
          _mask0,
          null
      )
    }
  }

  /**
   * Filled lazily by fromJson; volatile so other threads see it, and a racing second lookup only
   * repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<RecommendModel>? = null


  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: RecommendModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in options order with defaults included, so reading this output back takes
    // the plain-constructor path.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("books")
    listOfBookModelAdapter.toJson(writer, value.books)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("limit_time")
    longAdapter.toJson(writer, value.limitTime)
    writer.name("pos_id")
    intAdapter.toJson(writer, value.posId)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("RecommendModel").append(')')
  }
}
