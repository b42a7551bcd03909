/*
 * Singleton error callback that only prints the throwable's stack trace and emits nothing.
 */
package com.velnolor.app.ui.reader.end

object StackTracePrinter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
