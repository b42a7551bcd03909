/*
 * Binds a topic item in a store list: a ConstraintLayout root with a cover image and a name text.
 * bind finds the cover, then the name, and throws on the first one missing, with its resource name
 * in the message. If both are found, it casts the root and builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

public final class StoreTopicItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView cover;

  public final TextView name;

  public StoreTopicItemBinding(ConstraintLayout rootView,
      ShapeableImageView cover, TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
  }

  @NonNull
  public static StoreTopicItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(view, R.id.store_item_book_topic_cover);
      if (cover == null) {
        break missingId;
      }

      // If both children are absent, the cover id is the one reported, since the search stops at
      // the first failure.
      id = R.id.store_item_book_topic_name;
      TextView name = ViewBindings.findChildViewById(view, R.id.store_item_book_topic_name);
      if (name == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new StoreTopicItemBinding((ConstraintLayout) view, cover, name);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
