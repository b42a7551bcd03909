package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout book_detail_item_copy_right. */
public final class ItemBookDetailCopyRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView copyrightTip;

  @NonNull
  public final TextView published;

  /**
   * Typed as View, so the lookup accepts any view class, and callers that need a widget API must
   * cast.
   */
  @NonNull
  public final View reportButton;

  @NonNull
  public final TextView wordCount;

  /**
   * Private; only bind constructs it, after all six lookups have returned non-null.
   */
  private ItemBookDetailCopyRightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age, @NonNull TextView author, @NonNull TextView copyrightTip, @NonNull TextView published, @NonNull View reportButton, @NonNull TextView wordCount) {
    this.rootView = rootView;
    this.age = age;
    this.author = author;
    this.copyrightTip = copyrightTip;
    this.published = published;
    this.reportButton = reportButton;
    this.wordCount = wordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetailCopyRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the throw below reports the earliest missing id: with
    // published and word_count both absent, it names published.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.copyright_tip;
      TextView copyrightTip = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTip == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.report_button;
      View reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // The root cast is last; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemBookDetailCopyRightBinding((ConstraintLayout) rootView, age, author, copyrightTip, published, reportButton, wordCount);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
