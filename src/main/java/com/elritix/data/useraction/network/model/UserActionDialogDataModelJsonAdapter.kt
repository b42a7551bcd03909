/*
 * Converts between UserActionDialogDataModel and a JSON object with the keys expire_time and pops.
 * fromJson passes each known value to a Long or map adapter and clears one mask bit for each key
 * it sees. toJson always writes both keys in a fixed order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.ObjectUtils.writeLongThenName
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import reflect.impl.JsonUtil

public class UserActionDialogDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserActionDialogDataModel>() {
  /**
   * Positions here are what selectName returns, and each position also fixes that key's mask bit,
   * so this list must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expire_time",
      "pops")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expireTime")

  private val mutableMapOfStringUserActionPopModelAdapter:
      JsonAdapter<Map<String, UserActionPopModel>> =
      moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, UserActionPopModel::class.java), emptySet(), "pops")

  @Volatile
  private var constructorRef: Constructor<UserActionDialogDataModel>? = null

  override fun toString(): String = buildCheckedString(47, "GeneratedJsonAdapter(UserActionDialogDataModel)", "toString(...)")

  override fun fromJson(reader: JsonReader): UserActionDialogDataModel {
    var expireTime: Long = 0L
    var pops: Map<String, UserActionPopModel>? = null
    // A cleared bit marks a property that was read from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws instead of falling back to the default; only an absent key takes
          // the default.
          expireTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("expireTime",
              "expire_time", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          pops = mutableMapOfStringUserActionPopModelAdapter.fromJson(reader) ?: throw
              unexpectedNull("pops", "pops", reader)
          mask = mask and 2.inv()
        }
        else -> continue
      }
    }
    reader.endObject()

    // Both bits cleared means both keys appeared, so the plain constructor is called without
    // reflection.
    if (mask == 0b11.inv()) {
      return UserActionDialogDataModel(
        expireTime = expireTime,
        pops = pops as MutableMap<String, UserActionPopModel>,
      )
    }

    // The constructor is looked up once and then cached. The trailing Int is the Kotlin
    // default-argument mask. Example: JSON with only expire_time leaves mask at -2, so bit 1 is
    // still set and pops takes its declared default.
    val localConstructor = this.constructorRef ?: UserActionDialogDataModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        Map::class.java, Int::class.javaPrimitiveType,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
    this.constructorRef = localConstructor
    return localConstructor.newInstance(
      expireTime,
      pops,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UserActionDialogDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("expire_time")
    // The pops key name is passed in as an argument, because no separate name call precedes its
    // value below.
    writeLongThenName(value.expireTime, longAdapter, writer, "pops")
    mutableMapOfStringUserActionPopModelAdapter.toJson(writer, value.pops)
    writer.endObject()
  }
}
