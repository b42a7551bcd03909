/*
 * Reads and writes UserPreferModel as a two-key JSON object in the same way as the UserModel
 * adapter. As fromJson reads each key, it clears that key's bit in mask0. With both keys present,
 * the plain constructor builds the model; a missing key sends the call through the synthetic
 * defaults constructor, which is cached in constructorRef after its first lookup. toJson writes
 * both keys back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UserPreferModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferModel>() {
  @Suppress("PROTECTED_CALL_FROM_PUBLIC_INLINE")
  override fun toString() = buildString(37) {
    append("GeneratedJsonAdapter(").append("UserPreferModel").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<UserPreferModel>? = null

  override fun fromJson(reader: JsonReader): UserPreferModel {
    var id: Int? = 0
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are clear, so both id and name were read; an object with only
    // "name" leaves 0xfffffffe, and id then takes its default 0 through the defaults constructor.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      UserPreferModel(
        id!!,
        name!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserPreferModel> = this.constructorRef ?:
          UserPreferModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The constructor found above takes Int, String, the Int mask and the marker class; null
      // fills the marker slot, and name may be null here only when its mask bit tells the
      // constructor to use the default.
      localConstructor.newInstance(
          id,
          name,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes both keys, even when they hold their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: UserPreferModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
