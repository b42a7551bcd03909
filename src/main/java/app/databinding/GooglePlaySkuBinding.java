/*
 * Wraps an inflated item_google_play_sku view: a ConstraintLayout holding caption, badge, price,
 * name and prize texts, plus the prize root view. bind resolves the six children by id in a fixed
 * order and stores them in final fields. The first missing id aborts binding with a
 * NullPointerException naming it. No inflate method is provided, so callers pass a view they
 * inflated themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout item_google_play_sku. */
public final class GooglePlaySkuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gpSkuCaption;

  /**
   * Typed as plain View, unlike the TextViews around it, so only View members such as visibility
   * are available without a cast.
   */
  @NonNull
  public final View gpSkuPrizeRoot;

  @NonNull
  public final TextView itemProductBadge;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView productName;

  private GooglePlaySkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gpSkuCaption, @NonNull View gpSkuPrizeRoot, @NonNull TextView itemProductBadge, @NonNull TextView price, @NonNull TextView prizeText, @NonNull TextView productName) {
    this.rootView = rootView;
    this.gpSkuCaption = gpSkuCaption;
    this.gpSkuPrizeRoot = gpSkuPrizeRoot;
    this.itemProductBadge = itemProductBadge;
    this.price = price;
    this.prizeText = prizeText;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlaySkuBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order. For a view missing both price and product_name, the
    // message names price.
    missingId: {
      id = R.id.gp_sku_caption;
      TextView gpSkuCaption = ViewBindings.findChildViewById(rootView, id);
      if (gpSkuCaption == null) {
        break missingId;
      }

      id = R.id.gp_sku_prize_root;
      View gpSkuPrizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (gpSkuPrizeRoot == null) {
        break missingId;
      }

      id = R.id.item_product_badge;
      TextView itemProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBadge == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast expects a ConstraintLayout
      // root.
      return new GooglePlaySkuBinding((ConstraintLayout) rootView, gpSkuCaption, gpSkuPrizeRoot, itemProductBadge, price, prizeText, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
