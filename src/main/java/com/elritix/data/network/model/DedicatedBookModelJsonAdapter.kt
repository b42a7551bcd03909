/*
 * Converts DedicatedBookModel to and from a JSON object. Unlike BadgeItemModelJsonAdapter, a key
 * that is present with a JSON null is an error, thrown from what JsonUtil.unexpectedNull builds
 * from the property name, the key name and the reader. An absent key leaves the starting literal
 * in place.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

/**
 * Reads and writes DedicatedBookModel (the book of the end page's dedicated coupon) under the keys
 * id, count, name, cover and price. A missing key keeps the model's default; unknown keys are
 * skipped.
 */
public class DedicatedBookModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DedicatedBookModel>() {
  /**
   * selectName returns a name's position in this list, from id at 0 to price at 4, matching the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "name", "cover", "price")

  /**
   * One String adapter serves the three text keys: id, name and cover.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(DedicatedBookModel)"

  override fun fromJson(reader: JsonReader): DedicatedBookModel {
    // The starting values are literals that match the model's current defaults rather than values
    // read from it. A changed default in DedicatedBookModel must therefore be copied here too.
    var id = ""
    var count = 0
    var name = ""
    var cover = ""
    var price = 0f
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null} throws at once, while {} returns a model whose id is "".
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("count", "count", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
        3 -> cover = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cover", "cover", reader)
        4 -> price = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("price", "price", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DedicatedBookModel(id, count, name, cover, price)
  }

  override fun toJson(writer: JsonWriter, value_: DedicatedBookModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written every time, so the output always carries count and price, even
    // when they are 0.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("cover")
    stringAdapter.toJson(writer, value_.cover)
    writer.name("price")
    floatAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
