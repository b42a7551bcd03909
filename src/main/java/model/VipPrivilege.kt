package model

import app.model.MemberPrivilege

/** VIP page privileges whose text follows the selected plan. */
object VipPrivilege {
    /** The privilege with its text replaced, e.g. "300&Coins" for the plan's coins. */
    @JvmStatic
    fun withDesc(privilege: MemberPrivilege, desc: String): MemberPrivilege = privilege.copy(text = desc)
}
