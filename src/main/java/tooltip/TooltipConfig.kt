package tooltip

import android.view.View

/**
 * One tip of a guide: the layout shown, the view it points at, where it sits against that view
 * (constraints) and the offsets from there.
 */
class TooltipConfig {
    /** The tip's layout. */
    var layoutId: Int = 0

    /** A tip given as an inflated view instead of layoutId; used when set. */
    var tipsView: View? = null

    /** The highlighted view the tip points at. */
    var anchor: View? = null

    var constraints: List<Constraints> = emptyList()

    var margin: TooltipMargin = TooltipMargin()

    /** The mine screen's name for layoutId. */
    var layoutRes: Int
        get() = layoutId
        set(value) { layoutId = value }
}

/** Offsets of a tip from the place its constraints give, in pixels. */
data class TooltipMargin(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
