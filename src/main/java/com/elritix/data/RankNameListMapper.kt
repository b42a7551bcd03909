/*
 * Maps each RankNameModel to a RankName holding its type and name, keeping order; empty input
 * gives an empty list.
 */
package com.elritix.data

import model.RankName
import com.elritix.data.network.model.RankNameModel

object RankNameListMapper : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(model: List<RankNameModel>): List<RankName> {
        return model.map { RankName(it.type, it.name) }
    }
}
