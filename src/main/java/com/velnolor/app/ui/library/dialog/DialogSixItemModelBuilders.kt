package com.velnolor.app.ui.library.dialog

import com.airbnb.epoxy.ModelCollector

/** Builds a recommended-book card of the library dialog with [init] and adds it, Epoxy's Kotlin DSL style. */
inline fun ModelCollector.dialogSixItem(init: DialogSixItemModel.() -> Unit) {
    add(DialogSixItemModel().apply(init))
}
