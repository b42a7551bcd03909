/*
 * An empty abstract ViewModel subclass with no members of its own.
 */
package operation.dialog.lib.view.actiondialog;

import androidx.lifecycle.ViewModel;

public abstract class ActionDialogBase extends ViewModel {
}
