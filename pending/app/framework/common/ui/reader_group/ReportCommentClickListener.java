/*
 * Handles a click on a reader layer entry. Action 0 opens an issue report dialog prefilled with
 * the fragment's report text. Any other action asks for login with the comment callback for the
 * stored position. Both paths then dismiss the layer.
 */
package app.framework.common.ui.reader_group;

import android.view.View;

import androidx.core.os.BundleKt;
import layer.ReaderLayer;
import com.velnolor.app.ui.reader.IssueReportDialog;

import kotlin.Pair;

public final class ReportCommentClickListener implements View.OnClickListener {
  public final int action;
  public final WelvaNoFragment fragment;
  public final int position;
  public final ReaderLayer layer;

  public ReportCommentClickListener(WelvaNoFragment fragment, int position, ReaderLayer layer, int action) {
    this.fragment = fragment;
    this.position = position;
    this.layer = layer;
    this.action = action;
  }

  @Override
  public void onClick(View view) {

    // ReaderLayerBinder passes 0 for report and 1 for comment, and any value other than 0 takes
    // the comment path.
    switch (action) {
      case 0:
        int position = this.position;
        ReaderLayer layer = this.layer;
        WelvaNoFragment fragment = this.fragment;
        String text = fragment.reportText;
        IssueReportDialog dialog = new IssueReportDialog();
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("text", text)));
        // The submit callback gets the same text and position that the dialog was opened with.
        dialog.submitCallback = new WelvaNoFragment$showIssueDialog$1(fragment, text, position);
        dialog.show(fragment.getParentFragmentManager(), "IssueReportDialog");
        layer.dismiss(true);
        break;
      default:
        position = this.position;
        layer = this.layer;
        fragment = this.fragment;
        fragment.requireLogin(100, "reader", new WelvaNoFragment$showCommentDialog$1(fragment, position));
        layer.dismiss(true);
        break;
    }
  }
}
