package com.velnolor.app.ui.mine

import com.velnolor.app.ui.feedback.user.UserFeedBackActivity

// Lambda from RatingDialog.initView(): opens the feedback page and closes the dialog
internal class RatingDialogInitViewAction(private val dialog: RatingDialogFragment) : () -> Unit {
    /**
     * Starts feedback before dismissing, while the dialog still has its context.
     */
    override fun invoke() {
        UserFeedBackActivity.intentFactory.start(dialog.requireContext())
        dialog.dismiss()
    }
}
