package com.elritix.data

import app.model.MemberPrivilege
import app.model.VipPrivilegeInfo
import com.elritix.data.network.model.VipPrivilegeInfoModel

internal object VipPrivilegeInfoMapper : (VipPrivilegeInfoModel) -> VipPrivilegeInfo {
    override fun invoke(model: VipPrivilegeInfoModel): VipPrivilegeInfo {
        // Named arguments keep this mapping independent of VipPrivilegeInfo parameter order.
        return VipPrivilegeInfo(
            coinName = model.coinName,
            dedicatedPremium = model.dedicatedPremium,
            discount = model.discount,
            firstBadgeText = model.firstBadgeText,
            isCard = model.isCard,
            isVipOpen = model.isVipOpen,
            memberPrivilege = model.memberPrivilege.map { data ->
                MemberPrivilege(data.name, data.value)
            },
            pausedAutoResumeTime = model.pausedAutoResumeTime,
            premiumName = model.premiumName,
            premiumRatio = model.premiumRatio,
            vipLevel = model.vipLevel,
            vipPausedStatus = model.vipPausedStatus
        )
    }

}
