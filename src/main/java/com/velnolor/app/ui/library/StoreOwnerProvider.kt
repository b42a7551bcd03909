/*
 * Calls the producer on every invoke and casts the result to ViewModelStoreOwner.
 */
package com.velnolor.app.ui.library

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
