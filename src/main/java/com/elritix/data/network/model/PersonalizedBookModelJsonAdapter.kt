/*
 * Converts PersonalizedBookModel to and from a JSON object whose one known key, "list", is decoded
 * through a List<PersonalizedItemModel> adapter built from Moshi. Other keys are skipped. When
 * "list" is present, the constructor is called directly. When it is absent, a cached defaults
 * constructor found by reflection supplies the empty-list default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalizedBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizedBookModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfPersonalizedItemModelAdapter:
      JsonAdapter<List<PersonalizedItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonalizedItemModel::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<PersonalizedBookModel>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PersonalizedBookModel").append(')') }

  override fun fromJson(reader: JsonReader): PersonalizedBookModel {
    var list: List<PersonalizedItemModel>? = null
    // Bit 0 is cleared once "list" is read, so -1 becomes 0xfffffffe, exactly the value the check
    // after the loop tests for.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "list" throws; only a missing key falls back to the default. If the
          // key repeats, the last value is kept.
          list = listOfPersonalizedItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "list", "list", reader)
          // $mask = $mask and (1u.inv())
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
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PersonalizedBookModel(
          list = list!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PersonalizedBookModel> = this.constructorRef ?:
          PersonalizedBookModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // With "list" absent the mask stays -1, so bit 0 is still set and the constructor replaces
      // the null list with its default.
      return localConstructor.newInstance(
          list,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonalizedBookModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfPersonalizedItemModelAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
