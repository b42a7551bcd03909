/*
 * Binds the folding introduction block: a FolderTextView for the text and an image for the fold
 * indicator. inflate produces the layout and always passes the new root to bind, or a caller binds
 * a tree it inflated itself. bind constructs the binding only when both children exist. The public
 * constructor lets a binding be built from existing views without these lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.FolderTextView;

/**
 * The folding introduction of the book detail list.
 */
public final class ItemBookDetailIntroBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView foldIndicator;

  @NonNull
  public final FolderTextView introText;

  public ItemBookDetailIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView foldIndicator,
      @NonNull FolderTextView introText) {
    this.rootView = rootView;
    this.foldIndicator = foldIndicator;
    this.introText = introText;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root; attaching,
    // if asked for, is done by addView.
    View root = inflater.inflate(R.layout.book_detail_item_book_intro, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static ItemBookDetailIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fold_indicator;
      ImageView foldIndicator = ViewBindings.findChildViewById(rootView, id);
      if (foldIndicator == null) {
        break missingId;
      }

      id = R.id.intro_text;
      FolderTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // Cast after both children are found; a root other than a FrameLayout throws
      // ClassCastException.
      return new ItemBookDetailIntroBinding((FrameLayout) rootView, foldIndicator, introText);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
