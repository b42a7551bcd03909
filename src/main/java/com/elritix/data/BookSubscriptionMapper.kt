/*
 * Exposes ModelMappersKt.mapBookSubscription as a function object, adding no logic of its own.
 */
package com.elritix.data

import app.model.BookSubscription
import app.util.ModelMappersKt
import com.elritix.data.network.model.BookSubscriptionModel

internal object BookSubscriptionMapper : (BookSubscriptionModel) -> BookSubscription {
    override fun invoke(model: BookSubscriptionModel): BookSubscription = ModelMappersKt.mapBookSubscription(model)
}
