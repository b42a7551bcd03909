/*
 * Binds fragment_tag_book_list_layout: a toolbar, a pull-to-refresh Epoxy list, a status layout
 * and a filter area made of a button, a container and a group. The inflate overloads create the
 * tree and delegate to bind. bind resolves the seven children in a fixed order, throwing on the
 * first one absent, and passes them to the private constructor, so every binding it returns has
 * all fields non-null.
 */
package app.databinding;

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

/** View binding for layout fragment_tag_book_list_layout. */
public final class TagBookListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared only as View, so click handling works directly but any widget-specific call needs a
   * cast.
   */
  @NonNull
  public final View filterButton;

  /**
   * Typed as LinearLayout, so callers can add or remove child views in it directly.
   */
  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Also just a View, so only visibility and other View methods apply without a cast.
   */
  @NonNull
  public final View filterGroup;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private TagBookListBinding(@NonNull LinearLayout rootView, @NonNull View filterButton, @NonNull LinearLayout filterContainer, @NonNull View filterGroup, @NonNull EpoxyRecyclerView recyclerView, @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterContainer = filterContainer;
    this.filterGroup = filterGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, creating a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when asked to attach, letting the parent supply layout params while
    // addView below does the attaching; the flag true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tag_book_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagBookListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in source order: filter button, filter container, filter group, list,
    // refresh layout, status layout, toolbar. If the filter group and toolbar are both absent, the
    // message names filter_group, because the search stops at the first null.
    missingId: {
      id = R.id.filter_button;
      View filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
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

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children were found; a root of
      // another type throws ClassCastException here.
      return new TagBookListBinding((LinearLayout) rootView, filterButton, filterContainer, filterGroup, recyclerView, refreshLayout, statusLayout, toolbar);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
