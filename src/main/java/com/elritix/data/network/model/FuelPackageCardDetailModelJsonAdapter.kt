/*
 * Converts FuelPackageCardDetailModel to and from a JSON object with six snake_case keys. String
 * and Int values go through two adapters fetched once from the given Moshi. fromJson stores each
 * recognised value in a local and clears one mask bit per key it sees, while toJson always writes
 * all six properties in a fixed order. If all keys arrived the model is built directly; otherwise
 * the mask goes to the Kotlin synthetic defaults constructor, which is looked up by reflection
 * when first needed and then cached.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

public class FuelPackageCardDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FuelPackageCardDetailModel>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id",
      "currency", "price_value", "coin", "premium", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "priceValue")

  @Volatile
  private var constructorRef:
      Constructor<FuelPackageCardDetailModel>? = null

  /**
   * The capacity of 48 is exactly the output length: 21 characters of prefix, 26 of class name and
   * 1 closing bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FuelPackageCardDetailModel").append(')')
    }

  override fun fromJson(reader: JsonReader): FuelPackageCardDetailModel {
    var productId: String? = null
    var currency: String? = null
    // An absent key still passes its zero or null placeholder to the constructor, but its set mask
    // bit makes Kotlin use the parameter default instead.
    var priceValue: Int? = 0
    var coin: Int? = 0
    var premium: Int? = 0
    var type: String? = null
    // The mask starts with every bit set, and reading option n clears bit n. A repeated key
    // overwrites the earlier value and clears a bit that is already clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is not stored; the error built by JsonUtil.unexpectedNull is thrown
          // instead.
          productId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "productId", "product_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currency = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currency",
              "currency", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          priceValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("priceValue",
              "price_value", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          coin = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("coin", "coin",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          premium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("premium",
              "premium", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its low six bits cleared, meaning all six keys were read. If only
    // product_id and currency are present the mask is 0xfffffffc, so the else branch runs with
    // bits 2 to 5 still set.
    return if (mask0 == 0xffffffc0.toInt()) {
      FuelPackageCardDetailModel(
          productId = productId as String,
          currency = currency as String,
          priceValue = priceValue as Int,
          coin = coin as Int,
          premium = premium as Int,
          type = type as String
      )
    } else {
      // The parameter list matches the synthetic constructor: the six values, then the Int mask,
      // then the marker type, with null passed as the marker. Threads that race may both fill the
      // cache, and each stores the same constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FuelPackageCardDetailModel> =
          this.constructorRef ?: FuelPackageCardDetailModel::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          productId,
          currency,
          priceValue,
          coin,
          premium,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FuelPackageCardDetailModel?) {
    if (value == null) {
      // Null is refused here, so a caller that needs to write null must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value.productId)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("price_value")
    intAdapter.toJson(writer, value.priceValue)
    writer.name("coin")
    intAdapter.toJson(writer, value.coin)
    writer.name("premium")
    intAdapter.toJson(writer, value.premium)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
