/*
 * Collects the children of an inflated panel into a binding. bind looks up nine children by ID in
 * field order and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Six entries are kept as plain View and three as TextView, and only the TextView fields take text
 * calls without a cast. There is no inflate method: the caller inflates the layout and then calls
 * bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout lib_more_layout. */
public final class LibMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Six of the nine children are typed as plain View, so bind accepts any widget class the layout
   * declares for them.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final View downloadButton;

  @NonNull
  public final View filterButton;

  /**
   * filterText, removeMarkText and sortText are the three TextView children, so they can take
   * setText directly.
   */
  @NonNull
  public final TextView filterText;

  @NonNull
  public final View removeMark;

  @NonNull
  public final TextView removeMarkText;

  @NonNull
  public final View sortButton;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final View unlockedButton;

  private LibMoreLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelButton, @NonNull View downloadButton, @NonNull View filterButton, @NonNull TextView filterText, @NonNull View removeMark, @NonNull TextView removeMarkText, @NonNull View sortButton, @NonNull TextView sortText, @NonNull View unlockedButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadButton = downloadButton;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.removeMark = removeMark;
    this.removeMarkText = removeMarkText;
    this.sortButton = sortButton;
    this.sortText = sortText;
    this.unlockedButton = unlockedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from cancel_button first to unlocked_button last. The first one that returns
      // null ends the block with id still holding that ID.
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      View downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      View filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.remove_mark;
      View removeMark = ViewBindings.findChildViewById(rootView, id);
      if (removeMark == null) {
        break missingId;
      }

      id = R.id.remove_mark_text;
      TextView removeMarkText = ViewBindings.findChildViewById(rootView, id);
      if (removeMarkText == null) {
        break missingId;
      }

      id = R.id.sort_button;
      View sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.unlocked_button;
      View unlockedButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockedButton == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LibMoreLayoutBinding((ConstraintLayout) rootView, cancelButton, downloadButton, filterButton, filterText, removeMark, removeMarkText, sortButton, sortText, unlockedButton);
    }
    // Converts the failing integer ID into its resource name. The error is thrown as
    // NullPointerException, as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
