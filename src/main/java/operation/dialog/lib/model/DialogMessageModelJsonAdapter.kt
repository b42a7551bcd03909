/*
 * Converts DialogMessageModel to and from JSON through Moshi. fromJson reads the keys through
 * shared delegate adapters and records in a bitmask which of the three defaulted properties
 * appeared. It then calls the constructor directly or, when some were absent, calls the cached
 * defaults constructor reflectively. toJson always writes all three keys.
 */
package operation.dialog.lib.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class DialogMessageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DialogMessageModel>() {
  /**
   * The when branches in fromJson match on these indices, so the order of the keys must stay in
   * step with them.
   */
  private val options: JsonReader.Options = 
      JsonReader.Options.of("code", "desc", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  @Volatile
  private var constructorRef: Constructor<DialogMessageModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DialogMessageModel").append(')') }

  override fun fromJson(reader: JsonReader): DialogMessageModel {
    // code starts at 0 instead of null because it goes to a primitive constructor parameter. Its
    // value is ignored while bit 0 stays set.
    var code: Int? = 0
    var desc: String? = null
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // Clearing bit 0 records that code was present; desc and message clear bits 1 and 2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Only when all three keys were seen are bits 0 to 2 clear, which gives this value, so the
    // casts cannot meet null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DialogMessageModel(
        code = code as kotlin.Int,
        desc = desc as kotlin.String,
        message = message as kotlin.String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: run {
        this.constructorRef = DialogMessageModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            as Constructor<DialogMessageModel>
      }

      val localConstructor = this.constructorRef
      // For example, input holding only code gives mask0 0xfffffffe, so desc and message take
      // their empty-string defaults, while code keeps the parsed value.
      return localConstructor!!.newInstance(
        code,
        desc,
        message,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DialogMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, defaults included, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
