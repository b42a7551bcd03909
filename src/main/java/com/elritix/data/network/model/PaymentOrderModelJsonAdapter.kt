/*
 * Converts PaymentOrderModel to and from JSON using the eleven key names declared on the model.
 * fromJson reads keys in any order through a name table, parses each value with a shared Int,
 * Double, Long or String adapter, and records presence in a bitmask. A complete object goes
 * through the primary constructor; anything less goes through a cached reflective constructor that
 * applies the model's defaults. toJson writes all eleven keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaymentOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOrderModel>() {
  /**
   * selectName returns a position in this list and the when branches in fromJson depend on it:
   * index 2, "order_fee", is read as a Double into price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_coin",
      "order_premium", "order_fee", "order_create", "order_id", "order_status",
      "order_status_desc", "expiry_time", "product_id", "channel_code", "paypal_url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "coin")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "price")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "createTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Filled on the first partial object; later partial objects reuse it without another reflective
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentOrderModel>? = null

  override fun fromJson(reader: JsonReader): PaymentOrderModel? {
    var coin: Int = 0
    var premium: Int = 0
    var price: Double = 0.0
    var createTime: Long = 0L
    var id: String? = null
    var status: Int = 0
    var statusDesc: String? = null
    var expiryTime: Long = 0L
    var skuId: String? = null
    var channel: String? = null
    var paypalUrl: String? = null
    // The bit for index n is cleared when that key is read, from 0x1 for order_coin to 0x400 for
    // paypal_url; unknown keys leave the mask untouched.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          coin = intAdapter.fromJson(reader) ?: throw unexpectedNull("coin", "order_coin",
              reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          premium = intAdapter.fromJson(reader) ?: throw unexpectedNull("premium",
              "order_premium", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price", "order_fee",
              reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          createTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
              "order_create", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "order_id",
              reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          // A JSON null for any key throws the JsonDataException built by unexpectedNull; only a
          // missing key falls back to a default.
          status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "order_status", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          statusDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusDesc",
              "order_status_desc", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          expiryTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiryTime",
              "expiry_time", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          skuId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("skuId",
              "product_id", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          channel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel",
              "channel_code", reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          paypalUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paypalUrl",
              "paypal_url", reader)
          mask = mask and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // All eleven keys clear bits 0x1 through 0x400, leaving 0xFFFFF800; if only paypal_url is
    // missing the mask is 0xFFFFFC00, the check fails and paypalUrl takes its declared default
    // through the reflective constructor.
    reader.endObject()
    // Every property was present, so the primary constructor can be called directly
    return if (mask == 0xfffff800.toInt()) {
      // These casts hold because every String bit was cleared, and a bit is cleared only after the
      // adapter returned a non-null value.
      PaymentOrderModel(
          coin = coin,
          premium = premium,
          price = price,
          createTime = createTime,
          id = id as String,
          status = status,
          statusDesc = statusDesc as String,
          expiryTime = expiryTime,
          skuId = skuId as String,
          channel = channel as String,
          paypalUrl = paypalUrl as String
      )
    } else {
      // Parameter types mirror the model constructor in declaration order, then one Int mask and
      // the marker type; adding, removing or reordering a model property must be matched here.
      val localConstructor: Constructor<PaymentOrderModel> = this.constructorRef ?:
          PaymentOrderModel::class.java.getDeclaredConstructor(Int::class.java,
              Int::class.java, Double::class.java, Long::class.java, String::class.java,
              Int::class.java, String::class.java, Long::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.java,
              DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }

      // Absent properties arrive as their placeholders (0, 0.0, 0L or null) and are ignored, since
      // their set mask bits make the constructor use the declared defaults.
      localConstructor.newInstance(
          coin,
          premium,
          price,
          createTime,
          id,
          status,
          statusDesc,
          expiryTime,
          skuId,
          channel,
          paypalUrl,
          mask,
          null
      )
    }
  }

  /**
   * Writes keys in declaration order and never omits one, so an object decoded with defaults is
   * written back with those default values present.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentOrderModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_coin")
    intAdapter.toJson(writer, value_.coin)
    writer.name("order_premium")
    intAdapter.toJson(writer, value_.premium)
    writer.name("order_fee")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("order_create")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("order_status")
    intAdapter.toJson(writer, value_.status)
    writer.name("order_status_desc")
    stringAdapter.toJson(writer, value_.statusDesc)
    writer.name("expiry_time")
    longAdapter.toJson(writer, value_.expiryTime)
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.skuId)
    writer.name("channel_code")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("paypal_url")
    stringAdapter.toJson(writer, value_.paypalUrl)
    writer.endObject()
  }

  override fun toString(): String {
    // 39 is the exact result length: 21 characters of prefix, 17 of class name and 1 closing
    // parenthesis.
    return buildString(39) {
      append("GeneratedJsonAdapter(")
      append("PaymentOrderModel")
      append(')')
    }
  }
}
