package app.model

import entity.VipRecharge

/**
 * The VIP offer of the current user: the recharge options, the privileges, whether VIP is open and
 * when it expires.
 */
data class UserVipInfoDetail(
    val rechargeList: List<VipRecharge>,
    val privilegeInfo: PrivilegeInfo,
    val isOpen: Boolean,
    val expiryTime: Long
)
