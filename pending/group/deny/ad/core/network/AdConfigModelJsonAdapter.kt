/*
 * Converts one ad configuration JSON object to and from AdConfigModel with Moshi. fromJson matches
 * each key against the options table and decodes its value with the shared string or int adapter.
 * A bit mask records which of the 17 properties were read. If all were read, it calls the primary
 * constructor; otherwise it looks up the default-arguments constructor once, caches it in
 * constructorRef, and passes it the mask so that absent properties take their declared defaults.
 * toJson writes the same 17 keys in the same order through helpers that take a value and the next
 * key name.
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
import reflect.impl.JsonUtil

class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {
   /**
    * Set on the first read that misses a key and reused by later reads. Because it is volatile,
    * another thread sees the stored constructor; two threads racing on the first lookup may each
    * look it up, but both store the same constructor.
    */
   @Volatile
   private var constructorRef: Constructor<AdConfigModel>? = null

   /**
    * selectName returns a key's position in this list, so this order must match the numbered
    * branches in fromJson: adding, removing or moving a key shifts every later index.
    */
   private val options: JsonReader.Options =
    JsonReader.Options.of("advertis_id", "platform", "advertis_page", "advertis_page_title", "advertis_desc", "reward", "show_num", "loop_time", "origin_show_num", "version_id", "id", "show_book_num", "reward_dedicated_premium", "advertis_type", "next_ad_interval_time", "loop_company", "loop_chapter")

   /**
    * One adapter serves all six string keys.
    */
   private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

   /**
    * Resolved for the primitive int type and shared by all eleven int keys.
    */
   private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "reward")

  override fun fromJson(reader: JsonReader): AdConfigModel {
    // The local id holds the "advertis_id" key, while the JSON key "id" is read into pageId at
    // index 10.
    var id: String? = null
    var platform: String? = null
    var advertisPage: String? = null
    var advertisPageTitle: String? = null
    var advertisDesc: String? = null
    var reward = 0
    var showNum = 0
    var interval = 0
    var totalNum = 0
    var versionId = 0
    var pageId = 0
    var showBookNum = 0
    var dedicatedPremium = 0
    var advertisType = 0
    var nextAdIntervalTime = 0
    var loopUnit: String? = null
    var loopNum = 0
    // A set bit marks a property that has not been read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null on any known key throws instead of falling back to a default, so only a key
      // that is absent gets its default.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "advertis_id", reader)
          // Clearing bit 0 records that this key was read. A duplicate key clears the same bit
          // again, and its later value overwrites the earlier one.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("platform", "platform", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          advertisPage = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("page", "advertis_page", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          advertisPageTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pageTitle", "advertis_page_title", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          advertisDesc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "advertis_desc", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          reward = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("reward", "reward", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          showNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showNum", "show_num", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          interval = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("interval", "loop_time", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          totalNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalNum", "origin_show_num", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          versionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("versionId", "version_id", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          pageId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pageId", "id", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          showBookNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showBookNum", "show_book_num", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dedicatedPremium", "reward_dedicated_premium", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          advertisType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("advertisType", "advertis_type", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          nextAdIntervalTime = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("nextAdIntervalTime", "next_ad_interval_time", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          loopUnit = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loopUnit", "loop_company", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          loopNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loopNum", "loop_chapter", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        -1 -> {
          // Index -1 means the key is not in options. Both its name and its value are skipped so
          // that the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For example, with all 17 keys read, bits 0x1 through 0x10000 are cleared and mask0 equals
    // 0x1ffff.inv(). If only "reward" was absent, bit 0x20 stays set, the test below fails, and
    // the reflective path runs.
    reader.endObject()
    // Every property was present, so the primary constructor is enough
    if (mask0 == 0x1ffff.inv()) {
      // These casts hold because every string local was assigned a non-null value when its bit was
      // cleared, and every bit is cleared on this path.
      return AdConfigModel(
          id as String,
          platform as String,
          advertisPage as String,
          advertisPageTitle as String,
          advertisDesc as String,
          reward,
          showNum,
          interval,
          totalNum,
          versionId,
          pageId,
          showBookNum,
          dedicatedPremium,
          advertisType,
          nextAdIntervalTime,
          loopUnit as String,
          loopNum,
      )
    } else {
      // The default-arguments constructor fills in the properties still marked in the mask
      val localConstructor: Constructor<AdConfigModel> = this.constructorRef
          ?: AdConfigModel::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // The mask follows the 17 values, and null fills the marker slot. For each parameter whose
      // bit is still set, the constructor uses the declared default and ignores the null string or
      // zero int passed here.
      return localConstructor.newInstance(
          id,
          platform,
          advertisPage,
          advertisPageTitle,
          advertisDesc,
          reward,
          showNum,
          interval,
          totalNum,
          versionId,
          pageId,
          showBookNum,
          dedicatedPremium,
          advertisType,
          nextAdIntervalTime,
          loopUnit,
          loopNum,
          mask0,
          null,
      )
    }
  }

  /**
   * Keys are written in the same order as the options table, so a value that this adapter writes
   * reads back into the same properties.
   */
  override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("advertis_id")
    this.stringAdapter.toJson(writer, value.advertisId)
    writer.name("platform")
    this.stringAdapter.toJson(writer, value.platform)
    writer.name("advertis_page")
    this.stringAdapter.toJson(writer, value.advertisPage)
    writer.name("advertis_page_title")
    this.stringAdapter.toJson(writer, value.advertisPageTitle)
    writer.name("advertis_desc")
    this.stringAdapter.toJson(writer, value.advertisDesc)
    writer.name("reward")
    // Each call gets the value for the key named just before it, plus the name of the following
    // key. Here the reward value goes under "reward" and "show_num" is named next, so these calls
    // must stay in this order.
    writeNamedValue(value.reward, intAdapter, writer, "show_num")
    writeNamedValue(value.showNum, intAdapter, writer, "loop_time")
    writeNamedValue(value.loopTime, intAdapter, writer, "origin_show_num")
    writeNamedValue(value.originShowNum, intAdapter, writer, "version_id")
    writeNamedValue(value.versionId, intAdapter, writer, "id")
    writeNamedValue(value.id, intAdapter, writer, "show_book_num")
    writeNamedValue(value.showBookNum, intAdapter, writer, "reward_dedicated_premium")
    writeNamedValue(value.rewardDedicatedPremium, intAdapter, writer, "advertis_type")
    writeNamedValue(value.advertisType, intAdapter, writer, "next_ad_interval_time")
    writeNamedValue(value.nextAdIntervalTime, intAdapter, writer, "loop_company")
    // This value goes under "loop_company", the name passed by the previous call.
    this.stringAdapter.toJson(writer, value.loopCompany)
    writer.name("loop_chapter")
    // The last value is written with no following name, because "loop_chapter" was already named
    // on the line above.
    writeIntValue(value.loopChapter, intAdapter, writer)
  }

  override fun toString(): String = buildCheckedString(35, "GeneratedJsonAdapter(AdConfigModel)", "toString(...)")
}
