/*
 * Runs one step of a notifier's show-and-hide sequence, chosen by an integer action code, so that
 * each step can be handed to a view post or to an animator's start or end hook. Code 2 starts the
 * slide-in, whose start hook runs 3 and whose end hook runs 4. When an auto-hide delay is set,
 * code 4 starts the slide-out, whose start hook runs 7 and whose end hook runs 6. Codes 0 and 6
 * hide the view and post 5, which removes it from its parent.
 */
package com.velnolor.app.widgets.swipedismiss

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

class NotifierRunnable(
  val notifier: NotifierView,
  val action: Int
) : Runnable {

  override fun run() {
    when (action) {
      // hide, then detach on the next frame
      0 -> {
        this.notifier.animate().cancel()
        this.notifier.visibility = View.GONE
        // Posting puts the removal on a later message-queue pass, so it does not happen inside the
        // call that hid the view, such as the slide-out's end hook.
        this.notifier.post(
          NotifierRunnable(this.notifier, 5)
        )
      }
      // drop the click listener
      1 -> {
        this.notifier.binding.clickArea.setOnClickListener(
          /* l = */ null
        )
      }
      // slide in
      2 -> {
        // The target is maxHeight rather than zero, so the view travels from minus its measured
        // height, as set by code 3, down to maxHeight pixels below its layout top, overshooting
        // slightly before it settles.
        this.notifier
            .animate()
            .withStartAction(
                /* runnable = */ NotifierRunnable(
                  notifier = notifier,
                  action = 3
                )
            )
            .withEndAction(
                /* runnable = */ NotifierRunnable(
                  notifier = notifier,
                  action = 4
                )
            )
            .translationY(notifier.maxHeight.toFloat())
            .setInterpolator(
                /* interpolator = */ OvershootInterpolator()
            )
            .start()
      }
      // place above the screen before sliding in
      3 -> {
        // A negative measured height puts the view's bottom edge at its layout top; for a measured
        // height of 120 the view starts at -120.
        this.notifier.translationY = -this.notifier.measuredHeight.toFloat()
        this.notifier.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
      }
      // slide out after the auto-hide delay, if one is set
      4 -> {
        // With a delay of zero or less, nothing here schedules a slide-out, so the notifier stays
        // on screen. Otherwise the view waits autoHideDelay milliseconds, then rises by its
        // laid-out height.
        if (this.notifier
            .autoHideDelay > 0L
        ) this.notifier
            .animate()
            .withEndAction(
                /* runnable = */ NotifierRunnable(
                  notifier = notifier,
                  action = 6
                )
            )
            .withStartAction(
                /* runnable = */ NotifierRunnable(
                  notifier = notifier,
                  action = 7
                )
            )
            .translationY(-this.notifier.height.toFloat())
            .setInterpolator(
                /* interpolator = */ AccelerateDecelerateInterpolator()
            )
            .setStartDelay(
                /* startDelay = */ this.notifier
                    .autoHideDelay
            )
            .start()
      }
      // detach from the parent
      5 -> {
        // The parent is cast to ViewGroup only after the null check, so running code 5 on a view
        // that is already detached does nothing.
        if (this.notifier.parent != null) (this.notifier.parent as ViewGroup).removeView(
          /* view = */ this.notifier
        )
      }
      // Follows the same steps as code 0; it runs as the end hook of the auto-hide animation.
      6 -> {
        this.notifier.animate().cancel()
        this.notifier.visibility = View.GONE
        this.notifier.post(
          NotifierRunnable(this.notifier, 5)
        )
      }
      else -> {
        // Reached by code 7, the start hook of the auto-hide animation, so taps are ignored once
        // the slide-out begins. Any unknown code also lands here.
        this.notifier.binding.clickArea.setOnClickListener(
          /* l = */ null
        )
      }
    }
  }
}
