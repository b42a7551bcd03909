package state

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velnolor.app.R
import group.deny.app.widgets.StatusLayout

/**
 * Drives a page's StatusLayout (loading, content, empty, error) and lets go of it when the owner's
 * view is destroyed.
 */
class StateHelper(private var statusLayout: StatusLayout?) : LifecycleEventObserver {
    var lifecycleOwner: LifecycleOwner? = null

    /** The text of the error view. */
    var errorDesc: String?
        get() = (statusLayout?.findStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as? TextView)
            ?.text?.toString()
        set(value) {
            setErrorText(value)
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            statusLayout = null
        }
    }

    fun showLoading() {
        statusLayout?.setState(StatusLayout.State.LOADING, false)
    }

    fun showContent() {
        statusLayout?.setState(StatusLayout.State.CONTENT, false)
    }

    fun hide() {
        statusLayout?.hideStatus()
    }

    /** hide, under the name the reader's page state callbacks call. */
    fun hideStatus() = hide()

    fun showEmpty() {
        statusLayout?.setState(StatusLayout.State.EMPTY, false)
    }

    fun showError() {
        statusLayout?.setState(StatusLayout.State.ERROR, false)
    }

    fun setErrorText(desc: String?) {
        (statusLayout?.findStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as? TextView)?.text = desc
    }

    /** Sets the image and text of the empty view. */
    fun setEmptyState(imageRes: Int, desc: String) {
        val layout = statusLayout ?: return
        (layout.findStateView(StatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView).text = desc
        (layout.findStateView(StatusLayout.State.EMPTY, R.id.state_empty_image) as ImageView).setImageResource(imageRes)
    }

    fun setEmpty(imageRes: Int, desc: String) = setEmptyState(imageRes, desc)

    fun showEmpty(imageRes: Int, desc: String) = setEmptyState(imageRes, desc)

    /** Sets the text of the error view and what its retry button does. */
    fun setErrorState(desc: String, onRetry: View.OnClickListener) {
        val layout = statusLayout ?: return
        (layout.findStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as TextView).text = desc
        (layout.findStateView(StatusLayout.State.ERROR, R.id.state_error_image) as ImageView)
            .setImageResource(R.drawable.img_error_state)
        layout.findStateView(StatusLayout.State.ERROR, R.id.state_error_retry).setOnClickListener(onRetry)
    }

    fun setError(desc: String, onRetry: View.OnClickListener) = setErrorState(desc, onRetry)

    fun showError(desc: String, onRetry: View.OnClickListener) = setErrorState(desc, onRetry)
}
