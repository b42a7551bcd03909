/*
 * Builds vipPrivilegeText from the first member privilege's coinName by keeping the part before
 * the first &, so A&B gives A, while AB or an empty list gives an empty string. Unless isVipOpen
 * is 1, it copies that text into lastSearchText and refreshes the unlock items when the two
 * differ.
 */
package app.framework.common.ui.reader_group

import app.model.VipPrivilegeInfo

/*
 * Callback for the VIP privilege info loaded in ensureSubscribe
 * Implements Function1<VipPrivilegeInfo, Unit>
 */
class VipPrivilegeInfoResultCallback(
    private val fragment: WelvaNoFragment
) : Function1<VipPrivilegeInfo, Unit> {
    override fun invoke(p1: VipPrivilegeInfo) {
        val fr = fragment
        val tips = p1
        fr.vipPrivilegeText = ""
        if (tips.memberPrivilege.isNotEmpty()) {
            val text = tips.memberPrivilege[0].coinName
            if (text.contains("&")) {
                val split = text.split("&")
                fr.vipPrivilegeText = split[0]
            }
        }
        if (tips.isVipOpen == 1) {
            // do nothing
        } else if (fr.getReaderViewModel().lastSearchText != fr.vipPrivilegeText) {
            fr.getReaderViewModel().lastSearchText = fr.vipPrivilegeText
            fr.updateUnlockItems()
        }
    }
}
