package com.velnolor.app.ui.mine

/** The balance tip builder under the name MineFragmentEnsureListenerBalanceTip1 calls it by. */
internal typealias MineFragmentShowBalanceTipPopup1 = BalanceTipPopupProvider
