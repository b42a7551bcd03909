/*
 * Wraps the SkuWrapper list unchanged in Resource.success, even when it is empty.
 */
package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.SkuWrapper
import resource.Resource

internal object ReaderPaymentDialogViewModelFetchProductListByChannel2
    : (List<SkuWrapper>) -> Resource<*> by { Resource.success(it) }
