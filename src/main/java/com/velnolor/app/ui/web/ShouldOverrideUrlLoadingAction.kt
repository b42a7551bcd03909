package com.velnolor.app.ui.web

import com.google.common.reflect.s_2

/**
 * This opens a link the user confirmed in the dialog from shouldOverrideUrlLoading.
 */
internal class ShouldOverrideUrlLoadingAction(
  private val fragment: ExternalWebFragment,
  private val url: String?
) : () -> Unit {
  /**
   * This runs only from that dialog's OK button, with the URL that was shown.
   */
  override fun invoke() {
    s_2.v(fragment.requireContext(), url)
  }
}
