/*
 * Binds a delete dialog laid out in a ConstraintLayout: cancel and delete buttons, a check box and
 * its group, and a hint text. bind searches six ids in order and builds the binding only when all
 * are found; otherwise it throws with the resource name of the first absent id. getRoot returns
 * the dialog root for display.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLibraryDeleteBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayoutCompat checkBoxGroup;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView deleteHint;

  public DialogLibraryDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull AppCompatCheckBox checkBox,
      @NonNull LinearLayoutCompat checkBoxGroup, @NonNull MaterialButton delete,
      @NonNull TextView deleteHint) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.checkBoxGroup = checkBoxGroup;
    this.delete = delete;
    this.deleteHint = deleteHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLibraryDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_library_cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_library_check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dialog_library_check_box_group;
      LinearLayoutCompat checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.dialog_library_delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dialog_library_delete_hint;
      TextView deleteHint = ViewBindings.findChildViewById(rootView, id);
      if (deleteHint == null) {
        break missingId;
      }

      // The root is cast after five lookups have succeeded. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here instead of the missing-view error, before
      // title_tips is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // title_tips is required as well. Its absence makes bind throw with its name, after the five
      // earlier views were already found.
      id = R.id.title_tips;
      TextView titleTips = ViewBindings.findChildViewById(rootView, id);
      if (titleTips == null) {
        break missingId;
      }

      // cancel and delete are both MaterialButton, so the compiler would not catch them being
      // swapped; the order here must match the constructor.
      return new DialogLibraryDeleteBinding(root, cancel, checkBox,
          checkBoxGroup, delete, deleteHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
