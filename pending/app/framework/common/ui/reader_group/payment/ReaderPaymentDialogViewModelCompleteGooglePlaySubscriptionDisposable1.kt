package app.framework.common.ui.reader_group.payment

import com.google.android.gms.measurement.internal.u_2
import app.model.PaymentResult
import resource.Resource

/**
 * Maps a completed subscription's PaymentResult to a Resource for downstream subscribers.
 */
internal object ReaderPaymentDialogViewModelCompleteGooglePlaySubscriptionDisposable1
    : (PaymentResult) -> Resource by { u_2.l(it) }
