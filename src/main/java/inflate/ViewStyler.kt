package inflate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.util.AttributeSet
import java.util.WeakHashMap

/**
 * Keeps the views that ViewStylerFactory made, with the handler for their tag name ("TextView",
 * "Button", ...), so that their text resources can be applied again after a configuration change
 * (a new language) without recreating the activity.
 */
class ViewStyler {
    val handlers: MutableMap<String, TextStyleHandler> = HashMap()

    private val styled = WeakHashMap<View, TextStyleHandler>()

    fun onViewCreated(name: String, view: View, attrs: AttributeSet) {
        val handler = handlers[name] ?: return
        handler.capture(view, attrs)
        styled[view] = handler
    }

    /**
     * Walks the tree under root and restyles every view made through the factory with context's
     * resources.
     */
    fun restyle(context: Context, root: View?) {
        if (root == null) return
        styled[root]?.restyle(context, root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                restyle(context, root.getChildAt(i))
            }
        }
    }
}
