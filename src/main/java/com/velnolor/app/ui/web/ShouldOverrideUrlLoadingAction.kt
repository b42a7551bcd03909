/*
 * Opens a confirmed link in ExternalWebActivity when invoked as a function.
 */
package com.velnolor.app.ui.web


internal class ShouldOverrideUrlLoadingAction(
  private val fragment: ExternalWebFragment,
  private val url: String?
) : () -> Unit {
  override fun invoke() {
    ExternalWebActivity.open(fragment.requireContext(), url)
  }
}
