/*
 * Maps each user feedback entry to FeedbackInfo through the shared mapUserFeed function, keeping
 * the order of the list.
 */
package com.elritix.data

import app.model.FeedbackInfo
import app.util.ModelMappersKt
import com.elritix.data.network.model.UserFeedModel

internal object GetUserFeedList1 : Function1<List<UserFeedModel>, List<FeedbackInfo>> {
    override fun invoke(models: List<UserFeedModel>): List<FeedbackInfo> {
        return models.map { ModelMappersKt.mapUserFeed(it) }
    }
}
