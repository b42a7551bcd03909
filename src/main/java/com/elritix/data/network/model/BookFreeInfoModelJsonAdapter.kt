/*
 * Converts BookFreeInfoModel to and from a JSON object with the keys free_status, end_time,
 * remain_time and prompt using Moshi. fromJson reads the object once and keeps each recognized
 * value in a local. For each field read it clears one bit of an int mask, then builds the model
 * either directly or through the Kotlin defaults constructor, which is looked up by reflection on
 * first need and cached in constructorRef. toJson always writes all four keys in a fixed order.
 * The int and long adapters are each shared by every field of their type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookFreeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookFreeInfoModel>() {
  /**
   * selectName returns an index into this list, so the order here decides which when-branch
   * handles each key; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("free_status", "end_time",
      "remain_time", "prompt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "freeStatus")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "endTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prompt")

  @Volatile
  private var constructorRef: Constructor<BookFreeInfoModel>? = null

  public override fun fromJson(reader: JsonReader): BookFreeInfoModel {
    // These starting values are placeholders: if a key is absent its mask bit stays set, and the
    // defaults constructor uses the declared default instead of the passed value.
    var freeStatus: Int? = 0
    var endTime: Long? = 0L
    var remainTime: Long? = 0L
    var prompt: String? = null
    // -1 sets every bit, and bit n stays set until the n-th parameter is read. Example: reading
    // only free_status and prompt clears bits 0 and 3, giving 0xfffffff6, so endTime and
    // remainTime take their defaults.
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
          // An explicit JSON null throws here instead of falling back to the default; a repeated
          // key overwrites the earlier value, and clearing its bit again changes nothing.
          freeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeStatus",
              "free_status", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          remainTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainTime",
              "remain_time", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt", "prompt",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared, so every field came from the JSON and no
    // reflection is needed.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BookFreeInfoModel(
          freeStatus = freeStatus!!,
          endTime = endTime!!,
          remainTime = remainTime!!,
          prompt = prompt!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using the native int mask)
      val localConstructor: Constructor<BookFreeInfoModel> = this.constructorRef ?:
          BookFreeInfoModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults; the
      // final null fills its marker parameter.
      return localConstructor.newInstance(freeStatus, endTime, remainTime, prompt, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: BookFreeInfoModel?) {
    // Null is rejected here; to write nullable values the caller must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free_status")
    intAdapter.toJson(writer, value.freeStatus)
    writer.name("end_time")
    longAdapter.toJson(writer, value.endTime)
    writer.name("remain_time")
    longAdapter.toJson(writer, value.remainTime)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 prefix characters, 17 for the class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BookFreeInfoModel").append(')') }
}
