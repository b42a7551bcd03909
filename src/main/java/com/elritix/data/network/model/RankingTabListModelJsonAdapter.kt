/*
 * Reads and writes RankingTabListModel and tracks in a bit mask whether the list key appeared. A
 * complete object uses the plain constructor. Otherwise a three-argument constructor found by
 * reflection receives the mask and takes its default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import reflect.impl.JsonUtil

class RankingTabListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RankingTabListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfRankingTabModelAdapter: JsonAdapter<List<RankingTabModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RankingTabModel::class.java),
      emptySet(), "list")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): RankingTabListModel = with(reader) {
    beginObject()

    // All bits start set, and bit 0 is cleared once list is read. Example: {"list":[]} ends at
    // 0xfffffffe and takes the plain constructor, while {} stays -1 and goes through the defaults
    // form, whose set bit 0 gives an empty list.
    var _mask0 = -1
    var list: List<RankingTabModel>? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // An explicit null list is rejected. Only a missing key yields the empty default.
          list = listOfRankingTabModelAdapter.fromJson(this) ?:
              throw JsonUtil.unexpectedNull("list", "list", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> { // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    return if (_mask0 == 0xfffffffe.toInt()) {
      RankingTabListModel(
          list = list as List<RankingTabModel>
      )
    } else {
      // The reflective lookup runs once per adapter, and its result is kept in constructorRef.
      val localConstructor: Constructor<RankingTabListModel> = constructorRef ?:
          RankingTabListModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, JsonUtil.flag).also {
              constructorRef = it
          }
      localConstructor.newInstance(
          list,
          _mask0,
          null
      )
    }
  }

  /**
   * Volatile so a constructor cached on one thread is visible to others; two racing threads may
   * each look it up, and either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<RankingTabListModel>? = null


  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: RankingTabListModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // A non-null model always writes the list key, even when the list is empty.
    writer.beginObject()
    writer.name("list")
    listOfRankingTabModelAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RankingTabListModel").append(')')
  }
}
