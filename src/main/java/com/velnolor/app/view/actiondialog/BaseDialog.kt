package com.velnolor.app.view.actiondialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.velnolor.app.R

/**
 * Plain dialog around a view that ActionDialog inflated; ActionDialog sets its gravity and
 * outside-touch handling after creating it.
 */
class BaseDialog(context: Context, private val contentView: ViewGroup) : Dialog(context, R.style.DefaultDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view inflated with a parent keeps its layout's root size (the enter popup's 300dp card).
        val params = contentView.layoutParams
        if (params != null) setContentView(contentView, params) else setContentView(contentView)
    }
}
