package app.framework.common.ui.reader_group.payment

import com.google.android.gms.measurement.internal.u_2
import com.velnolor.app.ui.payment.SkuWrapper
import resource.Resource

/**
 * Wraps the merged product list as a Resource.
 */
internal object ReaderPaymentDialogViewModelFetchProductList2
    : (List<SkuWrapper>) -> Resource by { u_2.l(it) }
