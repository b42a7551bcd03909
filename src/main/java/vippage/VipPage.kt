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

    /** Titles of the privilege and instruction sections (set by the screen from its strings). */
    var privilegeTitle: String = ""
    var instructionTitle: String = ""

    /** The page's head: its title and introduction, and whether the reader is a VIP. */
    val header: Header
        get() = Header(title, introduction, owner.vipState)

    data class Header(val title: String, val subtitle: String, val isVip: Boolean)

    data class Recharge(
        val rechargeList: List<VipProductItem>,
        val defaultSelectIndex: Int
    )
}
