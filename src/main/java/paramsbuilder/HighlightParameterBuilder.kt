package paramsbuilder

import android.view.View
import tooltip.Constraints
import tooltip.TooltipConfig
import tooltip.TooltipMargin

/**
 * Builds one highlight tip (TooltipConfig) step by step: the anchor view, where the tip sits
 * relative to it, and the offset. The screens hand [parameter] to HighlightManager.addItemsLazy.
 */
class HighlightParameterBuilder(val flags: Int = 0) {
    val parameter = TooltipConfig()

    fun setHighlightView(view: View) {
        parameter.anchor = view
    }

    fun setConstraints(constraints: List<Constraints>) {
        parameter.constraints = constraints
    }

    fun setMarginOffset(margin: TooltipMargin) {
        parameter.margin = margin
    }
}
