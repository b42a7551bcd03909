/*
 * Reads and writes ActAllModel as a flat JSON object. Three value adapters, for Int, String and
 * Long, are fetched from Moshi once at construction and reused across all ten fields. fromJson
 * matches each key against a fixed options table and builds the model only after the closing
 * brace. toJson writes the same ten keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import reflect.impl.JsonUtil

class ActAllModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllModel>() {
  /**
   * Index order here is the contract with the when branches in fromJson: selectName returns 0 for
   * event_id up to 9 for img, so reordering or inserting a name without renumbering the branches
   * sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_name",
      "event_desc", "active_time", "expiry_time", "event_status", "fire_status", "is_need_login",
      "url", "img")

  /**
   * One Int adapter serves eventId, eventStatus, fireStatus and isNeedLogin alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "eventId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "activeTime")

  override fun fromJson(reader: JsonReader): ActAllModel {
    // Locals start at the same defaults as the data class, so a key absent from the input keeps
    // its default; for example, an object without is_need_login yields isNeedLogin = 1.
    var eventId: Int = 0
    var eventName: String = ""
    var eventDesc: String = ""
    var activeTime: Long = 0L
    var expiryTime: Long = 0L
    var eventStatus: Int = 0
    var fireStatus: Int = 0
    var isNeedLogin: Int = 1
    var url: String = ""
    var image: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key whose value is JSON null is not treated as absent: the adapter returns
        // null and the exception built by JsonUtil.unexpectedNull is thrown, carrying both the
        // property and JSON names.
        0 -> eventId = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("eventId", "event_id", reader)

        1 -> eventName = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("eventName", "event_name", reader)

        2 -> eventDesc = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("eventDesc", "event_desc", reader)

        3 -> activeTime = longAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("activeTime", "active_time", reader)

        4 -> expiryTime = longAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("expiryTime", "expiry_time", reader)

        5 -> eventStatus = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("eventStatus", "event_status", reader)

        6 -> fireStatus = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("fireStatus", "fire_status", reader)

        7 -> isNeedLogin = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isNeedLogin", "is_need_login", reader)

        8 -> url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url",
            reader)

        9 -> image = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("image", "img",
            reader)

        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both it and its value must be
          // skipped before the loop continues; extra fields are thus ignored rather than failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActAllModel(
        eventId = eventId,
        eventName = eventName,
        eventDesc = eventDesc,
        activeTime = activeTime,
        expiryTime = expiryTime,
        eventStatus = eventStatus,
        fireStatus = fireStatus,
        isNeedLogin = isNeedLogin,
        url = url,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: ActAllModel?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every field is written even when it still holds its default, so the output always carries
    // all ten keys.
    writer.beginObject()
    writer.name("event_id")
    intAdapter.toJson(writer, value.eventId)
    writer.name("event_name")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("event_desc")
    stringAdapter.toJson(writer, value.eventDesc)
    writer.name("active_time")
    longAdapter.toJson(writer, value.activeTime)
    writer.name("expiry_time")
    longAdapter.toJson(writer, value.expiryTime)
    writer.name("event_status")
    intAdapter.toJson(writer, value.eventStatus)
    writer.name("fire_status")
    intAdapter.toJson(writer, value.fireStatus)
    writer.name("is_need_login")
    intAdapter.toJson(writer, value.isNeedLogin)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("img")
    stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of GeneratedJsonAdapter(ActAllModel): 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ActAllModel").append(')')
    }
}
