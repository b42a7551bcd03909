package com.velnolor.app.ui.mine

import com.elritix.data.UserDataRepository
import domain.DiscoverChannelPage

internal class BalanceActionMapper(private val viewModel: AccountCenterViewModel) :
  (Int) -> DiscoverChannelPage {
  override fun invoke(it: Int): DiscoverChannelPage {
    // Ignores the input; the cast throws unless userRepository is a UserDataRepository.
    return (viewModel.userRepository as UserDataRepository).userInfo.ignoreElement()
  }
}
