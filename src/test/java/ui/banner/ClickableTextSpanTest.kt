/*
 * Checks TrackedClickableSpan's drawing and TextTouchHelper's press clearing: the span paints its
 * text colour, paints its background colour only while highlighted, and underlines only when its
 * third argument is true; clearPressedSpan drops the pressed span only if it is highlighted, and
 * un-highlights it.
 */
package ui.banner

import android.text.TextPaint
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.velnolor.app.ui.search.TrackedClickableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The link spans of search and book detail: colours by highlight state, and the press being cleared. */
@RunWith(RobolectricTestRunner::class)
class ClickableTextSpanTest {
    /**
     * Distinct ARGB values, so each assertion shows which colour the paint got.
     */
    private val background = 0x11223344
    private val text = 0x55667788

    @Test
    fun drawsTextColourAndHighlightBackgroundOnlyWhilePressed() {
        val span = TrackedClickableSpan(background, text, true)
        val paint = TextPaint()

        span.updateDrawState(paint)
        assertEquals(text, paint.color)
        // The span is not highlighted yet, so the background stays 0 (transparent).
        assertEquals(0, paint.bgColor)
        assertTrue(paint.isUnderlineText)

        span.isHighlighted = true
        span.updateDrawState(paint)
        assertEquals(background, paint.bgColor)

        val plain = TrackedClickableSpan(background, text, false)
        val kept = TextPaint()
        plain.updateDrawState(kept)
        assertFalse(kept.isUnderlineText)
    }

    @Test
    fun clearingDropsOnlyAHighlightedPress() {
        val helper = TextTouchHelper(View(RuntimeEnvironment.getApplication()))
        val span = TrackedClickableSpan(background, text, false)

        helper.pressedSpan = span
        helper.clearPressedSpan()
        // The span was never highlighted, so the press is kept.
        assertSame(span, helper.pressedSpan)

        span.isHighlighted = true
        helper.clearPressedSpan()
        assertFalse(span.isHighlighted)
        assertNull(helper.pressedSpan)
    }
}
