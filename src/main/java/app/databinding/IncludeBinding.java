/*
 * Wraps one included event block, giving typed access to its title, description and image. bind
 * searches below the given root for three event_* ids and reuses the root as itemEventRoot without
 * a lookup. The constructor is public, so a caller can also assemble one from views it already
 * holds, without bind's null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

/**
 * One recommended event block of the recharge dialog (layout item_recharge_event, included twice).
 * itemEventRoot is the root itself.
 */
public final class IncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemEventRoot;

  @NonNull
  public final TextView title;

  public IncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull ConstraintLayout itemEventRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.itemEventRoot = itemEventRoot;
    this.title = title;
  }

  /**
   * Declared to return View, so callers that need the ConstraintLayout type read rootView
   * directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order description, image, title, and the first one absent is
      // named in the exception.
      id = R.id.event_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No search is needed here; a root that is not a ConstraintLayout throws ClassCastException
      // at this cast, before title is searched.
      ConstraintLayout itemEventRoot = (ConstraintLayout) rootView;

      id = R.id.event_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and itemEventRoot receive the same object.
      return new IncludeBinding((ConstraintLayout) rootView, description, image, itemEventRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
