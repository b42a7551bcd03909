package app.model

/** The answer to a ticket vote: the balance left, as the server words it. */
data class VoteResult(val balance: String)
