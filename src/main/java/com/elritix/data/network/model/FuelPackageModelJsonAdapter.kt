/*
 * Converts FuelPackageModel to and from JSON using the keys expired, desc, daily_receive and
 * status. Int and String values go to two adapters shared across fields. fromJson records each key
 * it sees in a bit mask, and toJson writes all four keys in order. A complete object calls the
 * constructor directly; a partial one goes through the cached synthetic defaults constructor so
 * the model's own defaults fill the gaps.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

public class FuelPackageModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelPackageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expired", "desc", "daily_receive",
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "expired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "desc")

  @Volatile
  private var constructorRef: Constructor<FuelPackageModel>? = null

  /**
   * The capacity is 38: the 21-character prefix, the 16-character class name and the closing
   * bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FuelPackageModel").append(')')
    }

  override fun fromJson(reader: JsonReader): FuelPackageModel {
    // These zero and null starting values are only placeholders for absent keys, because the
    // synthetic constructor ignores an argument whose mask bit is set.
    var expired: Int? = 0
    var desc: String? = null
    var dailyReceive: Int? = 0
    var status: String? = null
    // Bits 0 to 3 stand for expired, desc, daily_receive and status, in the order of options.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expired = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("expired",
              "expired", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dailyReceive = intAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("dailyReceive", "daily_receive", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status",
              "status", reader)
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
    // For {"expired":3} only bit 0 is cleared, giving 0xfffffffe rather than 0xfffffff0. The else
    // branch then runs, and desc, dailyReceive and status take "", 0 and "".
    return if (mask0 == 0xfffffff0.toInt()) {
      FuelPackageModel(
          expired = expired as Int,
          desc = desc as String,
          dailyReceive = dailyReceive as Int,
          status = status as String
      )
    } else {
      // The lookup asks for Int, String, Int, String, then the Int mask and the marker type,
      // matching the four declared parameters in order.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FuelPackageModel> =
          this.constructorRef ?: FuelPackageModel::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      localConstructor.newInstance(
          expired,
          desc,
          dailyReceive,
          status,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including ones still at their default values, so the output always
   * has all four keys.
   */
  override fun toJson(writer: JsonWriter, value: FuelPackageModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expired")
    intAdapter.toJson(writer, value.expired)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("daily_receive")
    intAdapter.toJson(writer, value.dailyReceive)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
