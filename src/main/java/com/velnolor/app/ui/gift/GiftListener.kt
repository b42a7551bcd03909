package com.velnolor.app.ui.gift

/** Told when a gift or vote sent from the reader went through, to play its animation. */
interface GiftListener {

  /** index is the drawable of the gift that was sent. */
  fun onGiftSuccess(index: Int)

  fun onVoteSuccess(message: String)

  fun onGiftImageSuccess(url: String)
}
