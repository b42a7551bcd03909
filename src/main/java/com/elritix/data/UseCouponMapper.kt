/*
 * Builds a CouponPopup from the response's code, desc and message. The model's data block becomes
 * a nested CouponInfo, with title, description, endTime, buttonText and action copied unchanged.
 */
package com.elritix.data

import app.model.CouponInfo
import app.model.CouponPopup
import com.elritix.data.network.model.CouponPopupModel

object UseCouponMapper : (CouponPopupModel) -> CouponPopup {
    override fun invoke(model: CouponPopupModel): CouponPopup {
        return CouponPopup(
            model.code,
            model.desc,
            model.message,
            CouponInfo(
                model.data.title,
                model.data.description,
                model.data.endTime,
                model.data.buttonText,
                model.data.action
            )
        )
    }
}
