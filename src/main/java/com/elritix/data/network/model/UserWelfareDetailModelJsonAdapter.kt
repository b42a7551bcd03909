/*
 * Converts UserWelfareDetailModel to and from a JSON object with twelve keys using Moshi. Four
 * child adapters, fetched once from the Moshi instance, handle the int, string, long and
 * float-list values. fromJson reads keys in any order and records in a bit mask which ones
 * appeared. It then builds the model with the primary constructor when every key appeared, and
 * otherwise with the cached default-argument constructor found by reflection. toJson writes all
 * twelve keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UserWelfareDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserWelfareDetailModel>() {
  /**
   * Positions in this list are the indices selectName returns, so each when branch in fromJson
   * depends on this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "title", "desc", "url",
      "image", "icon", "group_id", "start_time", "end_time",
      "pop_position", "cancel_rect", "comfirm_rect"
  )
  /**
   * Shared by id, group_id and pop_position; likewise stringAdapter serves all five string keys
   * and longAdapter both timestamps.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(), "startTime")
  private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet<Annotation>(), "cancelRect")

  /**
   * The reflective lookup is cached here; two threads racing on the first call may each look it
   * up, and the later write replaces an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<UserWelfareDetailModel>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UserWelfareDetailModel {
    // Primitive slots start at zero only as placeholders: if a key is absent its mask bit stays
    // set and the default-argument constructor ignores the passed value.
    var id: Int? = 0
    var title: String? = null
    var desc: String? = null
    var url: String? = null
    var image: String? = null
    var icon: String? = null
    var groupId: Int? = 0
    var startTime: Long? = 0L
    var endTime: Long? = 0L
    var popPosition: Int? = 0
    var cancelRect: List<Float>? = null
    var comfirmRect: List<Float>? = null
    // Bit n set means field n, in options order, was not read; each branch clears its bit, and a
    // JSON null throws instead of clearing it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        mask0 = mask0 and 1.inv()
      }
      1 -> {
        title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        mask0 = mask0 and 2.inv()
      }
      2 -> {
        desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
        mask0 = mask0 and 4.inv()
      }
      3 -> {
        url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        mask0 = mask0 and 8.inv()
      }
      4 -> {
        image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        mask0 = mask0 and 0x10.inv()
      }
      5 -> {
        icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
        mask0 = mask0 and 0x20.inv()
      }
      6 -> {
        groupId = intAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "group_id",
            reader)
        mask0 = mask0 and 0x40.inv()
      }
      7 -> {
        startTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("startTime",
            "start_time", reader)
        mask0 = mask0 and 0x80.inv()
      }
      8 -> {
        endTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("endTime", "end_time",
            reader)
        mask0 = mask0 and 0x100.inv()
      }
      9 -> {
        popPosition = intAdapter.fromJson(reader) ?: throw unexpectedNull("popPosition",
            "pop_position", reader)
        mask0 = mask0 and 0x200.inv()
      }
      10 -> {
        cancelRect = listOfFloatAdapter.fromJson(reader) ?: throw unexpectedNull("cancelRect",
            "cancel_rect", reader)
        mask0 = mask0 and 0x400.inv()
      }
      11 -> {
        comfirmRect = listOfFloatAdapter.fromJson(reader) ?: throw
            unexpectedNull("confirmRect", "comfirm_rect", reader)
        mask0 = mask0 and 0x800.inv()
      }
      -1 -> {
        // Unknown keys are dropped together with their whole value, nested objects included, so
        // extra fields do not stop parsing.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -4096 is -1 with its low twelve bits cleared, meaning all twelve keys were seen; if only id
    // and title arrive, mask0 is -4, so bits 2 to 11 tell the synthetic constructor to default the
    // other ten.
    if (mask0 == -4096) {
      // Every field was read, so the primary constructor can be called directly
      return UserWelfareDetailModel(
          id as Int,
          title as String,
          desc as String,
          url as String,
          image as String,
          icon as String,
          groupId as Int,
          startTime as Long,
          endTime as Long,
          popPosition as Int,
          cancelRect as List<Float>,
          comfirmRect as List<Float>
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic constructor
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameters mirror the twelve properties, followed by an int mask and the marker type,
        // which is the shape Kotlin gives constructors with default arguments.
        localConstructor = UserWelfareDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, java.util.List::class.java,
            java.util.List::class.java, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter; reference fields never read are passed as
      // null and replaced by their defaults.
      return localConstructor.newInstance(
          id,
          title,
          desc,
          url,
          image,
          icon,
          groupId,
          startTime,
          endTime,
          popPosition,
          cancelRect,
          comfirmRect,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserWelfareDetailModel?) {
    // Nullable models need nullSafe(); this adapter itself never writes a JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every property is written even when it equals its default, so reading the output back takes
    // the all-present path.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("group_id")
    intAdapter.toJson(writer, value.groupId)
    writer.name("start_time")
    longAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    longAdapter.toJson(writer, value.endTime)
    writer.name("pop_position")
    intAdapter.toJson(writer, value.popPosition)
    writer.name("cancel_rect")
    listOfFloatAdapter.toJson(writer, value.cancelRect)
    writer.name("comfirm_rect")
    listOfFloatAdapter.toJson(writer, value.confirmRect)
    writer.endObject()
  }

  /**
   * Capacity 44 is exactly the length of GeneratedJsonAdapter(UserWelfareDetailModel): 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserWelfareDetailModel").append(')')
    }
}
