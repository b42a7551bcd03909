/*
 * Binds the activity_search view tree: a ConstraintLayout root with a clear button, a RecyclerView
 * of search results, two EditText fields and a toolbar. There is no inflate method, so a caller
 * inflates the layout and hands its root to bind. bind looks up each child in turn and builds the
 * binding only once every lookup succeeds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout activity_search. */
public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying the clear_button ID is accepted.
   */
  @NonNull
  public final View clearButton;

  @NonNull
  public final RecyclerView rvSearchBooks;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final Toolbar toolbar;

  private SearchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View clearButton, @NonNull RecyclerView rvSearchBooks, @NonNull EditText searchEdit, @NonNull EditText searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.rvSearchBooks = rvSearchBooks;
    this.searchEdit = searchEdit;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break reports the first ID with no matching
    // descendant. For example, if clear_button is found but rv_search_books is not, the message
    // names rv_search_books.
    missingId: {
      id = R.id.clear_button;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.rv_search_books;
      RecyclerView rvSearchBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchBooks == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SearchActivityBinding((ConstraintLayout) rootView, clearButton, rvSearchBooks, searchEdit, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
