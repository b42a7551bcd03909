/*
 * Binds a dialog layout rooted at a FrameLayout, with cancel and check text views, a cover image,
 * a title and a description. bind searches for the five children in order and fails on the first
 * absent id with an exception naming it. It builds the binding with the root in three roles:
 * rootView, actionContainer and dialogFrame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import com.velnolor.app.R;

public final class DialogActionBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public final TextView cancel;

  public final TextView check;

  public final FrameLayout actionContainer;

  // The root frame again, under the name the dialog pads below the status bar.
  public final FrameLayout dialogFrame;

  public final AppCompatImageView cover;

  public final TextView desc;

  public final TextView title;

  /**
   * dialogFrame is copied from rootView, not from actionContainer. Because bind passes the root
   * for both arguments, all three frame fields end up referring to one view.
   */
  public DialogActionBinding(FrameLayout rootView, TextView cancel,
      TextView check, FrameLayout actionContainer, AppCompatImageView cover, TextView desc,
      TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.check = check;
    this.actionContainer = actionContainer;
    this.dialogFrame = rootView;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      TextView cancel = ViewBindings.findChildViewById(view, R.id.dialog_action_cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView check = ViewBindings.findChildViewById(view, R.id.dialog_action_check);
      if (check == null) {
        break missingId;
      }

      // Casting here, after the two button lookups, means a root that is not a FrameLayout fails
      // with ClassCastException only once cancel and check have been found.
      FrameLayout rootView = (FrameLayout) view;
      id = R.id.user_action_cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(view, R.id.user_action_cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView desc = ViewBindings.findChildViewById(view, R.id.user_action_desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView title = ViewBindings.findChildViewById(view, R.id.user_action_title);
      if (title == null) {
        break missingId;
      }

      return new DialogActionBinding(rootView, cancel, check, rootView, cover, desc, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
