package app.model

/** The payment channels offered, and whether the app is under store review. */
data class PaymentChannelList(val channels: List<PaymentChannel>, val isReview: Boolean)
