package app.model

/** The social accounts bound to the user. */
data class BindAccountResponse(val accounts: List<BindAccount>)
