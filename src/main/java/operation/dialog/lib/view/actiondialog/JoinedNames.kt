package operation.dialog.lib.view.actiondialog

// The action dialog's view model, under the name its prize lambdas give it.
typealias DialogViewModel = ActionDialogBase
