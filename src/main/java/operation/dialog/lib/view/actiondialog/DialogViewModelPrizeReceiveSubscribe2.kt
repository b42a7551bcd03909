/*
 * Builds a one-argument error handler that prints the received Throwable's stack trace.
 */
package operation.dialog.lib.view.actiondialog

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DialogViewModelPrizeReceiveSubscribe2(private val viewModel: DialogViewModel?) :
    Lambda<Unit>(1),
    Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
