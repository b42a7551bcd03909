package com.velnolor.app.ui.library

import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.lifecycle.ViewModelProvider

/** Supplies the factory for the library screen's view model. */
internal object LibraryViewModelFactoryProvider : () -> ViewModelProvider.Factory {
  /**
   * Every call builds a new factory instance; nothing is cached here.
   */
  override fun invoke(): ViewModelProvider.Factory = AppViewModelFactory
}
