/*
 * Accepts the readiness signal and does nothing with it.
 */
package com.velnolor.app.ui.payment

import kotlin.Unit

object ReadyEnvConsumer : (Boolean?) -> Unit {
  override fun invoke(data: Boolean?) {}
}
