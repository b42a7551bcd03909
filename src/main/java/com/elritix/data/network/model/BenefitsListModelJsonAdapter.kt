/*
 * Converts BenefitsListModel to and from a JSON object with 21 snake_case keys, reading and
 * writing each value through one of three shared Moshi adapters for Int, String and Long. fromJson
 * accepts the keys in any order and records which ones arrived in a bitmask. When all 21 arrived,
 * it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor,
 * found by reflection and cached in constructorRef, so that missing keys take their declared
 * defaults. toJson writes every property back under the same keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class BenefitsListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsListModel>() {
  /**
   * A key's position in this list is the index selectName returns. It must stay in step with the
   * when branches in fromJson and with the mask bit each branch clears: index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "unit", "reward_value", "status_code", "task_name",
      "desc", "icon", "max", "progress", "progress_unit", "action_name", "action", "ad_type",
      "ad_id", "url", "deep_link", "task_type", "task_group_id", "task_reuse_num",
      "task_finish_num", "task_seconds")

  /**
   * This one Int adapter serves every Int property, not only id; the last argument just labels the
   * lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by all String properties, in both fromJson and toJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  /**
   * Used only for task_seconds, the one Long value.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "taskSeconds")

  /**
   * Filled by fromJson the first time a key is missing, and reused afterwards. Concurrent first
   * calls may each look the constructor up and store it, and they find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BenefitsListModel>? = null

  /**
   * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BenefitsListModel").append(')') }

  public override fun fromJson(reader: JsonReader): BenefitsListModel {
    // The 0, 0L and null starting values are placeholders. If a key never arrives, its bit stays
    // set in mask0, and the synthetic constructor ignores the placeholder and uses the declared
    // default.
    var benefitId: Int? = 0
    var unit: String? = null
    var rewardValue: Int? = 0
    var statusCode: String? = null
    var taskName: String? = null
    var desc: String? = null
    var icon: String? = null
    var max: Int? = 0
    var progress: Int? = 0
    var progressUnit: String? = null
    var actionName: String? = null
    var action: String? = null
    var adType: Int? = 0
    var adId: String? = null
    var url: String? = null
    var deepLink: String? = null
    var taskType: Int? = 0
    var taskGroupId: Int? = 0
    var taskReuseNum: Int? = 0
    var taskFinishNum: Int? = 0
    var taskSeconds: Long? = 0L
    // -1 has all 32 bits set. Each branch below clears only its own bit, so at the end bits 0 to
    // 20 mark exactly the keys that were absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any key throws here rather than falling back to the default.
          // A repeated key overwrites the earlier value and clears the same bit again, so the last
          // occurrence wins.
          benefitId = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
              reader)
          // 0xfffffffe clears bit 0 for index 0. Each later branch ANDs with the mask that has
          // only its own bit n cleared; for example, reward_value at index 2 uses 0xfffffffb,
          // which lacks only the bit of value 4.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          unit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("unit", "unit", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rewardValue = intAdapter.fromJson(reader) ?: throw unexpectedNull("rewardValue",
              "reward_value", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          statusCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode",
              "status_code", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          taskName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("taskName", "task_name",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          max = intAdapter.fromJson(reader) ?: throw unexpectedNull("max", "max", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          progress = intAdapter.fromJson(reader) ?: throw unexpectedNull("progress", "progress",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          progressUnit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("progressUnit",
              "progress_unit", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          actionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionName",
              "action_name", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          adType = intAdapter.fromJson(reader) ?: throw unexpectedNull("adType", "ad_type", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          adId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adId", "ad_id", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deepLink", "deep_link",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          taskType = intAdapter.fromJson(reader) ?: throw unexpectedNull("taskType", "task_type",
              reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          taskGroupId = intAdapter.fromJson(reader) ?: throw unexpectedNull("groupId",
              "task_group_id", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          taskReuseNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("taskReuseNum",
              "task_reuse_num", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          taskFinishNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("taskFinishNum",
              "task_finish_num", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          taskSeconds = longAdapter.fromJson(reader) ?: throw unexpectedNull("taskSeconds",
              "task_seconds", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped as well as the name; otherwise the next selectName call
          // would be positioned on this value instead of the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left just after this object, as an enclosing
    // list adapter needs.
    reader.endObject()
    // 0xffe00000 has only bits 21 to 31 set, which is what remains when all 21 keys (bits 0 to 20)
    // were read. If only icon (bit 6) were missing, mask0 would be 0xffe00040 and the reflective
    // branch would run.
    if (mask0 == 0xffe00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BenefitsListModel(
          benefitId = benefitId as Int,
          unit = unit as String,
          rewardValue = rewardValue as Int,
          statusCode = statusCode as String,
          taskName = taskName as String,
          desc = desc as String,
          icon = icon as String,
          max = max as Int,
          progress = progress as Int,
          progressUnit = progressUnit as String,
          actionName = actionName as String,
          action = action as String,
          adType = adType as Int,
          adId = adId as String,
          url = url as String,
          deepLink = deepLink as String,
          taskType = taskType as Int,
          taskGroupId = taskGroupId as Int,
          taskReuseNum = taskReuseNum as Int,
          taskFinishNum = taskFinishNum as Int,
          taskSeconds = taskSeconds as Long
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the final constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BenefitsListModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The types looked up above are the 21 property types in constructor order, then Int for the
      // mask, then the marker type. The arguments follow the same order. Set bits in mask0 tell
      // the synthetic constructor which parameters take their defaults, and the trailing null only
      // fills the marker slot that distinguishes this constructor's signature.
      return localConstructor.newInstance(
          benefitId,
          unit,
          rewardValue,
          statusCode,
          taskName,
          desc,
          icon,
          max,
          progress,
          progressUnit,
          actionName,
          action,
          adType,
          adId,
          url,
          deepLink,
          taskType,
          taskGroupId,
          taskReuseNum,
          taskFinishNum,
          taskSeconds,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Writes all 21 keys, including values equal to their defaults, so fromJson on this output
   * always takes the direct-constructor branch.
   */
  public override fun toJson(writer: JsonWriter, value_: BenefitsListModel?): Unit {
    if (value_ == null) {
      // A null value is rejected rather than written; callers that need to write nulls must wrap
      // this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, which keeps the output stable from one call
    // to the next.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("reward_value")
    intAdapter.toJson(writer, value_.rewardValue)
    writer.name("status_code")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("task_name")
    stringAdapter.toJson(writer, value_.taskName)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("progress")
    intAdapter.toJson(writer, value_.progress)
    writer.name("progress_unit")
    stringAdapter.toJson(writer, value_.progressUnit)
    writer.name("action_name")
    stringAdapter.toJson(writer, value_.actionName)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("ad_type")
    intAdapter.toJson(writer, value_.adType)
    writer.name("ad_id")
    stringAdapter.toJson(writer, value_.adId)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("deep_link")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.name("task_type")
    intAdapter.toJson(writer, value_.taskType)
    writer.name("task_group_id")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("task_reuse_num")
    intAdapter.toJson(writer, value_.taskReuseNum)
    writer.name("task_finish_num")
    intAdapter.toJson(writer, value_.taskFinishNum)
    writer.name("task_seconds")
    longAdapter.toJson(writer, value_.taskSeconds)
    writer.endObject()
  }
}
