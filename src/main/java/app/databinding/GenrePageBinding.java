/*
 * Binds a genre page rooted in a ConstraintLayout, giving typed access to two EpoxyRecyclerView
 * lists, a SwipeRefreshLayout, a status layout, a title and a search icon. bind looks up six ids
 * in a fixed order, stops at the first one missing and raises a NullPointerException naming it.
 * When all six are found, it builds the binding. Each field is final and non-null once bind
 * returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;
import group.deny.app.widgets.StatusLayout;

public final class GenrePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView genreList;

  /**
   * This field is a plain SwipeRefreshLayout, not the ScrollChildSwipeRefreshLayout held by the
   * book index and feed detail bindings, so code shared between those screens cannot assume one
   * refresh type.
   */
  @NonNull
  public final SwipeRefreshLayout genreRefresh;

  @NonNull
  public final StatusLayout genreState;

  @NonNull
  public final AppCompatTextView genreTitle;

  @NonNull
  public final EpoxyRecyclerView genreTopList;

  @NonNull
  public final AppCompatImageView searchButton;

  /**
   * Only stores the views; bind is the path that checks they exist.
   */
  public GenrePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView genreList, @NonNull SwipeRefreshLayout genreRefresh,
      @NonNull StatusLayout genreState, @NonNull AppCompatTextView genreTitle,
      @NonNull EpoxyRecyclerView genreTopList, @NonNull AppCompatImageView searchButton) {
    this.rootView = rootView;
    this.genreList = genreList;
    this.genreRefresh = genreRefresh;
    this.genreState = genreState;
    this.genreTitle = genreTitle;
    this.genreTopList = genreTopList;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenrePageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.genre_page_list;
      EpoxyRecyclerView genreList = ViewBindings.findChildViewById(rootView, id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.genre_page_refresh;
      SwipeRefreshLayout genreRefresh = ViewBindings.findChildViewById(rootView, id);
      if (genreRefresh == null) {
        break missingId;
      }

      id = R.id.genre_page_state;
      StatusLayout genreState = ViewBindings.findChildViewById(rootView, id);
      if (genreState == null) {
        break missingId;
      }

      id = R.id.genre_title;
      AppCompatTextView genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.genre_top_list;
      EpoxyRecyclerView genreTopList = ViewBindings.findChildViewById(rootView, id);
      if (genreTopList == null) {
        break missingId;
      }

      // The view under img_main_search is passed on as searchButton, so searching for the field
      // name will not find the layout id.
      id = R.id.img_main_search;
      AppCompatImageView imgMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMainSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last; another root type throws ClassCastException
      // here.
      return new GenrePageBinding((ConstraintLayout) rootView, genreList, genreRefresh, genreState,
          genreTitle, genreTopList, imgMainSearch);
    }
    // For example, a missing genre_top_list leaves id at R.id.genre_top_list and the message names
    // it; img_main_search is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
