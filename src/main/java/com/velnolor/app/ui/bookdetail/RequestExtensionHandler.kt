/*
 * Passes the received NewBookInfo, unwrapped and unchanged, to the view model's chapterSubject.
 */
package com.velnolor.app.ui.bookdetail

import app.model.NewBookInfo

class RequestExtensionHandler(private val viewModel: BookDetailViewModel) : (NewBookInfo) -> Unit {

    override fun invoke(newBookInfo: NewBookInfo) {
        viewModel.chapterSubject.onNext(newBookInfo)
    }
}
