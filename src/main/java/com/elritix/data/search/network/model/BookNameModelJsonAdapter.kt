/*
 * Reads and writes BookNameModel with Moshi through the single key book_name, using the same
 * scheme as the larger adapters. A bit mask tracks whether the key arrived. A direct constructor
 * call handles the complete case, and a cached reflective call to the default-argument constructor
 * handles the rest.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("book_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookName")

  @Volatile
  private var constructorRef: Constructor<BookNameModel>? = null

  /**
   * The capacity of 35 is the built text's length: 21 for the prefix, 13 for BookNameModel and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BookNameModel").append(')') }

  override fun fromJson(reader: JsonReader): BookNameModel {
    var bookName: String? = null
    // A set bit in mask0 means the property was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName", "book_name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one property only bit 0 can change, so a present key leaves 0xfffffffe rather than 0.
    // An absent key leaves -1, and the reflective constructor then applies the model's default.
    return if (mask0 == 0xfffffffe.toInt()) {
      BookNameModel(
          bookName = bookName!!
      )
    } else {
      // Looks up the constructor that takes one String, the Int mask and the marker, matching the
      // single-property default-argument constructor.
      val localConstructor = constructorRef ?:
          BookNameModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(
          bookName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BookNameModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_name")
    stringAdapter.toJson(writer, value.bookName)
    writer.endObject()
  }
}
