/*
 * Maps ChapterBatchModel to and from a JSON object with the keys book_id, chapter_id,
 * spread_shield and batch. book_id and chapter_id must not be null when they are present.
 * spread_shield and batch pass through as nullable Boolean and Int values. fromJson records which
 * keys appeared in a bitmask. It calls the constructor directly when none is missing, and
 * otherwise calls the cached default-argument constructor so that missing fields get their
 * defaults.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class ChapterBatchModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChapterBatchModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id",
      "spread_shield", "batch")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bookId")

  private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java,
      emptySet(), "chapterIds")

  /**
   * javaObjectType asks for the boxed Boolean, so null is a valid value for shield.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "shield")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "batch")

  @Volatile
  private var constructorRef: Constructor<ChapterBatchModel>? = null

  override fun fromJson(reader: JsonReader): ChapterBatchModel {
    var bookId: Int = 0
    var chapterIds: IntArray? = null
    var shield: Boolean? = null
    var batch: Int? = null
    // Bits 0x1, 0x2, 0x4 and 0x8 stand for book_id, chapter_id, spread_shield and batch.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId",
              "book_id", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // If chapter_id never appears, chapterIds stays null here, and the default-argument
          // constructor later supplies the empty IntArray default.
          chapterIds = intArrayAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("chapterIds", "chapter_id", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // Unlike book_id and chapter_id, a JSON null is kept as null here and still marks the
          // key as seen.
          shield = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          batch = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"book_id":7,"chapter_id":[1,2]} clears 0x1 and 0x2, leaving mask at ~0x3. That is
    // not ~0xf, so the else branch runs and shield and batch take their null defaults.
    return if (mask == 0xf.inv()) {
      ChapterBatchModel(
        bookId = bookId,
        chapterIds = chapterIds as IntArray,
        shield = shield,
        batch = batch
      )
    } else {
      // The parameter list is Int, IntArray, boxed Boolean and boxed Integer, followed by the mask
      // and the marker, mirroring the model's constructor.
      val localConstructor: Constructor<ChapterBatchModel> =
          this.constructorRef ?:
          ChapterBatchModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          IntArray::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          bookId,
          chapterIds,
          shield,
          batch,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ChapterBatchModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("chapter_id")
    intArrayAdapter.toJson(writer, value.chapterIds)
    writer.name("spread_shield")
    nullableBooleanAdapter.toJson(writer, value.shield)
    writer.name("batch")
    nullableIntAdapter.toJson(writer, value.batch)
    writer.endObject()
  }

  /**
   * 39 matches the length of the produced string.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChapterBatchModel").append(')') }
}
