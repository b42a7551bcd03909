/*
 * Holds the four text views of the two-button dialog, each found by id once when the binding is
 * built. inflate creates the view tree and hands it to bind, which looks up each id in turn and
 * stops at the first one it cannot find.
 */
package com.velnolor.app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dialog_common_two_layout: a two-button dialog. */
public final class CommonTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  private CommonTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView leftButton, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout's own root; the view is
    // added afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTwoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing: with
    // title_text present but content_text absent, the exception cites content_text's full resource
    // name.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommonTwoBinding((ConstraintLayout) rootView, titleText, contentText, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
