/*
 * Converts reward JSON to and from AdRewardModel with Moshi over eight keys. fromJson clears one
 * mask bit for each key it reads. If all eight keys arrive, it calls the primary constructor;
 * otherwise it calls a default-arguments constructor that is cached in constructorRef and takes
 * the mask. toJson writes the eight keys in the options order through helpers that take a value
 * and the following key name.
 */
package group.deny.ad.core.network

import app.framework.common.ui.reader_group.buildCheckedString
import app.framework.common.ui.reader_group.writeIntValue
import app.framework.common.ui.reader_group.writeNamedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.ObjectUtils
import reflect.impl.JsonUtil

class AdRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdRewardModel>() {
   /**
    * Looked up on the first read that misses a key, then reused. The volatile field lets other
    * threads see the stored constructor.
    */
   @Volatile
   private var constructorRef: Constructor<AdRewardModel>? = null

   /**
    * The index of each key here must match the numbered branch in fromJson that reads it.
    */
   private val options: JsonReader.Options =
    JsonReader.Options.of("code", "desc", "reward", "props_reward", "msg", "is_update_version", "advertis_page", "show_book_num")

   private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

   private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "desc")

   /**
    * Used only for "is_update_version".
    */
   private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isUpdate")

  override fun fromJson(reader: JsonReader): AdRewardModel {
    // code starts at 0 here, but AdRewardModel declares -1. If the "code" key is absent, bit 0x1
    // stays set and the constructor substitutes -1, so this 0 never reaches the object.
    var code = 0
    var isUpdateVersion = false
    reader.beginObject()
    var showBookNum = 0
    // A set bit marks a property that has not been read from the JSON
    var mask0 = -1
    var desc: String? = null
    var advertisPage: String? = null
    var msg: String? = null
    var reward = 0
    var propsReward = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          reward = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("reward", "reward", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          propsReward = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("props_reward", "props_reward", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          msg = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("msg", "msg", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // A JSON null here throws rather than yielding false.
          isUpdateVersion = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isUpdate", "is_update_version", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          advertisPage = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("page", "advertis_page", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          showBookNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showBookNum", "show_book_num", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For example, a reply with only "code" and "reward" clears bits 0x1 and 0x4. mask0 then
    // differs from 0xff.inv(), so the constructor path fills desc, props_reward and the rest with
    // their defaults.
    reader.endObject()
    // Every property was present, so the primary constructor is enough
    if (mask0 == 0xff.inv()) {
      return AdRewardModel(
          code,
          desc as String,
          reward,
          propsReward,
          msg as String,
          isUpdateVersion,
          advertisPage as String,
          showBookNum,
      )
    } else {
      // The default-arguments constructor fills in the properties still marked in the mask
      val localConstructor: Constructor<AdRewardModel> = this.constructorRef
          ?: AdRewardModel::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // The mask follows the eight values, and null fills the marker slot. Strings still null here
      // are replaced by "" because their bits remain set.
      return localConstructor.newInstance(
          code,
          desc,
          reward,
          propsReward,
          msg,
          isUpdateVersion,
          advertisPage,
          showBookNum,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdRewardModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    // This call writes value.code under "code" and names "desc" for the string written next.
    writeNamedValue(value.code, intAdapter, writer, "desc")
    this.stringAdapter.toJson(writer, value.desc)
    writer.name("reward")
    writeNamedValue(value.reward, intAdapter, writer, "props_reward")
    writeNamedValue(value.propsReward, intAdapter, writer, "msg")
    this.stringAdapter.toJson(writer, value.msg)
    writer.name("is_update_version")
    // This call writes the flag under "is_update_version" and names "advertis_page", which then
    // receives value.page.
    ObjectUtils.writeBooleanThenName(value.isUpdateVersion, this.booleanAdapter, writer, "advertis_page")
    this.stringAdapter.toJson(writer, value.page)
    writer.name("show_book_num")
    // The last value is written with no following name, because "show_book_num" was already named
    // on the line above.
    writeIntValue(value.showBookNum, intAdapter, writer)
  }

  override fun toString(): String = buildCheckedString(35, "GeneratedJsonAdapter(AdRewardModel)", "toString(...)")
}
