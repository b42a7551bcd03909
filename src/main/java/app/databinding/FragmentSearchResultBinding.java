/*
 * Binds the search_result_frag layout, whose LinearLayout root holds a filter row, a top bar, an
 * Epoxy result list and a StatusLayout. inflate creates the tree detached and optionally attaches
 * it, then bind resolves the five children by id in order and builds the binding. The constructor
 * is public, so code that already holds the views can also build an instance without any lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/**
 * The search result screen: filter chips, filter button, result list, status layout and the top bar.
 */
public final class FragmentSearchResultBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final AppCompatTextView filterButton;

  @NonNull
  public final EpoxyRecyclerView searchResultList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final LinearLayout topControlBar;

  /**
   * Only assigns fields. Unlike bind, it performs no lookup or type check, so any views passed in
   * are stored exactly as given.
   */
  public FragmentSearchResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterContainer, @NonNull AppCompatTextView filterButton, @NonNull EpoxyRecyclerView searchResultList, @NonNull StatusLayout statusLayout, @NonNull LinearLayout topControlBar) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterButton = filterButton;
    this.searchResultList = searchResultList;
    this.statusLayout = statusLayout;
    this.topControlBar = topControlBar;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root View, not parent, comes back. parent, if given,
    // only provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_button;
      AppCompatTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      EpoxyRecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // status_layout is looked up after the list, so a layout missing both search_result_list and
      // status_layout reports only search_result_list.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.top_control_bar;
      LinearLayout topControlBar = ViewBindings.findChildViewById(rootView, id);
      if (topControlBar == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((LinearLayout) rootView, filterContainer, filterButton, searchResultList, statusLayout, topControlBar);
    }
    // Runs only after a break, converting the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
