package vippage

import app.model.MemberPrivilege
import app.model.UserInfo

/**
 * The VIP page: the user's VIP header, the plans on offer (one selected by default), the
 * privileges and the texts of the page.
 */
data class VipPage(
    val title: String,
    val introduction: String,
    val owner: UserInfo,
    val recharge: Recharge,
    var memberPrivileges: List<MemberPrivilege>
) {
    /** The privileges, whose first two texts follow the selected plan. */
    var privileges: List<MemberPrivilege>
        get() = memberPrivileges
        set(value) {
            memberPrivileges = value
        }

    data class Recharge(
        val rechargeList: List<VipProductItem>,
        val defaultSelectIndex: Int
    )
}
