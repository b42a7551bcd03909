package app.model

import java.io.Serializable

/**
 * The outcome of a payment as a dialog shows it: result code, description and message, the coins
 * and premium credited, the order's type and its price as text.
 */
data class PaymentMessage(
    val code: Int,
    val desc: String,
    val message: String,
    val coin: Int,
    val premium: Int,
    val orderType: Int,
    val orderPrice: String
) : Serializable
