package billing

import group.deny.platform_api.payment.model.ActionStatus

/** The outcome of a purchase (one home: ActionStatus of the payment API). */
typealias PurchaseStatus = ActionStatus
