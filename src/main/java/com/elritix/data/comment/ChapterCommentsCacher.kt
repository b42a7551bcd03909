/*
 * Caches a chapter's end comments on the device: the list is serialized to JSON with the shared
 * Moshi instance and stored under the chapter id in a per-chapter MMKV store, while the fetch time
 * goes to the default MMKV store.
 */
package com.elritix.data.comment

import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import com.elritix.data.comment.network.model.CommentModel
import json.listToJson

internal class ChapterCommentsCacher(
    private val repository: CommentDataRepository,
    private val chapterId: Int,
    private val userId: Int
) : (List<CommentModel>) -> Unit {
    override fun invoke(it: List<CommentModel>) {
        val source = repository.databaseHolder.commentCacheSource
        val time = System.currentTimeMillis()
        // Stores the chapter's end comments as JSON and records the fetch time per user.
        val mmkv = MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        val moshi: Moshi = source.cache.moshi.value
        val json = listToJson(moshi, CommentModel::class.java, it)
        mmkv.encode(chapterId.toString(), json)
        // For chapter 12 and user 7 the key is chapter:12:end_comments_time:7, so each user keeps
        // a separate timestamp for the same chapter.
        val key = "chapter:$chapterId:end_comments_time:$userId"
        MMKV.defaultMMKV().encode(key, time)
    }
}
