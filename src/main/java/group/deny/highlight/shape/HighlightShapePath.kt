/*
 * A factory callback that returns a new, empty Path on each call.
 */
package group.deny.highlight.shape

import android.graphics.Path

internal object HighlightShapePath : Function0<Path> {
  override fun invoke(): Path {
    return Path()
  }
}
