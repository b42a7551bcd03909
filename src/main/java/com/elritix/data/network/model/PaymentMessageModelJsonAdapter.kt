/*
 * Converts PaymentMessageModel to and from a JSON object with seven keys. fromJson matches each
 * name against a fixed table, parses its value with a shared Int or String adapter, and clears one
 * mask bit per key seen. The mask then chooses between the primary constructor and a cached
 * reflective constructor that fills absent properties with defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaymentMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMessageModel>() {
  /**
   * selectName returns the position of the matched name in this list, and the when branches in
   * fromJson rely on it, so "order_type" is 5 and "order_fee" is 6; reordering only one side
   * stores values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "desc", "message", "coin", "premium", "order_type", "order_fee")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "desc")

  @Volatile
  private var constructorRef: Constructor<PaymentMessageModel>? = null

  override fun fromJson(reader: JsonReader): PaymentMessageModel {
    var code: Int = 0
    var desc: String? = null
    var message: String? = null
    var coin: Int = 0
    var premium: Int = 0
    var orderType = 0
    var orderPrice: String? = null
    // Starts as all ones; each key read clears its bit, from 0x1 for code to 0x40 for order_fee,
    // so a bit still set marks an absent property.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of taking the default; a repeated key overwrites
          // the earlier value.
          code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc",
              reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
              "message", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          coin = intAdapter.fromJson(reader) ?: throw unexpectedNull("coin", "coin", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          premium = intAdapter.fromJson(reader) ?: throw unexpectedNull("premium", "premium",
              reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          orderType = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderType",
              "order_type", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          orderPrice = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderPrice",
              "order_fee", reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was present, so the primary constructor can be called directly
    return if (mask == 0xffffff80.toInt()) {
      PaymentMessageModel(
          code = code,
          desc = desc as String,
          message = message as String,
          coin = coin,
          premium = premium,
          orderType = orderType,
          orderPrice = orderPrice as String
      )
    } else {
      // Example: with only code and desc present the mask is 0xFFFFFFFC, not 0xFFFFFF80, so this
      // branch runs, and bits 0x4 to 0x40 make the constructor use defaults for the other five
      // properties.
      val localConstructor: Constructor<PaymentMessageModel> = this.constructorRef ?:
          PaymentMessageModel::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              String::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java, DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Arguments follow the signature above: the seven values, the mask, then null for the
      // marker; absent Strings are passed as null and replaced because their bits are set.
      localConstructor.newInstance(
          code, desc, message, coin, premium, orderType, orderPrice, mask, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("coin")
    intAdapter.toJson(writer, value_.coin)
    writer.name("premium")
    intAdapter.toJson(writer, value_.premium)
    writer.name("order_type")
    intAdapter.toJson(writer, value_.orderType)
    writer.name("order_fee")
    stringAdapter.toJson(writer, value_.orderPrice)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for
    // the parenthesis.
    return buildString(41) {
      append("GeneratedJsonAdapter(")
      append("PaymentMessageModel")
      append(')')
    }
  }
}
