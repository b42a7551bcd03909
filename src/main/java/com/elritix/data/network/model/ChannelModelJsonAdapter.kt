/*
 * Converts between JSON objects and ChannelModel using Moshi. fromJson matches each key by its
 * position in options and passes the value to the shared string or int adapter. It clears one mask
 * bit for every property found. If all four keys appear, it calls the normal constructor.
 * Otherwise it passes the mask to the Kotlin defaults constructor, which is looked up by
 * reflection and kept in constructorRef, so missing keys take the class defaults. toJson writes
 * all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ChannelModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelModel>() {

  /**
   * The indexes 0 to 3 that selectName returns follow this order, and the when branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("app_link", "channel_id", "channel_name", "img")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "appLink")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "channelId")

  /**
   * Filled on the first parse that lacks a key. Concurrent first calls may each do the lookup
   * before one of them stores the result.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelModel>? = null

  override fun fromJson(reader: JsonReader): ChannelModel {
    var appLink: String? = null
    var channelId: Int? = 0
    var channelName: String? = null
    var img: String? = null
    // All bits start set, and bits 0 to 3 are cleared as app_link, channel_id, channel_name and
    // img are read. A repeated key overwrites the value and leaves its bit cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws instead of falling back to the default.
          appLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLink",
              "app_link", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channel_id", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName",
              "channel_name", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
          mask = mask and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Example: an object with only app_link and img gives -1 & ~1 & ~8 = 0xfffffff6. That sends it
    // to the else branch, where the still-set bits 1 and 2 make channelId and channelName use
    // their defaults.
    return if (mask == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ChannelModel(
          appLink = appLink as String,
          channelId = channelId as Int,
          channelName = channelName as String,
          img = img as String
      )
    } else {
      val localConstructor: Constructor<ChannelModel> = this.constructorRef ?:
          ChannelModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          appLink,
          channelId,
          channelName,
          img,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChannelModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_link")
    stringAdapter.toJson(writer, value.appLink)
    writer.name("channel_id")
    intAdapter.toJson(writer, value.channelId)
    writer.name("channel_name")
    stringAdapter.toJson(writer, value.channelName)
    writer.name("img")
    stringAdapter.toJson(writer, value.img)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChannelModel)"
}
