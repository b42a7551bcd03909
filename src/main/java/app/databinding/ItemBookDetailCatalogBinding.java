/*
 * Gives typed access to the two text views of the book_detail_catalog_item layout. Callers either
 * inflate it through an inflate overload, which always ends in bind, or call bind on a tree they
 * inflated. The constructor is public, so a binding can also be built from existing views without
 * any lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/**
 * The catalogue row of the book detail list.
 */
public final class ItemBookDetailCatalogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView latestChapterText;

  @NonNull
  public final AppCompatTextView chapterCountText;

  public ItemBookDetailCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView latestChapterText, @NonNull AppCompatTextView chapterCountText) {
    this.rootView = rootView;
    this.latestChapterText = latestChapterText;
    this.chapterCountText = chapterCountText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a non-null parent only shapes
    // the layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.book_detail_catalog_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static ItemBookDetailCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.latest_chapter_text;
      AppCompatTextView latestChapterText = ViewBindings.findChildViewById(rootView, id);
      if (latestChapterText == null) {
        break missingId;
      }

      id = R.id.chapter_count_text;
      AppCompatTextView chapterCountText = ViewBindings.findChildViewById(rootView, id);
      if (chapterCountText == null) {
        break missingId;
      }

      // Cast after both lookups succeed; a root of another type throws ClassCastException.
      return new ItemBookDetailCatalogBinding((ConstraintLayout) rootView, latestChapterText, chapterCountText);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
