/*
 * Wraps the joined SkuWrapper list unchanged in Resource.success, whatever its length.
 */
package app.framework.common.ui.reader_group.payment

import com.velnolor.app.ui.payment.SkuWrapper
import resource.Resource

internal object ReaderPaymentDialogViewModelFetchProductList2
    : (List<SkuWrapper>) -> Resource<*> by { Resource.success(it) }
