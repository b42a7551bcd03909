/*
 * Builds a one-argument function on a DialogMessageModel whose invoke always throws
 * NullPointerException.
 */
package operation.dialog.lib.view.actiondialog

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import operation.dialog.lib.model.DialogMessageModel

internal class DialogViewModelPrizeReceiveSubscribe1(private val viewModel: DialogViewModel?) :
    Lambda<Unit>(1), Function1<DialogMessageModel, Unit> {

    override fun invoke(config: DialogMessageModel) {
        throw NullPointerException()
    }
}
