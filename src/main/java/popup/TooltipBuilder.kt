package popup

import android.view.View
import tooltip.Constraints
import tooltip.TooltipConfig
import tooltip.TooltipMargin

/**
 * Builds a guide tip (TooltipConfig) step by step. kind only tells which screen asked for it.
 */
class TooltipBuilder(val kind: Int) {
    val config = TooltipConfig()

    fun anchor(view: View): TooltipBuilder {
        config.anchor = view
        return this
    }

    fun constraints(constraints: List<Constraints>): TooltipBuilder {
        config.constraints = constraints
        return this
    }

    fun margin(margin: TooltipMargin): TooltipBuilder {
        config.margin = margin
        return this
    }

    /** The mine screen's name for constraints: where the tip sits against its anchor. */
    fun align(constraints: List<Constraints>): TooltipBuilder = constraints(constraints)
}
