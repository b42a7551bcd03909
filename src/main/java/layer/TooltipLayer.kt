package layer

/** The reader's tooltip popup. */
typealias TooltipLayer = overlay.ReaderLayer
