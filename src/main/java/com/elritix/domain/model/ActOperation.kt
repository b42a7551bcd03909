package com.elritix.domain.model

/**
 * An operation (activity pop-up or banner) as the app shows it: the fields of ActOperationModel,
 * in its order. cancelRect and confirmRect are the tap areas of the pop-up image.
 */
data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>,
    val confirmRect: List<Float>,
    val type: Int,
    val eventId: String
) : java.io.Serializable
