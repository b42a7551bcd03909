package app.framework.common.ui.reader_group.sameauthor

import android.view.View
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkRouter
import app.model.ActAll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velnolor.app.ui.login.LoginActivity
import group.deny.velnolor.injection.AppInjection

/**
 * A tap on an event of the activity center: an event that needs a login sends a signed-out user to
 * the login screen first (request 100, after which the list reloads); any other opens the event's
 * link. kind only tags where it was made.
 */
class ListItemListener(private val fragment: Fragment, private val kind: Int) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val event = adapter.data[position] as ActAll
        val context = fragment.requireContext()
        if (event.isNeedLogin && !AppInjection.isLoggedIn()) {
            fragment.startActivityForResult(LoginActivity.createIntent(context), 100)
        } else {
            DeepLinkRouter().openUrlWithSource(context, event.url, "event_center")
        }
    }
}
