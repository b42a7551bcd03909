package paymenterror

/** A payment platform's failure that is not tied to one purchase (errorCode as "gp_<code>"). */
data class PaymentError(val errorCode: String, val errorMessage: String?)
