/*
 * Wires the report and comment entries of a reader layer to click listeners that share this
 * binder's fragment and position, with action 0 for report and 1 for comment.
 */
package app.framework.common.ui.reader_group;

import android.view.View;

import layer.LayerCallback;
import layer.ReaderLayer;
import com.velnolor.app.R;

/**
 * 举报和评论
 */
public final class ReaderLayerBinder implements LayerCallback {

  public final WelvaNoFragment fragment;
  public final int position;

  public ReaderLayerBinder(WelvaNoFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override public void bindLayer(final ReaderLayer layer) {
    WelvaNoFragment fragment = this.fragment;
    // Either view may be missing from the layer's layout, and a null lookup leaves that entry
    // without a listener.
    View report = layer.findViewById(R.id.pop_report);
    if (report != null) {
      report.setOnClickListener(new ReportCommentClickListener(fragment, position, layer, 0));
    }

    View comment = layer.findViewById(R.id.pop_comment);
    if (comment != null) {
      comment.setOnClickListener(new ReportCommentClickListener(fragment, position, layer, 1));
    }
  }
}
