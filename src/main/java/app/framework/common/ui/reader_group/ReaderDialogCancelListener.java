package app.framework.common.ui.reader_group;

import android.content.DialogInterface;

/**
 * Cancelling the reader's subscribe dialog acts as its negative button (ReaderDialogClickListener
 * action 0): the activity finishes unless the fragment is ready.
 */
public final class ReaderDialogCancelListener implements DialogInterface.OnCancelListener {
  public final WelvaNoFragment fragment;

  public ReaderDialogCancelListener(WelvaNoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    if (!fragment.isReady()) {
      fragment.finishActivity();
    }
  }
}
