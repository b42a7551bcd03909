package com.velnolor.app.ui.bookdetail.epoxy_models

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A tap on the "add a comment" row: 0 the score (the row's listener), 1 the comment count (its
 * commentlistener).
 */
class CommentAddClickListener(private val type: Int, private val item: DetailCommentAddItem) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 0) {
            item.listener?.invoke()
        } else {
            item.commentlistener?.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
