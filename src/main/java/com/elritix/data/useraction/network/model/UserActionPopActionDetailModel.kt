/*
 * Describes one popup action with 21 JSON-mapped properties. Each property has a default, so any
 * key missing from a response falls back to that default.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * UserActionPopActionDetailModelJsonAdapter mirrors this constructor. Adding, removing or
 * reordering a property needs matching changes to its options list, its mask bits and its
 * reflective constructor signature. The key isLoop is camelCase, unlike the other keys, and must
 * match exactly. The default arrays are built fresh for each instance.
 */
@JsonClass(generateAdapter = true)
public class UserActionPopActionDetailModel(
  @Json(name = "id")
  public val id: Int = 0,
  @Json(name = "title")
  public val title: String = "",
  @Json(name = "desc")
  public val desc: String = "",
  // 对应的动作
  @Json(name = "action")
  public val action: String = "",
  // 动作的名字
  @Json(name = "action_name")
  public val actionName: String = "",
  @Json(name = "start_time")
  public val startTime: Long = 0,
  @Json(name = "end_time")
  public val endTime: Long = 0,
  @Json(name = "update_time")
  public val updateTime: Long = 0,
  @Json(name = "image")
  public val image: String = "",
  // pop弹出权重
  @Json(name = "popup_weight")
  public val popupWeight: Int = 0,
  // 是否是循环的 pop
  @Json(name = "isLoop")
  public val isLoop: Int = 0,
  // 循环时间
  @Json(name = "loop_time")
  public val loopTime: Int = 0,
  @Json(name = "show_type")
  public val showType: Int = 0,
  @Json(name = "cancel_rect")
  public val cancelRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
  @Json(name = "confirm_rect")
  public val confirmRectF: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
  @Json(name = "books")
  public val books: List<BookModel> = emptyList(),
  @Json(name = "pop_position")
  public val popPosition: String = "",
  @Json(name = "action_condition")
  public val actionCondition: String = "",
  @Json(name = "action_condition_num")
  public val actionConditionNum: String = "",
  @Json(name = "event_id")
  public val eventId: String = "",
  @Json(name = "group_id")
  public val groupId: String = "",
)
