package com.velnolor.app.ui.vip

import app.model.MemberPrivilege
import app.model.UserInfo
import app.model.UserVipInfoDetail
import app.model.UserVipRecharge
import com.elritix.data.UserDataRepository
import com.elritix.data.VipRepository
import entity.VipRecharge
import io.reactivex.Single
import payment.PaymentClient
import payment.SkuItem
import resource.Resource
import vippage.VipPage
import vippage.VipProductItem

/**
 * Loads the VIP page each time the payment client reports its state: the user, the plans on offer
 * for the page's platform and, once the client is ready, the store's details of those plans. The
 * page goes to vipPage, the plans' ids to skuIds, and the load's state to pageState.
 */
@Suppress("UNCHECKED_CAST")
class ReadyEnvSubscriber(
    private val viewModel: VipSubsViewModel,
    private val client: PaymentClient
) : (Any?) -> Unit {

    override fun invoke(ready: Any?) {
        viewModel.toastSubject.onNext(Resource.loading())
        val platform = if (viewModel.platforms.size == 1) viewModel.platforms[0] else viewModel.defaultPlatform
        // The VIP page sells renewing subscriptions.
        val detail = (viewModel.userRepository as VipRepository)
            .getUserVipProductsAll(platform, true) as Single<UserVipInfoDetail>
        val user = (viewModel.configRepository as UserDataRepository).getUserInfo() as Single<UserInfo>
        val disposable = Single.zip(detail, user, io.reactivex.functions.BiFunction { d: UserVipInfoDetail, u: UserInfo -> d to u })
            .flatMap { (d, u) ->
                val ids = d.rechargeList.map { it.id }
                // Without a ready client the plans show the server's prices only.
                val skus: Single<List<SkuItem>> = if (ready == true) {
                    client.querySkuItems(ids).first(emptyList())
                } else {
                    Single.just(emptyList())
                }
                skus.map { items -> page(d, u, items) }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ page ->
                viewModel.successSubject.onNext(page.recharge.rechargeList.map { it.recharge.productId })
                viewModel.dialogSubject.onNext(Resource.success(page))
                FetchVipDataDisposable2(viewModel)(FetchVipDataDisposable1(Resource.success(page)))
            }, { e -> FetchVipDataDisposable3(viewModel)(e) })
        viewModel.disposables.add(disposable)
    }

    private fun page(detail: UserVipInfoDetail, user: UserInfo, skus: List<SkuItem>): VipPage {
        val plans = detail.rechargeList.map { recharge ->
            VipProductItem(plan(recharge), skus.firstOrNull { it.id == recharge.id })
        }
        val selected = detail.rechargeList.indexOfFirst { it.defaultSelected }.coerceAtLeast(0)
        val first = detail.rechargeList.getOrNull(selected)
        val privileges: List<MemberPrivilege> = detail.privilegeInfo.memberPrivilege
        return VipPage(first?.title ?: "", first?.desc ?: "", user,
            VipPage.Recharge(plans, selected), privileges)
    }

    /** A server plan as the page shows it; its period follows its length in days. */
    private fun plan(recharge: VipRecharge): UserVipRecharge {
        val days = recharge.effectiveDays
        // 6 week, 2 month, 4 year; the period counts months ("12" for a year).
        val periodType = if (days >= 365) 4 else if (days >= 28) 2 else 6
        val period = if (days >= 365) "12" else if (days >= 28) (days / 30).coerceAtLeast(1).toString() else (days / 30).toString()
        return UserVipRecharge(
            recharge.id, recharge.title, period, "subs", periodType,
            recharge.price, recharge.originPrice, recharge.isFirstMonth, recharge.firstMonthPrice,
            recharge.saveMoney, recharge.badgeColor, recharge.currency, recharge.coin, recharge.premium,
            recharge.isOpen
        )
    }
}
