package com.velnolor.app.ui.home.tag

import android.view.View
import app.ui.layout.StatusLayoutController

/** The empty state with the argument names the tag page passes them by. */
fun StatusLayoutController.showEmptyState(drawableEmpty: Int, message: String) {
    showEmptyState(drawableEmpty, message)
}

/** The error state with its retry click, under the argument names the tag page uses. */
fun StatusLayoutController.showErrorWithRetry(message: String, retryClickListener: (View) -> Unit) {
    showErrorWithRetry(message, View.OnClickListener { retryClickListener(it) })
}
