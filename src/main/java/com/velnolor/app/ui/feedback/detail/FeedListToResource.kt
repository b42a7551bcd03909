/*
 * Turns an empty feedback list into an empty resource, and any other list into a success that
 * carries it.
 */
package com.velnolor.app.ui.feedback.detail

import resource.Resource
import app.model.ItemPair

// 将反馈列表转换为UI层的资源表示
object FeedListToResource : (List<ItemPair>) -> Resource<*> {
	override fun invoke(data: List<ItemPair>): Resource<*> = if (data.isEmpty()) {
		Resource.empty()
	} else {
		Resource.success(data)
	}
}
