package com.velnolor.app

// Classes that this package's callers name here and that live under another name.
typealias BaseFragmentViewModel = UserActionViewModel
