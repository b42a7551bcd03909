package com.velnolor.app.ui.bookdetail

import android.view.View
import androidx.recyclerview.widget.h1_2
import highlight.GravityConstraints
import highlight.Popup
import popup.PopupBuilder
import app.book.db.ScreenUtils

class MoreTipsPopupAction(private val highlightView: View, private val view: View) : () -> Popup {
    override fun invoke(): Popup {
        val builder = PopupBuilder(23)
        builder.setHighlightView(highlightView)
        builder.popup.contentView = view
        builder.setConstraints(GravityConstraints.of(GravityConstraints.START))
        // Offsets are given in dp and converted to pixels, so the gap looks the same on every
        // screen density.
        builder.setItemDecoration(h1_2(0, ScreenUtils.dpToPx(3).toInt(), ScreenUtils.dpToPx(-2).toInt(), 9, 0))
        return builder.popup
    }
}
