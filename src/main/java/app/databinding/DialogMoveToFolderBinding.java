/*
 * Exposes a move-to-folder dialog under a ConstraintLayout root: add, cancel and close controls
 * typed as plain View, and a RecyclerView. bind is the only way in; it searches for the four
 * children in order and builds the binding only when all are present. A missing child aborts with
 * its resource name, so the fields of a returned binding are non-null.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_move_to_folder. */
public final class DialogMoveToFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so click listeners can be set directly, but any text or image call needs
   * a cast to the view's real class.
   */
  @NonNull
  public final View dialogMoveToFolderAdd;

  @NonNull
  public final View dialogMoveToFolderCancel;

  @NonNull
  public final View dialogMoveToFolderClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogMoveToFolderBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogMoveToFolderAdd, @NonNull View dialogMoveToFolderCancel, @NonNull View dialogMoveToFolderClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogMoveToFolderAdd = dialogMoveToFolderAdd;
    this.dialogMoveToFolderCancel = dialogMoveToFolderCancel;
    this.dialogMoveToFolderClose = dialogMoveToFolderClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveToFolderBinding bind(@NonNull View rootView) {
    int id;
    // For example, a missing dialog_move_to_folder_close stops the search before recycler_view,
    // and the message names dialog_move_to_folder_close.
    missingId: {
      id = R.id.dialog_move_to_folder_add;
      View dialogMoveToFolderAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderAdd == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_cancel;
      View dialogMoveToFolderCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderCancel == null) {
        break missingId;
      }

      id = R.id.dialog_move_to_folder_close;
      View dialogMoveToFolderClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoveToFolderClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all four lookups have passed.
      return new DialogMoveToFolderBinding((ConstraintLayout) rootView, dialogMoveToFolderAdd, dialogMoveToFolderCancel, dialogMoveToFolderClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
