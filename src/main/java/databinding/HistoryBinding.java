/*
 * Holds the views of the reading history screen: a toolbar, a status layout, the history list, and
 * the edit bar with its select-all and delete controls. The inflate methods build the layout and
 * pass its root to bind. bind resolves the eight children by id in a fixed order and constructs
 * the binding only once all of them are present. The root field is private, so outside code
 * reaches the root only through getRoot, while every child field is public and final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout history_frag: the reading history. */
public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Typed only as View, so callers that need a specific layout class must cast it themselves.
   */
  @NonNull
  public final View editGroup;

  /** The edit bar (editGroup), under the name the shared click handler checks. */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final View selectAllGroup;

  @NonNull
  public final CheckBox selectAllCheck;

  @NonNull
  public final View historyDelete;

  @NonNull
  public final TextView historyDeleteText;

  private HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull StatusLayout statusLayout, @NonNull RecyclerView historyList, @NonNull View editGroup, @NonNull View selectAllGroup, @NonNull CheckBox selectAllCheck, @NonNull View historyDelete, @NonNull TextView historyDeleteText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.statusLayout = statusLayout;
    this.historyList = historyList;
    this.editGroup = editGroup;
    // bottomBar and editGroup are one object, so changing visibility through either name changes
    // the same view.
    this.bottomBar = editGroup;
    this.selectAllGroup = selectAllGroup;
    this.selectAllCheck = selectAllCheck;
    this.historyDelete = historyDelete;
    this.historyDeleteText = historyDeleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the history layout's own root, which bind
    // expects. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from toolbar first to history_delete_text last. The first null breaks out with
    // id naming that view, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.edit_group;
      View editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      View selectAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_all_check;
      CheckBox selectAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheck == null) {
        break missingId;
      }

      id = R.id.history_delete;
      View historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_delete_text;
      TextView historyDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (historyDeleteText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found, so a wrong
      // root class surfaces as ClassCastException only in a layout that has every id.
      return new HistoryBinding((ConstraintLayout) rootView, toolbar, statusLayout, historyList, editGroup, selectAllGroup, selectAllCheck, historyDelete, historyDeleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
