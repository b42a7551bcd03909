package extra

import com.welvano.app.extra.ExtraView
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle

/**
 * Sizes and fills the extra view that non-text pages (cover, payment, unlock, loading...) show
 * below their text.
 */
abstract class ExtraViewFactory {

  abstract fun getExtraHeight(type: PageStyle, defaultHeight: Float): Float

  abstract fun generateExtraView(type: PageStyle, data: Any?, view: ExtraView)

  fun measureHeight(pageStyle: PageStyle, height: Int): Float = getExtraHeight(pageStyle, height.toFloat())

  /** Fills the extra view of a page from the page item's data (its readerData). */
  fun bindExtraView(stage: PageStyle, data: Any?, extraView: ExtraView) {
    generateExtraView(stage, data, extraView)
  }
}
