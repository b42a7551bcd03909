/*
 * Dispatches one of three actions from a single click handler, chosen by the integer given at
 * construction: 0 closes the host activity with its exit transition, 1 opens the submit screen as
 * a reply to the shown thread, and any other value hides the status view and reloads the list.
 */
package com.velnolor.app.ui.feedback.detail

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.velnolor.app.ui.feedback.submit.SubmitFeedBackActivity
import feeddetail.FeedbackHeader

class FeedBackClickListener(private val fragment: FeedBackDetailFragment,
                            private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (clickType) {
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            1 -> {
                val data = fragment.adapter.data

                // Reply proceeds only when items are listed; the first item is cast to
                // FeedbackHeader, so the list must always start with the header.
                if (!data.isEmpty()) {
                    val header = data[0] as FeedbackHeader
                    fragment.context?.let {
                        val intent = Intent(it, SubmitFeedBackActivity::class.java)
                        intent.putExtra("reply", true)
                        intent.putExtra("feed_id", fragment.feedId)
                        intent.putExtra("feed_type", header.info.feedType)
                        it.startActivity(intent)
                    }
                }
            }
            else -> {
                fragment.mStateHelper.hideStatus()
                fragment.mViewModel.requestFeedList()
            }
        }
    }
}
