package render

import android.view.View

/**
 * Places the two page views of a page turn. The reader view passes the page being turned first
 * and the page under it second, with the scroller's current offsets and the view size.
 */
abstract class PageRender {

  abstract fun render(top: View?, bottom: View?, offsetX: Float, offsetY: Float, width: Int, height: Int)

  /** How far past the edge a turned page travels, so its shadow leaves the screen too. */
  open fun shadowWidth(): Int = 0

  /** The gesture listener's name for shadowWidth: where a turned-back page rests, past the edge. */
  fun getEdgeOffset(): Int = shadowWidth()

  /** The gesture listener's name for render, while a drag moves the pages. */
  fun updatePages(top: View?, bottom: View?, offsetX: Float, offsetY: Float, width: Int, height: Int) =
    render(top, bottom, offsetX, offsetY, width, height)
}

/**
 * Cover turn: the top page slides over the bottom one, which stays in place. The page view draws
 * a 30 px shadow on its right edge for this render.
 */
class DefaultRender : PageRender() {

  override fun render(top: View?, bottom: View?, offsetX: Float, offsetY: Float, width: Int, height: Int) {
    top?.translationX = offsetX - width
    top?.translationY = 0f
    bottom?.translationX = 0f
    bottom?.translationY = 0f
  }

  override fun shadowWidth(): Int = 30
}

/**
 * Both pages slide together along x. Mode 1 keeps the bottom page still until the top one has
 * left it, mode 0 moves them side by side.
 */
class SlideRender(val mode: Int) : PageRender() {

  override fun render(top: View?, bottom: View?, offsetX: Float, offsetY: Float, width: Int, height: Int) {
    top?.translationX = offsetX - width
    top?.translationY = 0f
    bottom?.translationX = if (mode == 1) maxOf(0f, offsetX) else offsetX
    bottom?.translationY = 0f
  }
}

/** Both pages slide together along y. */
class VerticalScrollRender : PageRender() {

  override fun render(top: View?, bottom: View?, offsetX: Float, offsetY: Float, width: Int, height: Int) {
    top?.translationX = 0f
    top?.translationY = offsetY - height
    bottom?.translationX = 0f
    bottom?.translationY = offsetY
  }
}

/** The page view's name for the cover turn it draws a shadow for. */
typealias DefaultPageRender = DefaultRender
