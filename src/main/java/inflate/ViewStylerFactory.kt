package inflate

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The inflater factory installed before AppCompat's: views are still made by the activity's
 * AppCompat delegate (or by the framework for the styled names), and each one is handed to the
 * styler.
 */
class ViewStylerFactory(private val styler: ViewStyler) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val view = activityOf(context)?.delegate?.createView(parent, name, context, attrs)
            ?: if (styler.handlers.containsKey(name)) createFrameworkView(name, context, attrs) else null
        if (view != null) {
            styler.onViewCreated(name, view, attrs)
        }
        return view
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)

    private fun createFrameworkView(name: String, context: Context, attrs: AttributeSet): View? =
        try {
            LayoutInflater.from(context).createView(name, if (name.contains('.')) null else "android.widget.", attrs)
        } catch (e: ClassNotFoundException) {
            null
        }

    private fun activityOf(context: Context): AppCompatActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is AppCompatActivity) return c
            c = c.baseContext
        }
        return null
    }
}
