/*
 * Runnable that changes one group of reader views through the fragment's binding, chosen by
 * action. Actions 0 and 5 hide the setting background and top panel, and 2 and any unlisted action
 * show them. Action 1 hides the bottom panel, 3 shows it, and 4 lets the screen turn off.
 */
package app.framework.common.ui.reader_group;

import android.view.View;

import app.databinding.ReaderBinding;
import com.velnolor.app.BaseBindingFragment;

public final class ReaderViewVisibilityTask implements Runnable {
  public final int action;
  public final WelvaNoFragment fragment;

  public ReaderViewVisibilityTask(WelvaNoFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override public void run() {

    switch(action) {
      case 0:
        // The binding is read through the BaseBindingFragment type and cast to ReaderBinding for
        // each view, so it must be set when the task runs.
        BaseBindingFragment fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerSettingBackground.setVisibility(View.GONE);
        ((ReaderBinding) fragment.binding).topPanel.setVisibility(View.GONE);
        break;
      case 1:
        fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerBottomPanel.setVisibility(View.GONE);
        break;
      case 2:
        fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerSettingBackground.setVisibility(View.VISIBLE);
        ((ReaderBinding) fragment.binding).topPanel.setVisibility(View.VISIBLE);
        break;
      case 3:
        fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerBottomPanel.setVisibility(View.VISIBLE);
        break;
      case 4:
        // Clearing keep-screen-on on the page view lets the device sleep again, and no case here
        // turns it back on.
        fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerPageView.setKeepScreenOn(false);
        break;
      case 5:
        fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerSettingBackground.setVisibility(View.GONE);
        ((ReaderBinding) fragment.binding).topPanel.setVisibility(View.GONE);
        break;
      default:
        fragment = this.fragment;
        ((ReaderBinding) fragment.binding).readerSettingBackground.setVisibility(View.VISIBLE);
        ((ReaderBinding) fragment.binding).topPanel.setVisibility(View.VISIBLE);
        break;
    }
  }
}
