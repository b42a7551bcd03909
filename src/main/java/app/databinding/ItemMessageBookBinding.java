/*
 * Binds the child views of a message list item showing a book cover, title, score, time and
 * message text to final fields over a ConstraintLayout root. bind looks up thirteen ids in a fixed
 * order and builds an instance only when all are found; two of those ids must be present although
 * no field keeps their views. Two children are FolderTextView instances. getRoot returns the root
 * given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.FolderTextView;

@SuppressWarnings("unused")
public final class ItemMessageBookBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final AppCompatTextView bookScore;

  /**
   * A nested ConstraintLayout found by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FolderTextView itemMessageDesc;

  @NonNull
  public final AppCompatTextView itemMessageHint;

  @NonNull
  public final FolderTextView itemMessageTitle;

  @NonNull
  public final ImageView messageBookCover;

  @NonNull
  public final TextView messageBookTitle;

  @NonNull
  public final TextView messageCreateTime;

  @NonNull
  public final TextView messageMore;

  @NonNull
  public final AppCompatTextView tvTotalPv;

  /**
   * Parameters follow field order, and bind passes the views in this same order, so adding a view
   * means changing both places.
   */
  public ItemMessageBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionMore, @NonNull AppCompatTextView bookScore,
      @NonNull ConstraintLayout clContent, @NonNull FolderTextView itemMessageDesc,
      @NonNull AppCompatTextView itemMessageHint, @NonNull FolderTextView itemMessageTitle,
      @NonNull ImageView messageBookCover, @NonNull TextView messageBookTitle,
      @NonNull TextView messageCreateTime, @NonNull TextView messageMore,
      @NonNull AppCompatTextView tvTotalPv) {
    this.rootView = rootView;
    this.actionMore = actionMore;
    this.bookScore = bookScore;
    this.clContent = clContent;
    this.itemMessageDesc = itemMessageDesc;
    this.itemMessageHint = itemMessageHint;
    this.itemMessageTitle = itemMessageTitle;
    this.messageBookCover = messageBookCover;
    this.messageBookTitle = messageBookTitle;
    this.messageCreateTime = messageCreateTime;
    this.messageMore = messageMore;
    this.tvTotalPv = tvTotalPv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.action_more;
      // An ImageView cast, so a subclass such as AppCompatImageView under this id also passes.
      ImageView actionMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.book_score;
      AppCompatTextView bookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // item_book_info and item_message_book_cv are required for bind to succeed, yet the
      // constructor takes neither, so no field of this binding holds them.
      id = R.id.item_book_info;
      ConstraintLayout itemBookInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemBookInfo == null) {
        break missingId;
      }

      id = R.id.item_message_book_cv;
      // The cast to CardView still runs, so a view of another class under this id throws
      // ClassCastException even though the reference is then dropped.
      CardView itemMessageBookCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemMessageBookCv == null) {
        break missingId;
      }

      id = R.id.item_message_desc;
      FolderTextView itemMessageDesc = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDesc == null) {
        break missingId;
      }

      id = R.id.item_message_hint;
      AppCompatTextView itemMessageHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMessageHint == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      FolderTextView itemMessageTitle = (FolderTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.message_book_cover;
      ImageView messageBookCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageBookCover == null) {
        break missingId;
      }

      id = R.id.message_book_title;
      TextView messageBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageBookTitle == null) {
        break missingId;
      }

      id = R.id.message_create_time;
      TextView messageCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageCreateTime == null) {
        break missingId;
      }

      id = R.id.message_more;
      TextView messageMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageMore == null) {
        break missingId;
      }

      id = R.id.tv_total_pv;
      AppCompatTextView tvTotalPv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPv == null) {
        break missingId;
      }

      // Eleven children plus the cast root reach the constructor; several share a type, so swapped
      // arguments would still compile and bind the wrong views.
      return new ItemMessageBookBinding((ConstraintLayout) rootView, actionMore, bookScore,
          clContent, itemMessageDesc, itemMessageHint, itemMessageTitle, messageBookCover,
          messageBookTitle, messageCreateTime, messageMore, tvTotalPv);
    }
    // If tv_total_pv is the only missing id, all twelve earlier lookups run first and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
