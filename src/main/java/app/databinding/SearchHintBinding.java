/*
 * Holds typed references to the search_hint_frag layout under a LinearLayout root. The layout
 * holds two FlowLayouts for history and hot keywords, each with an AppCompatTextView title, plus
 * an image view beside the history title and a RecyclerView with its own title. inflate turns the
 * layout into a view tree and passes its root to bind. bind resolves the seven children and
 * constructs the binding. All fields are public and final, so callers read the views directly
 * after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import elritix.io.component.widget.FlowLayout;

/**
 * The search hint screen: history and hot keywords and the recommended books.
 */
public final class SearchHintBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Public here, and also returned by getRoot typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout searchHistoryList;

  @NonNull
  public final AppCompatTextView searchHistoryTitle;

  @NonNull
  public final AppCompatImageView searchHistoryClear;

  @NonNull
  public final FlowLayout searchHotList;

  @NonNull
  public final AppCompatTextView searchHotTitle;

  @NonNull
  public final AppCompatTextView searchRecommendTitle;

  @NonNull
  public final RecyclerView searchRecommendList;

  /**
   * Unlike the other bindings, this constructor is public, so a binding can also be built from
   * views obtained without the lookups in bind. In that case nothing checks that the arguments
   * belong to one tree.
   */
  public SearchHintBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout searchHistoryList, @NonNull AppCompatTextView searchHistoryTitle, @NonNull AppCompatImageView searchHistoryClear, @NonNull FlowLayout searchHotList, @NonNull AppCompatTextView searchHotTitle, @NonNull AppCompatTextView searchRecommendTitle, @NonNull RecyclerView searchRecommendList) {
    this.rootView = rootView;
    this.searchHistoryList = searchHistoryList;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchHistoryClear = searchHistoryClear;
    this.searchHotList = searchHotList;
    this.searchHotTitle = searchHotTitle;
    this.searchRecommendTitle = searchRecommendTitle;
    this.searchRecommendList = searchRecommendList;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the layout's own root, which bind needs for its cast.
    // Passing parent still gives that root matching layout params. The manual addView below runs
    // only for a true flag and then requires a non-null parent.
    View root = inflater.inflate(R.layout.search_hint_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static SearchHintBinding bind(@NonNull View rootView) {
    int id;
    // The order is history list, history title, history clear, hot list, hot title, recommend
    // title, recommend list. If the first three are found and search_hot_list is not, id holds
    // R.id.search_hot_list when the block is left. The remaining three IDs are never searched.
    missingId: {
      id = R.id.search_history_list;
      FlowLayout searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      AppCompatTextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.search_history_clear;
      AppCompatImageView searchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.search_hot_list;
      FlowLayout searchHotList = ViewBindings.findChildViewById(rootView, id);
      if (searchHotList == null) {
        break missingId;
      }

      id = R.id.search_hot_title;
      AppCompatTextView searchHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHotTitle == null) {
        break missingId;
      }

      id = R.id.search_recommend_title;
      AppCompatTextView searchRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendTitle == null) {
        break missingId;
      }

      id = R.id.search_recommend_list;
      RecyclerView searchRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SearchHintBinding((LinearLayout) rootView, searchHistoryList, searchHistoryTitle, searchHistoryClear, searchHotList, searchHotTitle, searchRecommendTitle, searchRecommendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
