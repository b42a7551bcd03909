package com.velnolor.app

// Classes that the first commit names in this package and that live under another name.
typealias BaseFragmentViewModel = UserActionViewModel
