/*
 * Wraps an inflated genre list layout, whose root is a LinearLayout, and holds direct references
 * to its seven required children so callers reach them without repeated id lookups. Either inflate
 * method builds the layout and ends in bind, or callers pass an already inflated root to bind.
 * bind resolves each id in turn and constructs the binding only when every lookup succeeds.
 * Otherwise it throws before any instance exists, so a constructed binding never holds a null
 * child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import com.velnolor.app.widgets.ScrollChildSwipeRefreshLayout;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout genre_list_frag. */
public final class GenreListFragBinding implements ViewBinding {
  /**
   * The view that getRoot returns; bind casts the passed root to LinearLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final View filterGroup;

  @NonNull
  public final EpoxyRecyclerView genreListList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ScrollChildSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private GenreListFragBinding(@NonNull LinearLayout rootView, @NonNull View actionButton, @NonNull LinearLayout filterContainer, @NonNull View filterGroup, @NonNull EpoxyRecyclerView genreListList, @NonNull StatusLayout statusLayout, @NonNull ScrollChildSwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.filterContainer = filterContainer;
    this.filterGroup = filterGroup;
    this.genreListList = genreListList;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards, so bind always receives the layout's
    // own root rather than the parent. When attachToParent is true the parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.genre_list_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreListFragBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id.
    // For example, a missing filter_group skips the four lookups after it and reaches the throw
    // naming filter_group.
    missingId: {
      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_group;
      View filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.genre_list_list;
      EpoxyRecyclerView genreListList = ViewBindings.findChildViewById(rootView, id);
      if (genreListList == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      ScrollChildSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GenreListFragBinding((LinearLayout) rootView, actionButton, filterContainer, filterGroup, genreListList, statusLayout, swipeRefresh, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
