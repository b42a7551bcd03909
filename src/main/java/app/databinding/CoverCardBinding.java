/*
 * Binds a CardView layout that holds a ShapeableImageView with id cover. bind throws with the id's
 * resource name if that child is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

public final class CoverCardBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootView;

  public final CardView cardView;

  public final ShapeableImageView cover;

  public CoverCardBinding(CardView rootView, CardView cardView,
      ShapeableImageView cover) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
  }

  @NonNull
  public static CoverCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The root cast happens first, so a wrong root type throws ClassCastException before the
      // cover lookup. The same object later becomes both rootView and cardView.
      CardView cardView = (CardView) view;
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(view, R.id.cover);
      if (cover == null) {
        break missingId;
      }

      return new CoverCardBinding((CardView) view, cardView, cover);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
