package app.framework.common.ui.reader_group.payment

import com.google.android.gms.measurement.internal.u_2
import app.model.PaymentOrder
import resource.Resource

/**
 * Wraps a created PaymentOrder as a Resource.
 */
internal object ReaderPaymentDialogViewModelCreateOrderDisposable1
    : (PaymentOrder) -> Resource by { u_2.l(it) }
