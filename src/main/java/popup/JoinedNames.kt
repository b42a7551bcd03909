package popup

/** The mine screen's names for a guide tip and its placement (BalanceTipPopupProvider). */
typealias PopupConfig = tooltip.TooltipConfig
typealias PopupAlign = tooltip.Constraints
