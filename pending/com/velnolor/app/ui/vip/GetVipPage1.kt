/*
 * Builds the VIP page model by joining the owner's VIP state, the product list and the account
 * info. ReadyEnvSubscribe uses it as the combiner of its zip.
 */
package com.velnolor.app.ui.vip

import app.model.MemberPrivilege
import model.UserInfo
import app.model.UserVipOwner
import vipdata.VipPageData
import vipdata.VipProductsData
import vipdata.VipUserInfo

class GetVipPage1 (private val viewModel: VipSubsViewModel) : (UserVipOwner, VipProductsData, UserInfo) -> VipPageData {

    override fun invoke(t1: UserVipOwner,
                        t2: VipProductsData,
                        t3: UserInfo): VipPageData {

        // Name and avatar come from the account info. Level, VIP flag, start and end dates and
        // alias come from the owner record.
        val userInfo = with(t3)  {
            VipUserInfo(name, avatar, t1.levelId, t1.isVip, t1.vipStartDate, t1.vipEndDate, t1.vipAlias)
        }

        return  VipPageData(
                userInfo,
                t2, arrayListOf<MemberPrivilege>().apply {
            // The list keeps this order: coins, vouchers, the privileges sent with the products,
            // then a developing entry. The coins text joins the selected product's points and a
            // localized label with &, so 300 and Coins give 300&Coins.
            this.add(
                    MemberPrivilege(
                            "${t2.products[t2.selectItem].rechargeItem.points}&" +
                                    "${viewModel.memberPrivilegeStrings["coins"]}",
                            "coins"
                    ))
            this.add(
                    MemberPrivilege(
                            "${t2.products[t2.selectItem].rechargeItem.vouchers}&" +
                                    "${viewModel.memberPrivilegeStrings["vouchers"]}",
                            "vouchers"
                    ))
            this.addAll(t2.privilege.privileges)
            // The !! makes a missing developing label throw instead of building the page.
            this.add(
                    MemberPrivilege(
                            viewModel.memberPrivilegeStrings["developing"]!!,
                            "developing"
                    ))
        })
    }
}
