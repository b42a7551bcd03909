/*
 * Binds an inflated title row whose ConstraintLayout root holds a TextView title and an
 * AppCompatTextView description. bind searches for tv_title and then up_desc, and builds the
 * binding only when both exist. A missing view stops the search and its resource name goes into a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout payment_item_sku_list_title. */
public final class PaymentSkuListTitleDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this to the same ConstraintLayout as rootView, so root and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView upDesc;

  private PaymentSkuListTitleDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView tvTitle, @NonNull AppCompatTextView upDesc) {
    this.rootView = rootView;
    this.root = root;
    this.tvTitle = tvTitle;
    this.upDesc = upDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSkuListTitleDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so it names whichever lookup failed. For example, when
    // tv_title is found but up_desc is not, the message names up_desc.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView upDesc = ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      return new PaymentSkuListTitleDialogItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvTitle, upDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
