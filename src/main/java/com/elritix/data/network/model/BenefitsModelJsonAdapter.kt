/*
 * Converts BenefitsModel to and from a JSON object holding three lists of BenefitsListModel plus a
 * banner. fromJson records each key it reads in a bitmask. If any of the four keys is absent, it
 * builds the object through the reflective defaults constructor, so an absent list becomes empty
 * and an absent banner becomes null. toJson always writes all four keys.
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

public class BenefitsModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsModel>() {
  /**
   * The index order must match the when branches and the mask bits: welfare_list is bit 0,
   * once_welfare_list bit 1, reuse_welfare_list bit 2 and banner bit 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("welfare_list", "once_welfare_list", "reuse_welfare_list",
      "banner")

  /**
   * One list adapter serves all three lists, since they share the same element type.
   */
  private val listOfBenefitsListModelAdapter: JsonAdapter<List<BenefitsListModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BenefitsListModel::class.java), emptySet(),
      "welfareList")

  /**
   * This adapter is nullable, so a JSON null banner is accepted instead of throwing.
   */
  private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel?> =
      moshi.adapter(LinkBannerModel::class.java, emptySet(), "banner")

  @Volatile
  private var constructorRef: Constructor<BenefitsModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BenefitsModel").append(')') }

  public override fun fromJson(reader: JsonReader): BenefitsModel {
    var welfareList: List<BenefitsListModel>? = null
    var onceList: List<BenefitsListModel>? = null
    var reuseList: List<BenefitsListModel>? = null
    var banner: LinkBannerModel? = null
    // Starts with every bit set; each key read clears its own bit among bits 0 to 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          welfareList = listOfBenefitsListModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("welfareList", "welfare_list", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          onceList = listOfBenefitsListModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("onceList", "once_welfare_list", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          reuseList = listOfBenefitsListModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("reuseList", "reuse_welfare_list", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null banner is stored and still clears bit 3, which gives the same null
          // result as a missing key.
          banner = nullableLinkBannerModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared. For example, a body with only welfare_list
    // leaves mask0 at 0xfffffffe, so the other lists become empty and the banner becomes null
    // through the branch below.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BenefitsModel(
          welfareList = welfareList as List<BenefitsListModel>,
          onceList = onceList as List<BenefitsListModel>,
          reuseList = reuseList as List<BenefitsListModel>,
          banner = banner
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the final constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BenefitsModel::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, LinkBannerModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments match the looked-up signature: four properties, the mask, then the marker
      // slot. Null placeholders for missing lists are replaced by their defaults wherever a mask
      // bit is set.
      return localConstructor.newInstance(
          welfareList,
          onceList,
          reuseList,
          banner,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BenefitsModel?): Unit {
    if (value_ == null) {
      // A null value throws; use nullSafe() to write nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welfare_list")
    listOfBenefitsListModelAdapter.toJson(writer, value_.welfareList)
    writer.name("once_welfare_list")
    listOfBenefitsListModelAdapter.toJson(writer, value_.onceList)
    writer.name("reuse_welfare_list")
    listOfBenefitsListModelAdapter.toJson(writer, value_.reuseList)
    writer.name("banner")
    // The banner may be null here, and the nullable adapter handles it rather than throwing.
    nullableLinkBannerModelAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }
}
