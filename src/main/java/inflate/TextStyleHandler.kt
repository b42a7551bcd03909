package inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

/**
 * Remembers the android:text and android:hint resources a text-like view was inflated with, and
 * sets them again from another context's resources.
 */
class TextStyleHandler {
    private val resources = WeakHashMap<View, IntArray>()

    fun capture(view: View, attrs: AttributeSet) {
        val text = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0)
        val hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0)
        if (text != 0 || hint != 0) {
            resources[view] = intArrayOf(text, hint)
        }
    }

    fun restyle(context: Context, view: View) {
        val textView = view as? TextView ?: return
        val ids = resources[view] ?: return
        if (ids[0] != 0) textView.text = context.getText(ids[0])
        if (ids[1] != 0) textView.hint = context.getText(ids[1])
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
