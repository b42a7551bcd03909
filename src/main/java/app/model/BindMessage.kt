package app.model

/** The accounts bound to the signed-in user. */
data class BindMessage(val accounts: List<String>)
