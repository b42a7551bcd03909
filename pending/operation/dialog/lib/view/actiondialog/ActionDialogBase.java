package operation.dialog.lib.view.actiondialog;

import androidx.lifecycle.q1_2;

/**
 * Abstract and without members; all behaviour comes from its superclass.
 */
public abstract class ActionDialogBase extends q1_2 {
}
