/*
 * Wraps an already inflated book list item view and exposes its children as typed fields. bind
 * searches for each of eight children by id, in the order the fields are declared. It returns a
 * binding when all exist; otherwise it throws with the name of the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_home_more_book. */
public final class MyBookListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookAddText;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as LinearLayout; bind's assignment fails with ClassCastException if the
   * home_item_book_category view is another class.
   */
  @NonNull
  public final LinearLayout homeItemBookCategory;

  @NonNull
  public final TextView homeItemBookScore;

  /**
   * Typed as plain View, so bind accepts any view class under m_cl_content.
   */
  @NonNull
  public final View mClContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTotalPv;

  /**
   * Private; bind passes the root cast to ConstraintLayout followed by the eight children in
   * declaration order.
   */
  private MyBookListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author, @NonNull TextView bookAddText, @NonNull ImageView cover, @NonNull LinearLayout homeItemBookCategory, @NonNull TextView homeItemBookScore, @NonNull View mClContent, @NonNull TextView title, @NonNull TextView tvTotalPv) {
    this.rootView = rootView;
    this.author = author;
    this.bookAddText = bookAddText;
    this.cover = cover;
    this.homeItemBookCategory = homeItemBookCategory;
    this.homeItemBookScore = homeItemBookScore;
    this.mClContent = mClContent;
    this.title = title;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBookListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set; e.g. a layout without tv_total_pv passes
    // the first seven checks and reports R.id.tv_total_pv by name.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.book_add_text;
      TextView bookAddText = ViewBindings.findChildViewById(rootView, id);
      if (bookAddText == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.home_item_book_category;
      LinearLayout homeItemBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookCategory == null) {
        break missingId;
      }

      id = R.id.home_item_book_score;
      TextView homeItemBookScore = ViewBindings.findChildViewById(rootView, id);
      if (homeItemBookScore == null) {
        break missingId;
      }

      id = R.id.m_cl_content;
      View mClContent = ViewBindings.findChildViewById(rootView, id);
      if (mClContent == null) {
        break missingId;
      }

      // The id title is also looked up by NotificationTopItemBinding, but each search runs only
      // under the rootView passed to its own bind.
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

      // The cast to ConstraintLayout fails if the item root is another layout class, even after
      // every child was found.
      return new MyBookListItemBinding((ConstraintLayout) rootView, author, bookAddText, cover, homeItemBookCategory, homeItemBookScore, mClContent, title, tvTotalPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
