/*
 * Handles clicks in the close-banner-ad dialog. Action 0 closes the dialog only when its watchAd
 * value is true and otherwise shows an error toast. Action 1 and any other action close it at
 * once. Every branch reports the click to the analytics tracker.
 */
package app.framework.common.ui.reader_group.dialog;

import android.content.Context;
import android.view.View;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CloseBannerAdClickListener implements View.OnClickListener {
  public final int action;
  public final CloseBannerAdDialog dialog;

  public CloseBannerAdClickListener(CloseBannerAdDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {

    switch (action) {
      case 0:
        CloseBannerAdDialog dialog = this.dialog;
        // On the toast path the dialog stays open, so the user can still act on it.
        if (!(Boolean) dialog.watchAd.getValue()) {
          Context context = dialog.requireContext();
          String message = dialog.getString(R.string.close_banner_ad_error_text);
          UiUtils.showToast(context, message);
        } else {
          dialog.closeDialog(false, false);
        }

        // The click is tracked after either branch, including when the dialog stays open.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      case 1:
        dialog = this.dialog;
        dialog.closeDialog(false, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
      default:
        dialog = this.dialog;
        dialog.closeDialog(false, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        break;
    }
  }
}
