/*
 * Error handler that only prints the throwable's stack trace and publishes nothing.
 */
package com.velnolor.app.ui.payment

import kotlin.Unit

object PrintStackTraceConsumer : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    p1.printStackTrace()
  }
}
