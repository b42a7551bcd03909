/*
 * Wraps the comment head layout, which has no child views the code reaches, so the binding holds
 * only its LinearLayout root. The inflate overloads create the layout and pass the root to bind,
 * and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/**
 * The head row of the comment float list.
 */
public final class ItemCommentHeadLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCommentHeadLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. The container that
    // later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static ItemCommentHeadLayoutBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would let null through and the binding would hold a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemCommentHeadLayoutBinding((LinearLayout) rootView);
  }
}
