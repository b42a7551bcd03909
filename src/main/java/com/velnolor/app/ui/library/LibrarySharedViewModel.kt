package com.velnolor.app.ui.library

import com.velnolor.app.ui.main.MainViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The activity's MainViewModel, which the library shares with the main screen. */
fun LibraryFragment.sharedViewModel(): MainViewModel = mainViewModel

/** The main screen's tab flow: a value emitted here selects that tab (1 is the store). */
val MainViewModel.ensureView: MutableSharedFlow<Int>
    get() = shelfStream
