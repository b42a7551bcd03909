/*
 * Maps each network reward model through ModelMappersKt.mapBookReward, keeping list order and
 * size.
 */
package com.elritix.data

import model.BookReward
import app.util.ModelMappersKt
import com.elritix.data.network.model.BookRewardModel

object BookRewardListMapper : (List<BookRewardModel>) -> List<BookReward> {
    override fun invoke(list: List<BookRewardModel>) = list.map { ModelMappersKt.mapBookReward(it) }
}
