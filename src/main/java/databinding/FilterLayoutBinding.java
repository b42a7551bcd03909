/*
 * Binds filter_layout: a LinearLayout root with two FlowLayout groups and three text controls.
 * inflate inflates the layout unattached, so the parent only supplies layout params; it adds the
 * root to the parent when asked and passes it to bind. bind checks filter_sort, filter_status,
 * reset_button, sort_button and status_button in that order. The first absent id aborts with a
 * NullPointerException, and the holder is only built when all five are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import elritix.io.component.widget.FlowLayout;

/** View binding for layout filter_layout. */
public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the FlowLayout from elritix.io.component.widget, so bind fails with
   * ClassCastException if filter_sort is another view type.
   */
  @NonNull
  public final FlowLayout filterSort;

  @NonNull
  public final FlowLayout filterStatus;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final TextView statusButton;

  private FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout filterSort, @NonNull FlowLayout filterStatus, @NonNull TextView resetButton, @NonNull TextView sortButton, @NonNull TextView statusButton) {
    this.rootView = rootView;
    this.filterSort = filterSort;
    this.filterStatus = filterStatus;
    this.resetButton = resetButton;
    this.sortButton = sortButton;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns this layout's root. Passing true would make
    // inflate return the parent, not the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_sort;
      FlowLayout filterSort = ViewBindings.findChildViewById(rootView, id);
      if (filterSort == null) {
        break missingId;
      }

      id = R.id.filter_status;
      FlowLayout filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.sort_button;
      TextView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.status_button;
      TextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter order.
      return new FilterLayoutBinding((LinearLayout) rootView, filterSort, filterStatus, resetButton, sortButton, statusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
