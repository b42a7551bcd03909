/*
 * Wraps each loaded purchase list in a success Resource, including an empty list.
 */
package com.velnolor.app.ui.payment.log

import resource.Resource
import app.model.PurchaseDetail

internal object RequestPaymentListDisposable1 : (List<PurchaseDetail>) -> Resource<*> {
  override fun invoke(t: List<PurchaseDetail>): Resource<*> {
    return Resource.success(t)
  }
}
