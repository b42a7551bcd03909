/*
 * Binds a download management screen under a ConstraintLayout root: a bottom bar LinearLayout,
 * delete and select-all texts, a RecyclerView list, a StatusLayout and a Toolbar. bind is the only
 * way in. It searches the six ids in the order bottom_bar, download_delete, download_list,
 * download_select_all, download_status, toolbar, and builds the binding only when all exist.
 * Otherwise it throws with the resource name of the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout chapter_download_manage_frag. */
public final class DownloadManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView downloadDelete;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final TextView downloadSelectAll;

  /**
   * The generic lookup casts to the declared type without checking. If the view found by
   * download_status is not a StatusLayout, the assignment in bind throws ClassCastException
   * instead of breaking out with a missing-id message.
   */
  @NonNull
  public final StatusLayout downloadStatus;

  @NonNull
  public final Toolbar toolbar;

  private DownloadManageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar, @NonNull TextView downloadDelete, @NonNull RecyclerView downloadList, @NonNull TextView downloadSelectAll, @NonNull StatusLayout downloadStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.downloadDelete = downloadDelete;
    this.downloadList = downloadList;
    this.downloadSelectAll = downloadSelectAll;
    this.downloadStatus = downloadStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadManageBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to that step. For example, a missing
    // download_status leaves toolbar unsearched and names download_status in the message.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.download_delete;
      TextView downloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadDelete == null) {
        break missingId;
      }

      id = R.id.download_list;
      RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.download_select_all;
      TextView downloadSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadSelectAll == null) {
        break missingId;
      }

      id = R.id.download_status;
      StatusLayout downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all six lookups have passed.
      return new DownloadManageBinding((ConstraintLayout) rootView, bottomBar, downloadDelete, downloadList, downloadSelectAll, downloadStatus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
