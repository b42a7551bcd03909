/*
 * Converts menu models into MotionMenu entries, one per model in order, copying link, icon, id,
 * title, position and the display type, value and colour.
 */
package com.elritix.data

import app.model.MotionMenu
import com.elritix.data.network.model.MotionMenuModel

internal object GetUserCenterMotionMenu2 :
    Function1<List<MotionMenuModel>, List<MotionMenu>> {
    override fun invoke(models: List<MotionMenuModel>): List<MotionMenu> {
        return models.map {
            MotionMenu(
                it.deepLink,
                it.icon,
                it.id,
                it.title,
                it.position,
                it.showType,
                it.showValue,
                it.showColor
            )
        }
    }
}
