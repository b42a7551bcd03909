/*
 * Reads and writes UserActionPopActionDetailModel as a 21-key JSON object through Moshi. fromJson
 * matches each key by index, reads its value with a shared Int, String, Long, FloatArray or List
 * adapter, and clears one mask bit for each key it sees. When every key is present, it calls the
 * primary constructor. Otherwise it passes the mask to the reflective default-argument
 * constructor, so absent properties take their declared defaults. toJson always emits all 21 keys
 * in one fixed order.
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
import app.framework.common.ui.reader_group.writeNamedValue
import reflect.impl.JsonUtil

public class UserActionPopActionDetailModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserActionPopActionDetailModel>() {
  /**
   * Index order defines both the selectName result and the mask bit for each key: key n clears bit
   * 1 shl n. Inserting a name in the middle shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "desc", "action", "action_name", "start_time", "end_time", "update_time", "image",
      "popup_weight", "isLoop", "loop_time", "show_type", "cancel_rect", "confirm_rect", "books",
      "pop_position", "action_condition", "action_condition_num", "event_id", "group_id")

  /**
   * The trailing string is only the name Moshi uses in error messages. One adapter per type is
   * shared by every property of that type; for example, stringAdapter serves ten keys.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startTime")

  private val floatArrayAdapter: JsonAdapter<FloatArray> = moshi.adapter(FloatArray::class.java,
      emptySet(), "cancelRectF")

  private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java),
      emptySet(), "books")

  /**
   * Filled in on the first object that has a missing key, then reused. Volatile publishes the
   * stored reference to other threads that share this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<UserActionPopActionDetailModel>? = null

  override fun toString(): String = buildCheckedString(52, "GeneratedJsonAdapter(UserActionPopActionDetailModel)", "toString(...)")

  override fun fromJson(reader: JsonReader): UserActionPopActionDetailModel {
    // Primitive locals start at zero and reference locals at null. For absent keys these
    // placeholders are passed but replaced, because the set mask bits make the constructor use the
    // declared defaults.
    var id: Int = 0
    var title: String? = null
    var desc: String? = null
    var action: String? = null
    var actionName: String? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    var updateTime: Long = 0L
    var image: String? = null
    var popupWeight: Int = 0
    var isLoop: Int = 0
    var loopTime: Int = 0
    var showType: Int = 0
    var cancelRectF: FloatArray? = null
    var confirmRectF: FloatArray? = null
    var books: List<BookModel>? = null
    var popPosition: String? = null
    var actionCondition: String? = null
    var actionConditionNum: String? = null
    var eventId: String? = null
    var groupId: String? = null
    // A cleared bit marks a property that was read from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are skipped together with their values, so extra server fields don't
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws instead of defaulting; only an absent key gets the default. A
          // repeated key overwrites the earlier value and clears the same bit again.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          action = stringAdapter.fromJson(reader) ?: throw unexpectedNull("action", "action",
              reader)
          mask = mask and 8.inv()
        }
        4 -> {
          actionName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionName",
              "action_name", reader)
          mask = mask and 16.inv()
        }
        5 -> {
          startTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("startTime", "start_time",
              reader)
          mask = mask and 32.inv()
        }
        6 -> {
          endTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("endTime", "end_time",
              reader)
          mask = mask and 64.inv()
        }
        7 -> {
          updateTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("updateTime",
              "update_time", reader)
          mask = mask and 128.inv()
        }
        8 -> {
          image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
          mask = mask and 256.inv()
        }
        9 -> {
          popupWeight = intAdapter.fromJson(reader) ?: throw unexpectedNull("popupWeight",
              "popup_weight", reader)
          mask = mask and 512.inv()
        }
        10 -> {
          isLoop = intAdapter.fromJson(reader) ?: throw unexpectedNull("isLoop", "isLoop", reader)
          mask = mask and 1024.inv()
        }
        11 -> {
          loopTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("loopTime", "loop_time",
              reader)
          mask = mask and 2048.inv()
        }
        12 -> {
          showType = intAdapter.fromJson(reader) ?: throw unexpectedNull("showType", "show_type",
              reader)
          mask = mask and 4096.inv()
        }
        13 -> {
          cancelRectF = floatArrayAdapter.fromJson(reader) ?: throw unexpectedNull("cancelRectF",
              "cancel_rect", reader)
          mask = mask and 8192.inv()
        }
        14 -> {
          confirmRectF = floatArrayAdapter.fromJson(reader) ?: throw unexpectedNull("confirmRectF",
              "confirm_rect", reader)
          mask = mask and 16384.inv()
        }
        15 -> {
          books = listOfBookModelAdapter.fromJson(reader) ?: throw unexpectedNull("books", "books",
              reader)
          mask = mask and 32768.inv()
        }
        16 -> {
          popPosition = stringAdapter.fromJson(reader) ?: throw unexpectedNull("popPosition",
              "pop_position", reader)
          mask = mask and 65536.inv()
        }
        17 -> {
          actionCondition = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionCondition",
              "action_condition", reader)
          mask = mask and 131072.inv()
        }
        18 -> {
          actionConditionNum = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("actionConditionNum", "action_condition_num", reader)
          mask = mask and 262144.inv()
        }
        19 -> {
          eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "event_id",
              reader)
          mask = mask and 524288.inv()
        }
        20 -> {
          groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "group_id",
              reader)
          mask = mask and 1048576.inv()
        }
        else -> continue
      }
    }
    reader.endObject()

    // 0x1fffff covers bits 0 to 20, one bit per key. Equality means all 21 keys were present, so
    // none of the casts below sees a null and no reflection is needed.
    if (mask == 0x1fffff.inv()) {
      return UserActionPopActionDetailModel(
        id = id,
        title = title as String,
        desc = desc as String,
        action = action as String,
        actionName = actionName as String,
        startTime = startTime,
        endTime = endTime,
        updateTime = updateTime,
        image = image as String,
        popupWeight = popupWeight,
        isLoop = isLoop,
        loopTime = loopTime,
        showType = showType,
        cancelRectF = cancelRectF as FloatArray,
        confirmRectF = confirmRectF as FloatArray,
        books = books as List<BookModel>,
        popPosition = popPosition as String,
        actionCondition = actionCondition as String,
        actionConditionNum = actionConditionNum as String,
        eventId = eventId as String,
        groupId = groupId as String,
      )
    }

    // The parameter types follow the constructor order, then the Int mask, then the marker type
    // Kotlin adds for default arguments. Example: JSON holding only id and title leaves mask at
    // -4. Bits 2 to 20 stay set, so desc becomes an empty string, startTime becomes 0, cancelRectF
    // becomes four zeros, books becomes empty, and so on.
    val localConstructor = this.constructorRef ?:
        UserActionPopActionDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, FloatArray::class.java,
        FloatArray::class.java, List::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
    this.constructorRef = localConstructor
    // The arguments must keep the exact order of the getDeclaredConstructor types above: the mask
    // follows groupId, and null fills the marker slot.
    return localConstructor.newInstance(
      id,
      title,
      desc,
      action,
      actionName,
      startTime,
      endTime,
      updateTime,
      image,
      popupWeight,
      isLoop,
      loopTime,
      showType,
      cancelRectF,
      confirmRectF,
      books,
      popPosition,
      actionCondition,
      actionConditionNum,
      eventId,
      groupId,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UserActionPopActionDetailModel?) {
    // Null values are rejected; callers that need null output must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    // The helper receives the next key, title, and no name call comes before the title value. The
    // same pattern repeats for the later Int and Long helper calls.
    writeNamedValue(value.id, intAdapter, writer, "title")
    stringAdapter.toJson(writer, value.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("action_name")
    stringAdapter.toJson(writer, value.actionName)
    writer.name("start_time")
    // start_time's name is written directly above. end_time, update_time and image get their names
    // from these three calls in turn.
    writeLongThenName(value.startTime, longAdapter, writer, "end_time")
    writeLongThenName(value.endTime, longAdapter, writer, "update_time")
    writeLongThenName(value.updateTime, longAdapter, writer, "image")
    stringAdapter.toJson(writer, value.image)
    writer.name("popup_weight")
    writeNamedValue(value.popupWeight, intAdapter, writer, "isLoop")
    writeNamedValue(value.isLoop, intAdapter, writer, "loop_time")
    writeNamedValue(value.loopTime, intAdapter, writer, "show_type")
    writeNamedValue(value.showType, intAdapter, writer, "cancel_rect")
    // The cancel_rect name was supplied by the helper call just above.
    floatArrayAdapter.toJson(writer, value.cancelRectF)
    writer.name("confirm_rect")
    floatArrayAdapter.toJson(writer, value.confirmRectF)
    writer.name("books")
    listOfBookModelAdapter.toJson(writer, value.books)
    writer.name("pop_position")
    stringAdapter.toJson(writer, value.popPosition)
    writer.name("action_condition")
    stringAdapter.toJson(writer, value.actionCondition)
    writer.name("action_condition_num")
    stringAdapter.toJson(writer, value.actionConditionNum)
    writer.name("event_id")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("group_id")
    stringAdapter.toJson(writer, value.groupId)
    writer.endObject()
  }
}
