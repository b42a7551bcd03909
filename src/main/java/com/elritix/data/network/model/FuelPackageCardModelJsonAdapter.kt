/*
 * Converts FuelPackageCardModel to and from a JSON object whose single "cards" key holds an array.
 * Each element is handled by a List adapter that Moshi builds for FuelPackageCardDetailModel. Keys
 * it does not know are skipped, and a missing "cards" key is left to the constructor default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import reflect.impl.JsonUtil
import java.lang.reflect.Constructor

public class FuelPackageCardModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FuelPackageCardModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cards")

  private val listOfFuelPackageCardDetailModelAdapter:
      JsonAdapter<List<FuelPackageCardDetailModel>> =
      moshi.adapter<List<FuelPackageCardDetailModel>>(
      Types.newParameterizedType(List::class.java, FuelPackageCardDetailModel::class.java),
      emptySet(), "cards")

  @Volatile
  private var constructorRef: Constructor<FuelPackageCardModel>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FuelPackageCardModel").append(')')
    }

  override fun fromJson(reader: JsonReader): FuelPackageCardModel {
    var cards: List<FuelPackageCardDetailModel>? = null
    // Only bit 0 is used; it is cleared once "cards" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cards =
              listOfFuelPackageCardDetailModelAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("cards", "cards", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means "cards" was present. For an empty object {} the mask stays -1, bit 0 is
    // still set, and the synthetic constructor supplies the default empty list.
    return if (mask0 == 0xfffffffe.toInt()) {
      FuelPackageCardModel(
          cards = cards as List<FuelPackageCardDetailModel>
      )
    } else {
      // The signature is the list, the Int mask and the marker type. It is resolved once and kept
      // in constructorRef for later calls that hit the same path.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FuelPackageCardModel> =
          this.constructorRef ?: FuelPackageCardModel::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          cards,
          mask0,
          null
      )
    }
  }

  /**
   * Writes "cards" even when the list is empty, so the output always has the key.
   */
  override fun toJson(writer: JsonWriter, value: FuelPackageCardModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    listOfFuelPackageCardDetailModelAdapter.toJson(writer, value.cards)
    writer.endObject()
  }
}
