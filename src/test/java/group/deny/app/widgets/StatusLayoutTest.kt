package group.deny.app.widgets

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.velnolor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusLayoutTest {
    /** A failed page covers its content with the error view, whose retry calls back; content comes back after. */
    @Test
    fun errorCoversContentAndRetryCallsBack() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val layout = StatusLayout(context)
        val content = View(context)
        layout.addView(content)

        layout.showLoading()
        assertEquals(View.INVISIBLE, content.visibility)

        layout.setState(StatusLayout.State.ERROR, false)
        var retries = 0
        val retry = layout.findStateView(StatusLayout.State.ERROR, R.id.state_error_retry) as TextView
        retry.setOnClickListener { retries++ }
        // Only the error view shows: the loading view went away and the content stays covered.
        val shown = (0 until layout.childCount).map { layout.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        assertEquals(listOf(retry.parent), shown)
        retry.performClick()
        assertEquals(1, retries)

        layout.hideStatus()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, (retry.parent as View).visibility)
    }
}
