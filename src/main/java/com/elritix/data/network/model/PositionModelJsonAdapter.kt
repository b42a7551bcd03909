/*
 * Converts PositionModel to and from JSON with Moshi. fromJson reads "list" and "position" in any
 * order, skips unknown keys, and records which ones it saw in a two-bit mask. With both present it
 * calls the constructor directly. Otherwise the reflectively found and cached defaults constructor
 * supplies whatever is missing. toJson writes both keys and throws on a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeIntValue
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import reflect.impl.JsonUtil

class PositionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "position")
  /**
   * Built from a parameterized List<PointWallModel> type, so Moshi chooses the element adapter
   * from the type argument.
   */
  private val listOfPointWallModelAdapter: JsonAdapter<List<PointWallModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PointWallModel::class.java),
      emptySet(), "list")
  
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "position")

  @Volatile
  private var constructorRef: Constructor<PositionModel>? = null
  
  override fun toString(): String = buildCheckedString(35, "GeneratedJsonAdapter(" +
          "PositionModel)", "toString(...)")
  
  override fun fromJson(reader: JsonReader): PositionModel {
    var list: List<PointWallModel>? = null
    var position: Int = 0
    // Bit 0 stands for "list" and bit 1 for "position"; both start set.
    var _mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null list throws instead of falling back to the empty default.
          list = this.listOfPointWallModelAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          position = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. If only "position" arrived, the mask is 0xfffffffe:
    // bit 0 stays set, and the synthetic constructor replaces the null local with the default
    // empty list.
    return if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      PositionModel(
          list = list!!,
          position = position
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PositionModel> = this.constructorRef
          ?: PositionModel::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Int::class.java,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The third argument is the mask that selects which parameters take defaults; the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          list,
          position,
          _mask0,
          null
      )
    }
  }
  
  override fun toJson(writer: JsonWriter, value: PositionModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    this.listOfPointWallModelAdapter.toJson(writer, value.list)
    writer.name("position")
    // Writes the value and closes the object.
    writeIntValue(value.position, intAdapter, writer)
  }
}
