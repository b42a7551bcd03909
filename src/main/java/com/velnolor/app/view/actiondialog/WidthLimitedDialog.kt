/*
 * A Dialog that shows the given view, sizes its window to 70% of the screen width and registers a
 * LayoutChangeListener for global layout changes. show goes ahead only when the context is an
 * Activity that isn't finishing. Both show and dismiss catch exceptions, so calls made while the
 * activity is torn down do not crash.
 */
package com.velnolor.app.view.actiondialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.velnolor.app.R
import group.deny.app.util.LayoutChangeListener

class WidthLimitedDialog(context: Context, rootView: ViewGroup) : Dialog(context, R.style.DefaultDialog) {
    val rootView: View = rootView
    val cancelOnTouchOutside = true
    @JvmField
    val contentView: View = rootView

    /** The height cap last applied to the window, so LayoutChangeListener sets it only once. */
    @JvmField
    var currentHeight = 0
    private val context = context
    var pendingState = DEFAULT_FLAG

    companion object {
        const val DEFAULT_FLAG = 0x0
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this, 3))
        // Example: a 1080-pixel-wide screen gives a 756-pixel window; a width of zero leaves the
        // theme's width as it is.
        val widthPixels = getContext().resources.displayMetrics.widthPixels

        window?.apply {
            val layoutParams = attributes
            if (widthPixels > 0) {
                layoutParams.width = (widthPixels * 0.7).toInt()
            }
            // Assigning attributes back is what applies the new width to the window.
            attributes = layoutParams
        }

        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    override fun show() {
        // A context that isn't an Activity never shows the dialog, and a failed show leaves only a
        // printed stack trace.
        if (context is Activity && !context.isFinishing) {
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
