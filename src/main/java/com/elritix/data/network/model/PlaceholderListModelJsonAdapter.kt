/*
 * Converts PlaceholderListModel to and from a JSON object with one known key, "list", read through
 * a List<BookNameModel> adapter from Moshi. Unknown keys are skipped. A present "list" leads to
 * the direct constructor. An absent one leads to a defaults constructor that is looked up once by
 * reflection and then cached.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceholderListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookNameModel::class.java), emptySet(),
      "list")

  @Volatile
  private var constructorRef: Constructor<PlaceholderListModel>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlaceholderListModel").append(')') }

  override fun fromJson(reader: JsonReader): PlaceholderListModel {
    var list: List<BookNameModel>? = null
    // Reading "list" clears bit 0, turning -1 into 0xfffffffe. Any other outcome leaves -1 and
    // takes the reflective branch.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of falling back to the default. If "list" repeats, the last
          // value wins.
          list = listOfBookNameModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)
          // $mask = $mask and (1u.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PlaceholderListModel(
          list = list!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlaceholderListModel> = this.constructorRef ?:
          PlaceholderListModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Set bit 0 tells the defaults constructor to replace the null list with its default. The
      // final null fills the marker parameter.
      return localConstructor.newInstance(
          list,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaceholderListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfBookNameModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
