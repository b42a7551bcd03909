/*
 * Turns a WelfareSignModel into a WelfareSign. Each welfareList entry becomes a CheckInDay in a
 * mutable ArrayList, and bgCover, todayPremium, tomorrowPremium and todayDate are passed through.
 */
package com.elritix.data

import app.model.CheckInDay
import app.model.WelfareSign
import com.elritix.data.network.model.WelfareSignModel

object WelfareSignMapper : (WelfareSignModel) -> WelfareSign {
    override fun invoke(model: WelfareSignModel): WelfareSign {
        return WelfareSign(model.welfareList.mapTo(ArrayList()) {
            // The last two CheckInDay arguments are fixed at false and 0 for every day, because
            // the response supplies no value for them.
            CheckInDay(
                it.day,
                it.premium,
                it.status,
                it.coin,
                it.type,
                it.title,
                it.icon,
                false,
                0
            )
        }, model.bgCover, model.todayPremium, model.tomorrowPremium, model.todayDate)
    }
}
