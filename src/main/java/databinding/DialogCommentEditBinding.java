/*
 * Gives typed access to the comment edit dialog's five views: input, close button, submit button,
 * score view and count text. inflate builds dialog_comment_edit and passes its root to bind, which
 * finds the children in a fixed order and throws on the first one absent. The two getters at the
 * end both return the single submit view. Callers that ask for a submit button and callers that
 * ask for a post button therefore act on the same widget.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.ScoreView;

/**
 * The comment edit dialog: input, close, submit, score stars and the character count.
 */
public final class DialogCommentEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText commentEditInput;

  @NonNull
  public final AppCompatImageView commentEditClose;

  @NonNull
  public final AppCompatTextView commentEditSubmit;

  @NonNull
  public final ScoreView commentEditScore;

  @NonNull
  public final AppCompatTextView commentEditCount;

  /**
   * Public, so a binding can be built from views already in hand. It runs no lookup or check,
   * unlike bind.
   */
  public DialogCommentEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText commentEditInput, @NonNull AppCompatImageView commentEditClose, @NonNull AppCompatTextView commentEditSubmit, @NonNull ScoreView commentEditScore, @NonNull AppCompatTextView commentEditCount) {
    this.rootView = rootView;
    this.commentEditInput = commentEditInput;
    this.commentEditClose = commentEditClose;
    this.commentEditSubmit = commentEditSubmit;
    this.commentEditScore = commentEditScore;
    this.commentEditCount = commentEditCount;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view to hand to a dialog as its content.
    return rootView;
  }

  @NonNull
  public static DialogCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Attaching, when asked, is done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static DialogCommentEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. For example, a missing comment_edit_score leaves id =
    // R.id.comment_edit_score, so the exception names it and comment_edit_count is never searched.
    missingId: {
      id = R.id.comment_edit_input;
      AppCompatEditText commentEditInput = ViewBindings.findChildViewById(rootView, id);
      if (commentEditInput == null) {
        break missingId;
      }

      id = R.id.comment_edit_close;
      AppCompatImageView commentEditClose = ViewBindings.findChildViewById(rootView, id);
      if (commentEditClose == null) {
        break missingId;
      }

      id = R.id.comment_edit_submit;
      AppCompatTextView commentEditSubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentEditSubmit == null) {
        break missingId;
      }

      id = R.id.comment_edit_score;
      ScoreView commentEditScore = ViewBindings.findChildViewById(rootView, id);
      if (commentEditScore == null) {
        break missingId;
      }

      id = R.id.comment_edit_count;
      AppCompatTextView commentEditCount = ViewBindings.findChildViewById(rootView, id);
      if (commentEditCount == null) {
        break missingId;
      }

      // Runs only after all five views are found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogCommentEditBinding((LinearLayout) rootView, commentEditInput, commentEditClose, commentEditSubmit, commentEditScore, commentEditCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The send button (commentEditSubmit); the dialog has one button for rating and posting. */
  @NonNull
  public final AppCompatTextView getSubmitButton() {
    // Same view as getPostButton. Because View keeps one click listener, a listener set through
    // one getter replaces one set through the other.
    return commentEditSubmit;
  }

  /** The send button (commentEditSubmit), under the name the post path uses. */
  @NonNull
  public final AppCompatTextView getPostButton() {
    // Returns the field itself, not a lookup, so repeated calls give the same instance.
    return commentEditSubmit;
  }
}
