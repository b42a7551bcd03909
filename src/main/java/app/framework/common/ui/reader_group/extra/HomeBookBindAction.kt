/*
 * Layout callback that rebinds the home page book views through ReaderExtraViews, using the
 * captured context, layout, binding and click handler.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import app.databinding.BookDetailViewBinding
import kotlin.jvm.internal.Ref
import layout.PageLayout
import app.model.Book

internal class HomeBookBindAction(
    private val context: Context,
    private val layout: PageLayout,
    private val binding: BookDetailViewBinding,
    private val bookRef: Ref.ObjectRef<Book?>,
    private val flItemClick: (String) -> Unit
) : (PageLayout) -> Unit {
    override fun invoke(it: PageLayout) {
        // The book is read from the shared reference on each call, so later assignments are seen,
        // and null may be passed.
        ReaderExtraViews.bindHomeBookInfo(
            context,
            layout,
            binding,
            bookRef.element,
            flItemClick
        )
    }
}
