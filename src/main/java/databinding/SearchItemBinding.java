/*
 * Binds one row of the search result list, with a FrameLayout root, to its title, author, score,
 * page-view count, status, cover image and tag FlowLayout. inflate creates the row from
 * R.layout.item_search_list and passes its root to bind. bind finds each child in order or throws
 * a NullPointerException that names the missing id. The constructor is public, so a binding can
 * also be built straight from views the caller already holds. It keeps only view references and no
 * other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import elritix.io.component.widget.FlowLayout;

/**
 * One book of the search result list.
 */
public final class SearchItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The row's root, which getRoot returns; bind fills it by casting the view it is given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatTextView searchItemBookScore;

  @NonNull
  public final AppCompatTextView tvTotalPv;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FlowLayout searchItemBookFl;

  /**
   * Public, unlike the lookup path, so it skips the null checks that bind performs; every argument
   * is annotated non-null, and each field is stored as given.
   */
  public SearchItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView author, @NonNull AppCompatTextView searchItemBookScore, @NonNull AppCompatTextView tvTotalPv, @NonNull AppCompatTextView status, @NonNull AppCompatImageView cover, @NonNull FlowLayout searchItemBookFl) {
    this.rootView = rootView;
    this.title = title;
    this.author = author;
    this.searchItemBookScore = searchItemBookScore;
    this.tvTotalPv = tvTotalPv;
    this.status = status;
    this.cover = cover;
    this.searchItemBookFl = searchItemBookFl;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    // Declared final, so this accessor cannot be overridden, although the class is already final.
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent, so the row gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the row's own root comes back rather than the
    // parent; when attachToParent is true, the parent must not be null because of the addView call
    // below.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block goes straight to the throw, leaving id set to the lookup
    // that failed.
    missingId: {
      id = R.id.title;
      // findChildViewById searches only below rootView, so the FrameLayout root itself is never
      // returned for this id.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.author;
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.search_item_book_score;
      AppCompatTextView searchItemBookScore = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookScore == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      AppCompatTextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      FlowLayout searchItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new SearchItemBinding((FrameLayout) rootView, title, author, searchItemBookScore, tvTotalPv, status, cover, searchItemBookFl);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
