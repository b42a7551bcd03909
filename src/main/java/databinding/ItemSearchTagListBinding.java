/*
 * Wraps one inflated row: bind resolves eight children by ID and freezes them in final fields,
 * giving callers typed access without repeated findViewById calls. All eight are required. bind
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first missing
 * ID.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_search_tag_list. */
public final class ItemSearchTagListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods. It is a child
   * found under rootView, not rootView itself.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final LinearLayout searchItemBookFl;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTotalPv;

  private ItemSearchTagListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author, @NonNull TextView bookScore, @NonNull ImageView cover, @NonNull View rootLayout, @NonNull LinearLayout searchItemBookFl, @NonNull TextView statusLabel, @NonNull TextView title, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.author = author;
    this.bookScore = bookScore;
    this.cover = cover;
    this.rootLayout = rootLayout;
    this.searchItemBookFl = searchItemBookFl;
    this.statusLabel = statusLabel;
    this.title = title;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup leaves id at its own value before breaking out, so the search stops at
      // the first gap. If cover and title are both absent, the message names cover because it is
      // tried earlier.
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.search_item_book_fl;
      LinearLayout searchItemBookFl = ViewBindings.findChildViewById(rootView, id);
      if (searchItemBookFl == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      TextView tvTotalPv = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new ItemSearchTagListBinding((ConstraintLayout) rootView, author, bookScore, cover, rootLayout, searchItemBookFl, statusLabel, title, tvTotalPv);
    }
    // getResourceName turns the integer ID held in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
