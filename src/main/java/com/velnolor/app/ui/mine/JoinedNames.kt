package com.velnolor.app.ui.mine

// The share-info request's two callbacks of the account view model, under the names the mine
// screen's share click names them by.
internal typealias AccountCenterViewModelGetShareInfoShareInfo1 = ShareInfoOnNext
internal typealias AccountCenterViewModelGetShareInfoShareInfo2 = ShareInfoOnError

/** The balance tip builder under the name MineFragmentEnsureListenerBalanceTip1 calls it by. */
internal typealias MineFragmentShowBalanceTipPopup1 = BalanceTipPopupProvider
