/*
 * A no-argument callback that makes the given highlight controller show.
 */
package group.deny.highlight

internal class HighlightImplShowAction(
  private val controller: HighlightController
) : Function0<Unit> {
  override fun invoke() {
    controller.performShow()
  }
}
