/*
 * Binds a rating panel rooted in a LinearLayoutCompat with a close icon and two TextViews, rating
 * and suggesting. bind looks up close, rating and suggesting in that order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class RatingPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView suggesting;

  public RatingPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeButton, @NonNull TextView rating,
      @NonNull TextView suggesting) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rating = rating;
    this.suggesting = suggesting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The layout id is close but the field is closeButton; code searching for one name will not
      // find the other.
      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.suggesting;
      TextView suggesting = ViewBindings.findChildViewById(rootView, id);
      if (suggesting == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens after the three lookups; a root of another type
      // fails with ClassCastException.
      return new RatingPanelBinding((LinearLayoutCompat) rootView, closeButton, rating, suggesting);
    }
    // For example, if only suggesting is absent, the first two lookups pass and id still equals
    // R.id.suggesting here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
