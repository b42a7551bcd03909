/*
 * Reports a chapter unlock to analytics twice: once through the helper's own unlock call, then as
 * a custom event built from the ready chapter's content and unlock price.
 */
package app.framework.common.ui.reader_group

import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject
import reader.state.ChapterReady

internal object ChapterUnlockTracker : (ChapterReady) -> Unit {

    override fun invoke(state: ChapterReady) {
        SensorsAnalytics.trackChapterUnlock(state.bookId)
        // A VIP chapter counts as the first locked one when it has no previous chapter or the
        // previous one is non-VIP. For example, vip 1 after vip 0 gives true, and vip 1 after vip
        // 1 gives false.
        val isFirstViewVip =
            state.content.vip == 1 && (state.content.prevChapter == null || state.content.prevChapter?.vip == 0)
        val isLastChapter = state.content.nextChapter == null
        SensorsAnalytics.sensorsApi?.track(
            "unlock_content",
            JSONObject().put("book_id", state.bookId)
                .put("is_first_locked", isFirstViewVip)
                .put("is_last_chapter", isLastChapter)
                .put("chapter_code", state.content.chapterCode)
                .put("chapter_id", state.content.id.toString())
                .put("is_batch", false)
                .put("price", state.unlockPrice)
                .put("\$is_first_time", true)
        )
    }
}
