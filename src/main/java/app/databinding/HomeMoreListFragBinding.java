/*
 * Binds the four child views of the home_more_list_frag layout to typed final fields for a caller
 * that already holds the inflated root. bind looks the children up in a fixed order and constructs
 * the binding only when all are present; otherwise it throws, naming the first id it could not
 * find. The status layout found under padding_top_holder is stored in two fields, so either name
 * reaches one view object.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout home_more_list_frag. */
public final class HomeMoreListFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView homeMoreList;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final StatusLayout paddingTopHolder;

  /** The same status layout, under the retry listener's name. */
  @NonNull
  public final StatusLayout statusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * Private, so instances come only from bind, which has checked every argument for null; it takes
   * five views because statusView is filled from paddingTopHolder.
   */
  private HomeMoreListFragBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView homeMoreList, @NonNull Toolbar mToolbar, @NonNull StatusLayout paddingTopHolder, @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.homeMoreList = homeMoreList;
    this.mToolbar = mToolbar;
    this.paddingTopHolder = paddingTopHolder;
    // No second lookup is made, so changes made through either field act on the one view.
    this.statusView = paddingTopHolder;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMoreListFragBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup jumps past the return to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.home_more_list;
      EpoxyRecyclerView homeMoreList = ViewBindings.findChildViewById(rootView, id);
      if (homeMoreList == null) {
        break missingId;
      }

      id = R.id.m_toolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.padding_top_holder;
      StatusLayout paddingTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (paddingTopHolder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException and not the missing-view error.
      return new HomeMoreListFragBinding((ConstraintLayout) rootView, homeMoreList, mToolbar, paddingTopHolder, swipeRefreshContainer);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
