/*
 * Reacts to clicks on the genre more screen by working on the fragment it is given: its activity,
 * the layout held in its filterLayout, and its view model. Each branch reports the clicked view to
 * analytics after its own work.
 */
package com.velnolor.app.ui.genre.more

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// action 0: go back, 1: show the filter layout, otherwise: reload the genre list
class GenreMoreClickListener(
  val fragment: GenreMoreFragment,
  val action: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (action) {
      0 -> {
        fragment.requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
      1 -> {
        // On the first click the layout has no parent, so it is added to the activity's content
        // frame; later clicks only make it visible again.
        if (fragment.filterLayout.value.parent == null) {
          fragment.requireActivity().window.decorView.apply {
            this as ViewGroup
            findViewById<FrameLayout>(android.R.id.content).addView(fragment.filterLayout.value)
          }
        } else {
          fragment.filterLayout.value.apply {
            this.visibility = View.VISIBLE
            // Copies the current filter choices into the saved ones as the panel reopens.
            this.savedFilter = this.currentFilter
            this.savedSecondFilter = this.currentSecondFilter
            this.savedThirdFilter = this.currentThirdFilter
          }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
      else -> {
        fragment.viewModel.loadGenreList()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
    }
  }
}
