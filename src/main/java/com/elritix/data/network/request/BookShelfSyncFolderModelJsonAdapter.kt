/*
 * Converts BookShelfSyncFolderModel to and from a JSON object with the keys tid, order, top and
 * items. Each value is handled by an adapter that Moshi supplies once, when this adapter is
 * constructed. fromJson walks the object's names, stores each value in a local variable and clears
 * one bit of a mask for each key it sees. When all four keys were seen, fromJson calls the primary
 * constructor. Otherwise it passes the mask to the cached default-argument constructor, so absent
 * parameters get their declared defaults. toJson always writes all four keys in the same order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class BookShelfSyncFolderModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookShelfSyncFolderModel>() {
  /**
   * The order of these names sets the index that selectName returns, and the when branches below
   * match on it: tid is 0, order is 1, top is 2 and items is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tid", "order", "top", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tid")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "order")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "top")

  private val mutableListOfBookShelfSyncBookModelAdapter:
      JsonAdapter<List<BookShelfSyncBookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookShelfSyncBookModel::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null

  override fun fromJson(reader: JsonReader): BookShelfSyncFolderModel {
    var tid: String? = null
    var order: Float = 0.0F
    var top: Int = 0
    var items: List<BookShelfSyncBookModel>? = null
    // The mask starts with every bit set. Bits 0x1, 0x2, 0x4 and 0x8 are cleared as tid, order,
    // top and items are read, so a bit that is still set means that key was absent.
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
          // An explicit JSON null for this non-null field throws instead of falling back to a
          // default. A mask bit therefore stays set only when its key is missing.
          tid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("tid", "tid",
              reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          order = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("order", "order",
              reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          top = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("top", "top", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          items = mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("items", "items", reader)
          mask = mask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // ~0xf means all four low bits were cleared. Example: a body without top gives mask = -1 &
    // ~0x1 & ~0x2 & ~0x8 = ~0xb, so bit 0x4 is still set and the else branch runs.
    return if (mask == 0xf.inv()) {
      BookShelfSyncFolderModel(
        tid = tid as String,
        order = order,
        top = top,
        items = items as MutableList<BookShelfSyncBookModel>
      )
    } else {
      // The signature is the four field types followed by the int mask and the marker class, which
      // is the shape of the Kotlin default-argument constructor. getDeclaredConstructor throws if
      // the model declares no such constructor.
      val localConstructor: Constructor<BookShelfSyncFolderModel> =
          this.constructorRef ?:
          BookShelfSyncFolderModel::class.java.getDeclaredConstructor(String::class.java,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For absent keys the starting placeholders (null, 0.0F, 0) are passed, and the constructor
      // ignores them because their mask bits are set. The trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          tid,
          order,
          top,
          items,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BookShelfSyncFolderModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tid")
    stringAdapter.toJson(writer, value.tid)
    writer.name("order")
    floatAdapter.toJson(writer, value.order)
    writer.name("top")
    intAdapter.toJson(writer, value.top)
    writer.name("items")
    mutableListOfBookShelfSyncBookModelAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of "GeneratedJsonAdapter(BookShelfSyncFolderModel)".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BookShelfSyncFolderModel").append(')') }
}
