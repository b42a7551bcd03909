package operation.dialog.lib.view.actiondialog

import android.view.View

import dialogbinding.DialogCloseBinding

import operation.dialog.lib.model.DialogDataModel

internal class DialogType2PrizeAction(
    private val data: DialogDataModel,
    private val dialog: ActionDialog2
) : () -> Unit {
    override fun invoke() {
        if ((data.extraData["prize_id"] as String? ?: "").isNotEmpty()) {
            // Throws unless the view exists and the binding is a DialogCloseBinding.
            val binding = dialog.binding!! as DialogCloseBinding
            // Replaces any earlier click listener on btn.
            binding.btn.setOnClickListener {
                dialog.bindViewModel()
            }
        }
    }

    companion object {
        /**
         * The prize button's click once a prize_id is set (ActionButtonClickListener index 0):
         * creates the view model, like the listener set in invoke.
         */
        @JvmStatic
        fun handleClick(dialog: ActionDialog2, prizeId: String, view: View) {
            dialog.bindViewModel()
        }
    }
}
