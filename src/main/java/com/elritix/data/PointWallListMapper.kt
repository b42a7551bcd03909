/*
 * Rebuilds the point-wall response as a PointWallList. Each position group becomes a RewardGroup
 * holding its items mapped to PointWall, plus the group's position.
 */
package com.elritix.data

import app.model.PointWall
import app.model.PointWallList
import app.model.RewardGroup
import com.elritix.data.network.model.PointWallListModel

object PointWallListMapper : (PointWallListModel) -> PointWallList {
    override fun invoke(model: PointWallListModel): PointWallList {
        // mapTo(ArrayList()) produces a mutable ArrayList of groups, while each group's items come
        // from map as a read-only List.
        return PointWallList(model.positionList.mapTo(ArrayList()) { group ->
            RewardGroup(group.list.map {
                PointWall(
                    it.desc,
                    it.imgUrl,
                    it.pointsAdsId,
                    it.pointsType,
                    it.title
                )
            }, group.position)
        })
    }
}
