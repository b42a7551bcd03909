package feedback

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackActivity
import com.velnolor.app.ui.feedback.user.UserFeedBackActivity
import com.velnolor.app.ui.help.FeedBackActivity

/**
 * The help screen's clicks: kind 0 the toolbar's back, 1 "my feedback" (the user's earlier
 * reports), any other kind "feedback" (write a new report).
 */
class FeedBackClickListener(private val activity: FeedBackActivity, private val kind: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> activity.finish()
      1 -> UserFeedBackActivity.intentFactory.start(activity)
      else -> SubmitFeedBackActivity.SPAN_CONFIG.start(activity)
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
