/*
 * Binds a store screen's toolbar, product list and status layout under a LinearLayout root.
 * inflate builds fragment_payment_layout, whose name differs from the class name, so layout edits
 * belong in that file. bind checks the three ids in order and fails on the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.airbnb.epoxy.EpoxyRecyclerView;
import group.deny.app.widgets.StatusLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

/**
 * Binding of fragment_payment_layout: the coin store (toolbar, product list, status layout).
 */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as EpoxyRecyclerView, so a plain RecyclerView under product_list passes the null check's
   * lookup but throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EpoxyRecyclerView productList;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EpoxyRecyclerView productList, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.productList = productList;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so parent only provides layout params; a true flag adds the view by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path can report exactly which view was absent.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.product_list;
      EpoxyRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentPaymentBinding((LinearLayout) rootView, toolbar, productList, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
