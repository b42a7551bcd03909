/*
 * View binding for the search filter popup layout. It holds the layout's root LinearLayout and its
 * six children. inflate builds the view tree and passes it to bind. bind looks up each child by id
 * and either returns a filled binding or throws a NullPointerException. The constructor performs
 * no lookups, so only bind and inflate guarantee that every field matches the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import elritix.io.component.widget.FlowLayout;

/**
 * The search filter popup: tag, status and sort flows and its three buttons.
 */
public final class SearchFilterLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout filterTag;

  @NonNull
  public final FlowLayout filterStatus;

  @NonNull
  public final FlowLayout filterSort;

  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Stores the given views as they are; nothing here checks them against the layout or for null.
   */
  public SearchFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout filterTag, @NonNull FlowLayout filterStatus, @NonNull FlowLayout filterSort, @NonNull AppCompatTextView resetButton, @NonNull AppCompatTextView submitButton, @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.filterTag = filterTag;
    this.filterStatus = filterStatus;
    this.filterSort = filterSort;
    this.resetButton = resetButton;
    this.submitButton = submitButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params generated from a parent, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_filter_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the children in order; the first one absent is named in the exception. */
  @NonNull
  public static SearchFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id; a
    // full success returns inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.filter_tag;
      FlowLayout filterTag = ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.filter_status;
      FlowLayout filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.filter_sort;
      FlowLayout filterSort = ViewBindings.findChildViewById(rootView, id);
      if (filterSort == null) {
        break missingId;
      }

      id = R.id.reset_button;
      AppCompatTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchFilterLayoutBinding((LinearLayout) rootView, filterTag, filterStatus, filterSort, resetButton, submitButton, closeButton);
    }
    // If filter_sort is absent, id was set to R.id.filter_sort before its lookup, so the message
    // names filter_sort's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
