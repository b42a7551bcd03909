/*
 * Gives typed access to the quick-pay dialog's product list, page status layout and purchase
 * loading cover. inflate builds dialog_fragment_payment_layout and hands the root to bind, which
 * must find all three children or throws a NullPointerException naming the first one absent. The
 * root is private and reachable only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import group.deny.app.widgets.StatusLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

/**
 * Binding of dialog_fragment_payment_layout: the quick-pay dialog (channel and product list, its status layout, the purchase progress cover).
 */
public final class DialogFragmentPaymentLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the child views; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final StatusLayout productPageState;

  @NonNull
  public final FrameLayout flLoadingPurchase;

  private DialogFragmentPaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProduct, @NonNull StatusLayout productPageState, @NonNull FrameLayout flLoadingPurchase) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.productPageState = productPageState;
    this.flLoadingPurchase = flLoadingPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_fragment_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id. For example, a
    // missing product_page_state stops the search before fl_loading_purchase.
    missingId: {
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      StatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.fl_loading_purchase;
      FrameLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The LinearLayout cast throws if the root is
      // another type.
      return new DialogFragmentPaymentLayoutBinding((LinearLayout) rootView, rvProduct, productPageState, flLoadingPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
