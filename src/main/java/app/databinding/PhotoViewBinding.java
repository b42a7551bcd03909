/*
 * Binds a ConstraintLayout root holding a PhotoView with id photo_view, exposing the image view
 * and the root. bind fails with a NullPointerException naming photo_view when that child is
 * missing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView photoView;

  public PhotoViewBinding(ConstraintLayout rootView, PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(view, R.id.photo_view);
      if (photoView == null) {
        break missingId;
      }

      // The root cast is the only other point of failure: a root of another type throws
      // ClassCastException.
      return new PhotoViewBinding((ConstraintLayout) view, photoView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
