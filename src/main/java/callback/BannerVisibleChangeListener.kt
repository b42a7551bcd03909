package callback

/**
 * A six-argument callback named by its type arguments (ExtraViewPaymentHandler implements it for
 * the reader's payment actions).
 */
typealias BannerVisibleChangeListener<P1, P2, P3, P4, P5, P6, R> = (P1, P2, P3, P4, P5, P6) -> R
