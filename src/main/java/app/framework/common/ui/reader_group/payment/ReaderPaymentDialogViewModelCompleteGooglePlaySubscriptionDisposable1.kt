/*
 * Wraps each PaymentResult unchanged in Resource.success. None of its fields are read or checked.
 */
package app.framework.common.ui.reader_group.payment

import app.model.PaymentResult
import resource.Resource

internal object ReaderPaymentDialogViewModelCompleteGooglePlaySubscriptionDisposable1
    : (PaymentResult) -> Resource<*> by { Resource.success(it) }
