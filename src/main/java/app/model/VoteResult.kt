package app.model

/**
 * The answer to a ticket vote: the balance left, as the server words it (the book's month
 * tickets), and the user's month tickets left.
 */
data class VoteResult(val balance: String, val userMonthTicket: Int = 0)
