/*
 * Base fragment for VIP screens that turns the VIP info view model's owner stream into a
 * membership state. Once the view exists, it watches balanceSubject on the main thread. For each
 * distinct owner it derives state 0, 1 or 2, records the expiry in milliseconds and republishes
 * the owner through adStatusSubject.
 */
package com.velnolor.app.ui.vip

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.viewbinding.ViewBinding
import app.framework.common.ui.reader_group.ParamHolder
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.ui.mine.VipInfoViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.model.UserVipOwner
import paymentdata.expireTime

abstract class VipBaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    var vipExpiryTime = 0L // 用户订阅的过期时间
    /**
     * BehaviorSubject keeps the last owner, so a subscriber that joins after an emission still
     * receives it.
     */
    val adStatusSubject = io.reactivex.subjects.BehaviorSubject.create<UserVipOwner>()

    private val vipViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory)[VipInfoViewModel::class.java]
    }

    /** The VIP info view model (the activity-result listener asks it to refresh the balance). */
    val vipInfoViewModel: VipInfoViewModel
        get() = vipViewModel

    @Suppress("UNCHECKED_CAST")
    private val vipStateDelegate = ParamHolder(
        2,
        0,
        this
    ) as kotlin.properties.ReadWriteProperty<Any?, Int>

    // 订阅状态：0 普通用户，1 会员，2 premium 会员
    var mVipState: Int by vipStateDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDisposable {
            @Suppress("UNCHECKED_CAST")
            (vipViewModel.balanceSubject as io.reactivex.Observable<UserVipOwner>)
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext {
                    // expireTime is in seconds and is scaled to milliseconds first, so
                    // 2,000,000,000 becomes 2,000,000,000,000. An owner flagged VIP but past that
                    // instant gets state 0, and vipExpiryTime then keeps its previous value.
                    val vipState = if (it.isVip && (it.expireTime * 1000) > System.currentTimeMillis()) {
                        vipExpiryTime = it.expireTime * 1000
                        // Case-insensitive match, so any vipType containing "Premium" maps to
                        // state 2. (The owner's vipType is numeric, 1 monthly / 2 yearly; its sku
                        // names the premium plan.)
                        if (it.skuId.contains("premium", true)) {
                            2
                        } else {
                            1
                        }
                    } else {
                        // 普通用户
                        0
                    }
                    // Writing only on change keeps equal states away from the delegate's setter.
                    if (vipState != mVipState) {
                        mVipState = vipState
                    }
                    adStatusSubject.onNext(it)
                }
                .subscribe()
        }
    }

    /**
     * registerForActivityResult must run before the fragment is created, so it is called from the
     * constructor.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VipResultRefreshListener(this)
        )
    }
}
