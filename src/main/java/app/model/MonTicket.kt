package app.model

/** The month tickets the user holds. */
data class MonTicket(val monthTicketNumber: Int)
