package com.velnolor.app.ui.download

/** DownloadActionRunnable, under the name the dialogs' countdown (kind 7) calls it by. */
typealias CountDownAction = DownloadActionRunnable
