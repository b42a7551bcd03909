package billing

import group.deny.platform_api.payment.model.ActionStatus

/** The outcome of creating (acknowledging) a store order, as a payment client reports it. */
data class OrderResult(val status: ActionStatus)
