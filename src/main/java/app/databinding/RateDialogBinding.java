/*
 * Holds the views of the end_rate_frag layout: a LinearLayout root with a ScoreView and two
 * TextView buttons for cancel and submit. inflate builds the view tree from the layout and hands
 * its root to bind. bind resolves book_score, cancel_button and submit_button in that order. The
 * binding exists only when all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import com.velnolor.app.ui.reader.dialog.end.ScoreView;

/** View binding for layout end_rate_frag. */
public final class RateDialogBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoreView bookScore;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  private RateDialogBinding(@NonNull LinearLayout rootView, @NonNull ScoreView bookScore, @NonNull TextView cancelButton, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.bookScore = bookScore;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout's own root. Passing
    // parent still supplies fitting layout params. Attaching happens below only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.end_rate_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed. For example, with book_score found and
    // cancel_button missing, the message names cancel_button and submit_button is never searched.
    missingId: {
      id = R.id.book_score;
      ScoreView bookScore = ViewBindings.findChildViewById(rootView, id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new RateDialogBinding((LinearLayout) rootView, bookScore, cancelButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
