/*
 * Converts BookListModel to and from a JSON object with the keys book_cover, book_id, book_name
 * and section_id. fromJson reads each recognized key into a local and tracks the three fields that
 * have defaults in an int mask. It enforces the required cover only after the whole object is
 * consumed, and fails then if cover is absent. When every defaulted field was present it calls the
 * constructor directly. Otherwise it calls the synthetic defaults constructor, which is found by
 * reflection once and cached. toJson writes all four keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("book_cover", "book_id",
      "book_name", "section_id")

  private val coverModelAdapter: JsonAdapter<CoverModel> = moshi.adapter(CoverModel::class.java,
      emptySet(), "cover")

  /**
   * Shared by bookId and sectionId, since both are Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookName")

  @Volatile
  private var constructorRef: Constructor<BookListModel>? = null

  public override fun fromJson(reader: JsonReader): BookListModel {
    // Cover never touches the mask because it has no default; bit 0 therefore stays set, and a
    // missing cover is caught only after endObject.
    var cover: CoverModel? = null
    var bookId: Int? = 0
    var bookName: String? = null
    var sectionId: Int? = 0
    // Bits 1, 2 and 3 are cleared when bookId, bookName and sectionId are read.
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
          // An explicit null for book_cover throws unexpectedNull here, while an absent key is
          // reported later as missingProperty.
          cover = coverModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
              "book_cover", reader)
        }
        1 -> {
          bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName",
              "book_name", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
              "section_id", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1 to 3 are cleared and bit 0 is still set. Example: with only
    // book_cover and book_id, the mask is 0xfffffffd, so the else-branch runs, bookName becomes an
    // empty string and sectionId becomes zero.
    if (mask == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BookListModel(
          cover = cover ?: throw Util.missingProperty("cover", "book_cover", reader),
          bookId = bookId!!,
          bookName = bookName!!,
          sectionId = sectionId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using the native int mask)
      val localConstructor: Constructor<BookListModel> = this.constructorRef ?:
          BookListModel::class.java.getDeclaredConstructor(CoverModel::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          cover ?: throw Util.missingProperty("cover", "book_cover", reader),
          bookId,
          bookName,
          sectionId,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: BookListModel?) {
    // Rejects null output; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_cover")
    coverModelAdapter.toJson(writer, value.cover)
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("book_name")
    stringAdapter.toJson(writer, value.bookName)
    writer.name("section_id")
    intAdapter.toJson(writer, value.sectionId)
    writer.endObject()
  }

  /**
   * 35 is the length of the built string: 21 prefix characters, 13 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BookListModel").append(')') }
}
