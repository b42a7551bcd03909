package com.velnolor.app.view.actiondialog.viewmodel

/** The action dialog's view model under the name its save/shelf/add callbacks use. */
typealias ActionTypeSixViewModel = ActionDetailViewModel
