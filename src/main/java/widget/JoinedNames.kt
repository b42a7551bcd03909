package widget

/** The mine screen's name for the guide tip builder (BalanceTipPopupProvider). */
typealias PopupBuilder = popup.TooltipBuilder
