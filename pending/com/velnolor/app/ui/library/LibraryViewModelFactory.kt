package com.velnolor.app.ui.library

import androidx.lifecycle.k1_2
import androidx.lifecycle.t1_2

/** Supplies the factory for the library screen's view model. */
internal object LibraryViewModelFactory : () -> t1_2 {
  /**
   * Every call builds a new factory instance; nothing is cached here.
   */
  override fun invoke(): t1_2 = k1_2(13)
}
