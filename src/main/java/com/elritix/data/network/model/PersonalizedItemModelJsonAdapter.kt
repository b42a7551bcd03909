/*
 * Converts PersonalizedItemModel to and from a JSON object keyed "index", "last_book_id" and
 * "data". Decoding clears one mask bit for each key it reads. With all three present, the
 * constructor is called directly; otherwise a cached defaults constructor found by reflection
 * fills the missing values. Unlike the other two keys, "data" accepts JSON null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalizedItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizedItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "last_book_id", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastBookId")

  private val nullableStoreRecommendModelAdapter: JsonAdapter<StoreRecommendModel?> =
      moshi.adapter(StoreRecommendModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PersonalizedItemModel>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PersonalizedItemModel").append(')') }

  override fun fromJson(reader: JsonReader): PersonalizedItemModel {
    // The initial 0 is only a placeholder. If "index" is missing, bit 0 stays set and the
    // constructor's own default is used instead.
    var index: Int? = 0
    var lastBookId: String? = null
    var data: StoreRecommendModel? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
          // $mask = $mask and (1u.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastBookId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastBookId",
              "last_book_id", reader)
          // $mask = $mask and (2u.inv())
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // There is no null check here, so an explicit JSON null stores null and still clears bit
          // 2. The value matches the default, but the direct constructor path can then be taken.
          data = nullableStoreRecommendModelAdapter.fromJson(reader)
          // $mask = $mask and (4u.inv())
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, keys "index" and "data" with no "last_book_id" leave bit 1 set, giving
    // 0xfffffffa, so the reflective branch supplies the default id.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PersonalizedItemModel(
          index = index!!,
          lastBookId = lastBookId!!,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PersonalizedItemModel> = this.constructorRef ?:
          PersonalizedItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, StoreRecommendModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          index,
          lastBookId,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws. A null data field is handed unchanged to the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalizedItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("last_book_id")
    stringAdapter.toJson(writer, value_.lastBookId)
    writer.name("data")
    nullableStoreRecommendModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
