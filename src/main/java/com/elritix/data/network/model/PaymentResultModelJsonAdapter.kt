/*
 * Converts PaymentResultModel to and from a JSON object keyed "code", "desc" and "data", handing
 * each value to an adapter taken from the Moshi instance. Decoding records which keys it has seen
 * in a bit mask. If all three keys appear, it calls the constructor directly. Otherwise it calls a
 * defaults constructor, found by reflection, so the class's own defaults fill the missing keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentResultModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel> =
      moshi.adapter(DialogRecommendModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PaymentResultModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentResultModel").append(')') }

  override fun fromJson(reader: JsonReader): PaymentResultModel {
    var code: Int? = 0
    var message: String? = null
    var data: DialogRecommendModel? = null
    // Every bit starts set, and reading code, message or data clears bit 0, 1 or 2. Bits that are
    // still set mark the arguments the defaults constructor must replace with defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          // $mask = $mask and (1u.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "desc",
              reader)
          // $mask = $mask and (2u.inv())
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = dialogRecommendModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          // $mask = $mask and (4u.inv())
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys leaves 0xfffffff8. If "desc" is absent, bit 1 stays set, giving
    // 0xfffffffa and the reflective branch, where message's default replaces the null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PaymentResultModel(
          code = code!!,
          message = message!!,
          data = data!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentResultModel> = this.constructorRef ?:
          PaymentResultModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, DialogRecommendModel::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Two String parameters have no JSON key and receive null. Their mask bits 3 and 4 are still
      // set, so their defaults apply.
      return localConstructor.newInstance(
          code,
          message,
          data,
          null,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. The message property is written under the
   * "desc" key.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentResultModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    dialogRecommendModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
