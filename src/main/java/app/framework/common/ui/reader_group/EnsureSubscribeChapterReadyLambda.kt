package app.framework.common.ui.reader_group

import app.pages.ContentItem

/**
 * Passes the reader layout to the provider of a chapter once it is ready.
 */
internal class EnsureSubscribeChapterReadyLambda(
    private val fragment: WelvaNoFragment
) : (ContentItem) -> Unit {
    override fun invoke(provider: ContentItem) {
        // A null chapterProvider skips layout; otherwise it is laid out with the fragment's
        // current reader layout.
        provider.chapterProvider?.layout(
            fragment.getReaderLayout(),
            false
        )
    }
}
