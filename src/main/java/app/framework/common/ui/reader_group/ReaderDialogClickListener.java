/*
 * Handles a button on a reader dialog. Action 0 finishes the host activity when the fragment is
 * not ready. Any other action marks the book subscribed in both the fragment field and the view
 * model, then hides the status overlay.
 */
package app.framework.common.ui.reader_group;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReaderDialogClickListener implements DialogInterface.OnClickListener {
  public final int action;
  public final WelvaNoFragment fragment;

  public ReaderDialogClickListener(WelvaNoFragment fragment, int action) {
    this.fragment = fragment;
    this.action = action;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {

    switch(action) {
      case 0:
        WelvaNoFragment fragment = this.fragment;
        if (!fragment.isReady()) {
          fragment.finishActivity();
        }

        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        break;
      default:
        fragment = this.fragment;
        // The fragment flag and the view model are set together so both hold the subscribed state.
        fragment.isBookSubscribed = true;
        fragment.getReaderViewModel().setSubscribed(true);
        fragment.mStateHelper.hideStatus();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        break;
    }
  }
}
