/*
 * Holds typed references to the views of the item_hot_search layout. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by ID and stores it in a final
 * field, so getRoot and every field point into one tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/**
 * One hot keyword of the search hint screen.
 */
public final class ItemHotSearchBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemHotWordLayout;

  @NonNull
  public final AppCompatImageView itemHotWordIc;

  @NonNull
  public final AppCompatTextView itemHotWordText;

  public ItemHotSearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemHotWordLayout, @NonNull AppCompatImageView itemHotWordIc, @NonNull AppCompatTextView itemHotWordText) {
    this.rootView = rootView;
    this.itemHotWordLayout = itemHotWordLayout;
    this.itemHotWordIc = itemHotWordIc;
    this.itemHotWordText = itemHotWordText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, which still lets a non-null parent
    // supply layout params. Attaching, when asked for, is done by addView, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so after a break out of the labelled block it still holds
      // the ID that failed.
      id = R.id.item_hot_word_layout;
      LinearLayout itemHotWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHotWordLayout == null) {
        break missingId;
      }

      id = R.id.item_hot_word_ic;
      AppCompatImageView itemHotWordIc = ViewBindings.findChildViewById(rootView, id);
      if (itemHotWordIc == null) {
        break missingId;
      }

      id = R.id.item_hot_word_text;
      AppCompatTextView itemHotWordText = ViewBindings.findChildViewById(rootView, id);
      if (itemHotWordText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ItemHotSearchBinding((FrameLayout) rootView, itemHotWordLayout, itemHotWordIc, itemHotWordText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
