/*
 * Converts BookLabelModel to and from a JSON object with the keys item and title. fromJson follows
 * the same read-then-construct path as the other adapters here. It records which of the two fields
 * appeared in a bit mask. When either field is missing, it calls the reflective defaults
 * constructor cached in constructorRef, so the missing field becomes an empty list or an empty
 * string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

  /**
   * The parameterized List<ItemModel> type makes each list element go through the ItemModel
   * adapter.
   */
  private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemModel::class.java),
      emptySet(), "item")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<BookLabelModel>? = null

  public override fun fromJson(reader: JsonReader): BookLabelModel {
    // Null is only a placeholder; a missing key leaves its mask bit set, and the constructor
    // substitutes the default.
    var item: List<ItemModel>? = null
    var title: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for either key throws instead of using the empty default.
          item = listOfItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
              "item", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared. If only title arrived, the mask is
    // 0xfffffffe, the else-branch runs and item becomes an empty list.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BookLabelModel(
          item = item!!,
          title = title!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using the native int mask)
      val localConstructor: Constructor<BookLabelModel> = this.constructorRef ?:
          BookLabelModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask marks which arguments the synthetic constructor replaces with defaults; the
      // trailing null fills its marker parameter.
      return localConstructor.newInstance(item, title, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: BookLabelModel?) {
    // Rejects null output; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    listOfItemModelAdapter.toJson(writer, value.item)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * 36 is the length of the built string: 21 prefix characters, 14 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BookLabelModel").append(')') }
}
