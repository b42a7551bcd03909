/*
 * Wraps a PaymentOrder unchanged in Resource.success. None of its fields are read.
 */
package app.framework.common.ui.reader_group.payment

import app.model.PaymentOrder
import resource.Resource

internal object ReaderPaymentDialogViewModelCreateOrderDisposable1
    : (PaymentOrder) -> Resource<*> by { Resource.success(it) }
