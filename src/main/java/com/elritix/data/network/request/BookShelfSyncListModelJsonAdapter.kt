/*
 * Reads and writes BookShelfSyncListModel as a JSON object keyed is_first_push, hidden, mode, list
 * and section. fromJson collects the values into locals and clears one mask bit for each key it
 * sees. If all five keys appeared it builds the object directly. Otherwise it uses the cached
 * default-argument constructor, so absent keys take their Kotlin defaults. toJson writes every key
 * in declaration order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import sync.ShelfSyncItem
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

class BookShelfSyncListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookShelfSyncListModel>() {
  /**
   * The when branches in fromJson match on the indices 0 to 4 in this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("is_first_push", "hidden", "mode", "list", "section")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFirstPush")

  /**
   * This one adapter reads and writes both hidden and mode. The third argument only names the
   * field for Moshi's error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "hidden")

  private val listOfBookShelfSyncModelAdapter: JsonAdapter<List<ShelfSyncItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShelfSyncItem::class.java),
      emptySet(), "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "section")

  @Volatile
  private var constructorRef: Constructor<BookShelfSyncListModel>? = null

  override fun fromJson(reader: JsonReader): BookShelfSyncListModel {
    var isFirstPush: Boolean = false
    var hidden: Int = 0
    var mode: Int = 0
    var list: List<ShelfSyncItem>? = null
    var section: String? = null
    // Bits 0x1 through 0x10 stand for is_first_push, hidden, mode, list and section, and each bit
    // is cleared when its key is read.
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
          // A JSON null here throws, naming both the Kotlin and the JSON field, rather than using
          // the false default.
          isFirstPush =
              booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isFirstPush",
              "is_first_push", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          hidden = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hidden", "hidden",
              reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          mode = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("mode", "mode",
              reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          list = listOfBookShelfSyncModelAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("list", "list", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          // section accepts null. An explicit null still clears its bit, which gives the same
          // result as the default because both are null.
          section = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // ~0x1f means all five low bits were cleared. The list cast cannot fail here, because the list
    // branch throws on null before it clears 0x8.
    return if (mask == 0x1f.inv()) {
      BookShelfSyncListModel(
        isFirstPush = isFirstPush,
        hidden = hidden,
        mode = mode,
        list = list as List<ShelfSyncItem>,
        section = section
      )
    } else {
      // The constructor is looked up once and kept in constructorRef. Its parameter types must
      // match the declared ones exactly, with the mask int and the marker type appended.
      val localConstructor: Constructor<BookShelfSyncListModel> =
          this.constructorRef ?:
          BookShelfSyncListModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: {"list":[]} clears only 0x8, so mask is ~0x8. The constructor then gives
      // isFirstPush, hidden, mode and section their defaults (false, 0, 0 and null) and ignores
      // the placeholders passed in.
      localConstructor.newInstance(
          isFirstPush,
          hidden,
          mode,
          list,
          section,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BookShelfSyncListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_first_push")
    booleanAdapter.toJson(writer, value.isFirstPush)
    writer.name("hidden")
    intAdapter.toJson(writer, value.hidden)
    writer.name("mode")
    intAdapter.toJson(writer, value.mode)
    writer.name("list")
    listOfBookShelfSyncModelAdapter.toJson(writer, value.list)
    writer.name("section")
    // When section is null, the writer's serializeNulls setting decides whether the section key
    // appears in the output at all.
    nullableStringAdapter.toJson(writer, value.section)
    writer.endObject()
  }

  /**
   * 44 is the length of the resulting string.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookShelfSyncListModel").append(')') }
}
