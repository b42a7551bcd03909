/*
 * Gives email screens four 400 ms horizontal slide animations built on the screen width, plus a
 * helper for failure text. Each slide starts an animator on a ConstraintLayout, attaches an
 * EmailAnimatorListener with its own mode number, and keeps the animator in a field. onDestroyView
 * reads those fields to cancel any slide still running, so the listener's callbacks do not outlive
 * the view. Each new slide in a direction replaces the stored animator, so only the latest one per
 * direction is tracked.
 */
package com.velnolor.app.ui.settings.email

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnolor.app.BaseBindingFragment

abstract class EmailBaseFragment<VB : androidx.viewbinding.ViewBinding> : BaseBindingFragment<VB>() {

    companion object{
        const val DEFAULT_TYPE = 0
    }

    /** The text shown for a failed request: its message for the code, else the description. */
    fun android.content.Context.errorMessage(desc: String, code: Int): String =
        app.book.db.UiTextUtils.errorMessage(this, desc, code)

    /**
     * Only the latest animator per direction is kept, so an earlier one still running when
     * replaced is not cancelled on destroy.
     */
    @JvmField
    var enterFromLeftAnimator: ObjectAnimator? = null
    @JvmField
    var enterFromRightAnimator: ObjectAnimator? = null

    @JvmField
    var exitToRightAnimator: ObjectAnimator? = null
    @JvmField
    var exitToLeftAnimator: ObjectAnimator? = null

    /**
     * Computed once on first slide and then cached; requireContext throws if the fragment is not
     * attached at that moment.
     */
    val screenWidth: Float by lazy {
        requireContext().resources.displayMetrics.widthPixels.toFloat()
    }

    /**
     * Starts one full screen width to the left and moves to rest while fading from half to full
     * opacity; the listener takes the fragment first and mode 0.
     */
    fun slideInFromLeft(view: ConstraintLayout){
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X,-screenWidth,0f),
            PropertyValuesHolder.ofFloat(View.ALPHA,0.5f,1f)
        ).apply {
            duration = 400
            addListener(EmailAnimatorListener(this@EmailBaseFragment,view,0))
        }
        animator.start()
        enterFromLeftAnimator = animator
    }

    /**
     * Alpha runs from 1 to 1, so this entry only slides, with no fade.
     */
    fun slideInFromRight(view: ConstraintLayout){
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X,screenWidth,0f),
            PropertyValuesHolder.ofFloat(View.ALPHA,1f,1f)
        ).apply {
            duration = 400
            addListener(EmailAnimatorListener(this@EmailBaseFragment,view,1))
        }
        animator.start()
        enterFromRightAnimator=animator
    }

    /**
     * Exit slides pass the view before the fragment to the listener, the reverse of the entry
     * slides.
     */
    fun slideOutToLeft(view: ConstraintLayout){
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X,0f,-screenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA,1f,0.2f)
        ).apply {
            duration = 400
            addListener(EmailAnimatorListener(view,this@EmailBaseFragment,2))
        }
        animator.start()
        exitToLeftAnimator=animator
    }

    /**
     * Ends faded to 0.4, less faded than the 0.2 of the left exit.
     */
    fun slideOutToRight(view: ConstraintLayout){
        val animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X,0f,screenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA,1f,0.4f)
        ).apply {
            duration = 400
            addListener(EmailAnimatorListener(view,this@EmailBaseFragment,3))
        }
        animator.start()
        exitToRightAnimator=animator
    }

    /**
     * Cancelling an Android animator fires its listener's cancel and end callbacks, so those run
     * here during teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (null != enterFromLeftAnimator && enterFromLeftAnimator!!.isRunning) {
            enterFromLeftAnimator!!.cancel()
        }
        if (null != enterFromRightAnimator && enterFromRightAnimator!!.isRunning) {
            enterFromRightAnimator!!.cancel()
        }
        if (null != exitToRightAnimator && exitToRightAnimator!!.isRunning) {
            exitToRightAnimator!!.cancel()
        }
        if (null != exitToLeftAnimator && exitToLeftAnimator!!.isRunning) {
            exitToLeftAnimator!!.cancel()
        }
    }
}
