/*
 * Converts GenreListModel to and from JSON using the keys name, target_class_id, class_type and
 * image_url. fromJson reads the object in a single pass, skips unknown keys and rejects JSON null
 * for known ones. Each key it finds clears a mask bit, and the final mask decides between the
 * plain constructor and the cached synthetic one that fills in defaults. toJson writes all four
 * keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

public class GenreListModelJsonAdapter(moshi: Moshi) : JsonAdapter<GenreListModel>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so the two must be
   * reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "target_class_id",
      "class_type", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "targetClassId")

  @Volatile
  private var constructorRef: Constructor<GenreListModel>? = null

  /**
   * The capacity of 36 is the exact result length: 21 for the prefix, 14 for the class name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GenreListModel").append(')')
    }

  override fun fromJson(reader: JsonReader): GenreListModel {
    var name: String? = null
    var targetClassId: Int? = 0
    var classType: Int? = 0
    var imageUrl: String? = null
    // Bits 0 to 3 map to name, targetClassId, classType and imageUrl; a cleared bit means the key
    // was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          targetClassId = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("targetClassId", "target_class_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          classType = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("classType", "class_type", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("imageUrl", "image_url", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name":"Rock","image_url":"x"} clears bits 0 and 3, giving 0xfffffff6, so the synthetic
    // constructor runs and sets targetClassId and classType to their default of 0.
    return if (mask0 == 0xfffffff0.toInt()) {
      GenreListModel(
          name = name as String,
          targetClassId = targetClassId as Int,
          classType = classType as Int,
          imageUrl = imageUrl as String
      )
    } else {
      // The constructor is found on first use and kept in the volatile constructorRef, so later
      // partial objects skip the reflective lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GenreListModel> =
          this.constructorRef ?: GenreListModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      // The marker argument is always null; only the values and the mask affect the result.
      localConstructor.newInstance(
          name,
          targetClassId,
          classType,
          imageUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Refuses null input instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GenreListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("target_class_id")
    intAdapter.toJson(writer, value.targetClassId)
    writer.name("class_type")
    intAdapter.toJson(writer, value.classType)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
