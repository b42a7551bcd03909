/*
 * Error callback that prints the throwable's stack trace and emits nothing further.
 */
package com.velnolor.app.ui.mine

internal object ActOperationOnError : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    throwable.printStackTrace()
  }
}
