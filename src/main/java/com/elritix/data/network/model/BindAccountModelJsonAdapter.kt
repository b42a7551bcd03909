/*
 * Converts BindAccountModel to and from a JSON object with the single key "accounts". fromJson
 * tracks that key in bit 0 of a mask. When the key is present, it builds the object directly. When
 * the key is missing, it uses the cached reflective defaults constructor, so accounts becomes an
 * empty list. toJson always writes the list back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {
  /**
   * The single key has index 0, matching the when branch and mask bit 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accounts")

  private val listOfAccountListModelAdapter: JsonAdapter<List<AccountListModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountListModel::class.java), emptySet(),
      "accounts")

  @Volatile
  private var constructorRef: Constructor<BindAccountModel>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BindAccountModel").append(')') }

  public override fun fromJson(reader: JsonReader): BindAccountModel {
    var accounts: List<AccountListModel>? = null
    // Stays -1 when "accounts" is absent, which sends fromJson to the reflective branch.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accounts = listOfAccountListModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("accounts", "accounts", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the unknown name and its value, so that the next key is read correctly.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, which means "accounts" was read.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BindAccountModel(
          accounts = accounts as List<AccountListModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the final constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BindAccountModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the list (still null when the key was missing), then mask0, whose bit 0
      // tells the constructor to use the empty-list default, then a null for the marker slot.
      return localConstructor.newInstance(
          accounts,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BindAccountModel?): Unit {
    if (value_ == null) {
      // A null value is rejected; callers that need null output must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    listOfAccountListModelAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }
}
