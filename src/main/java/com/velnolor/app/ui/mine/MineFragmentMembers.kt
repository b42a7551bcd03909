package com.velnolor.app.ui.mine

import io.reactivex.subjects.PublishSubject
import repository.ProfileRepository

/** The mine screen's account view model ([MineFragment.getViewModel]). */
internal val MineFragment.viewModel: AccountCenterViewModel
    get() = getViewModel()

/** The share info's state: ShareInfoOnNext and ShareInfoOnError feed vipInfoSubject. */
val AccountCenterViewModel.shareInfoState: PublishSubject<Any?>
    @Suppress("UNCHECKED_CAST")
    get() = vipInfoSubject as PublishSubject<Any?>

/** The repository the share info comes from (the profile repository). */
val AccountCenterViewModel.repository: ProfileRepository
    get() = balanceRepository
