/*
 * Binds one history keyword item: a FrameLayout root wrapping a LinearLayout and the keyword's
 * AppCompatTextView. Unlike the other bindings here, its constructor is public, so a caller may
 * build one from views it already holds and skip the lookups and their checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/**
 * One history keyword of the search hint screen.
 */
public final class ItemHistorySearchBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemHistoryLayout;

  @NonNull
  public final AppCompatTextView itemHistoryText;

  public ItemHistorySearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemHistoryLayout, @NonNull AppCompatTextView itemHistoryText) {
    this.rootView = rootView;
    this.itemHistoryLayout = itemHistoryLayout;
    this.itemHistoryText = itemHistoryText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so bind receives the item's FrameLayout, not the
    // parent. attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static ItemHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_history_layout;
      LinearLayout itemHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryLayout == null) {
        break missingId;
      }

      id = R.id.item_history_text;
      AppCompatTextView itemHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout, even after both
      // children were found.
      return new ItemHistorySearchBinding((FrameLayout) rootView, itemHistoryLayout, itemHistoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
