package com.velnolor.app.ui.bookdetail.epoxy_models

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A tap on a comment row's like (0) or reply (1) button; the row's listener gets the tapped view,
 * the comment and the row's index.
 */
class CommentItemClickListener(private val type: Int, private val item: DetailCommentItem) : View.OnClickListener {
    override fun onClick(v: View) {
        item.listener?.invoke(v, item.comment, item.index)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
