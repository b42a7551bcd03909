/*
 * Binds the ranking_frag layout, which has two lists, two StatusLayouts and a SwipeRefreshLayout,
 * each found once by id and kept in a final field. inflate builds the tree detached and optionally
 * attaches it; bind then resolves every child and throws on the first missing id. Unlike most
 * bindings here, the root field is private, so callers reach it only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout ranking_frag. */
public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rankingTabList;

  @NonNull
  public final StatusLayout tabStatusLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout bookStatusLayout;

  @NonNull
  public final RecyclerView rankingFragmentList;

  private FragmentRankingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rankingTabList, @NonNull StatusLayout tabStatusLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull StatusLayout bookStatusLayout, @NonNull RecyclerView rankingFragmentList) {
    this.rootView = rootView;
    this.rankingTabList = rankingTabList;
    this.tabStatusLayout = tabStatusLayout;
    this.refreshLayout = refreshLayout;
    this.bookStatusLayout = bookStatusLayout;
    this.rankingFragmentList = rankingFragmentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout root itself. The manual addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ranking_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If both ranking_tab_list and
    // refresh_layout are absent, only ranking_tab_list appears in the exception.
    missingId: {
      id = R.id.ranking_tab_list;
      RecyclerView rankingTabList = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabList == null) {
        break missingId;
      }

      id = R.id.tab_status_layout;
      StatusLayout tabStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabStatusLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.book_status_layout;
      StatusLayout bookStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusLayout == null) {
        break missingId;
      }

      id = R.id.ranking_fragment_list;
      RecyclerView rankingFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (rankingFragmentList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentRankingBinding((ConstraintLayout) rootView, rankingTabList, tabStatusLayout, refreshLayout, bookStatusLayout, rankingFragmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The tab row, under the name the tab click scrolls it by. */
  @NonNull
  public RecyclerView getRecyclerView() {
    // Returns rankingTabList, not rankingFragmentList, so scrolling through this getter moves the
    // tab row rather than the other list.
    return rankingTabList;
  }
}
