/*
 * Builds a VipPrivilegeInfo from a VipPrivilegeInfoModel, copying its scalar fields positionally
 * and turning each memberPrivilege entry into a MemberPrivilege of name and value.
 */
package com.elritix.data

import app.model.MemberPrivilege
import app.model.VipPrivilegeInfo
import com.elritix.data.network.model.VipPrivilegeInfoModel

internal object VipPrivilegeInfoMapper : (VipPrivilegeInfoModel) -> VipPrivilegeInfo {
    override fun invoke(model: VipPrivilegeInfoModel): VipPrivilegeInfo {
        // VipPrivilegeInfo is a Java class, so the arguments follow its constructor order.
        return VipPrivilegeInfo(
            model.coinName,
            model.dedicatedPremium,
            model.discount,
            model.firstBadgeText,
            model.isCard,
            model.isVipOpen,
            ArrayList(model.memberPrivilege.map { data ->
                MemberPrivilege(data.name, data.value)
            }),
            model.pausedAutoResumeTime,
            model.premiumName,
            model.premiumRatio,
            model.vipLevel,
            model.vipPausedStatus
        )
    }

}
