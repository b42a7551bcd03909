/*
 * Binds a wallet screen: five action views, a toolbar and three count or balance texts under a
 * ConstraintLayout root. Only the three-argument inflate exists, so callers always pass a parent
 * and an attach flag. inflate builds the tree and hands its root to bind. bind resolves the nine
 * ids in declaration order and builds the binding only when all are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout fragment_wallet_layout. */
public final class FragmentWalletLayoutBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, like the next four fields, so any widget class under these ids binds;
   * callers needing a subtype must cast.
   */
  @NonNull
  public final View btnTopUp;

  @NonNull
  public final View ivWalletHelp;

  @NonNull
  public final View llMyUnlock;

  @NonNull
  public final View llTopupHistory;

  @NonNull
  public final View llVouchersHistory;

  /**
   * The only typed widget among the first six lookups, so it is the first place a class mismatch
   * can throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUnlockCount;

  @NonNull
  public final TextView tvVoucherCount;

  private FragmentWalletLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View btnTopUp, @NonNull View ivWalletHelp, @NonNull View llMyUnlock, @NonNull View llTopupHistory, @NonNull View llVouchersHistory, @NonNull Toolbar toolbar, @NonNull TextView tvBalance, @NonNull TextView tvUnlockCount, @NonNull TextView tvVoucherCount) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.ivWalletHelp = ivWalletHelp;
    this.llMyUnlock = llMyUnlock;
    this.llTopupHistory = llTopupHistory;
    this.llVouchersHistory = llVouchersHistory;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvUnlockCount = tvUnlockCount;
    this.tvVoucherCount = tvVoucherCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only provides layout params; attaching is done by hand
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path reports the exact view that was missing.
      id = R.id.btn_top_up;
      View btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.iv_wallet_help;
      View ivWalletHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletHelp == null) {
        break missingId;
      }

      id = R.id.ll_my_unlock;
      View llMyUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llMyUnlock == null) {
        break missingId;
      }

      id = R.id.ll_topup_history;
      View llTopupHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTopupHistory == null) {
        break missingId;
      }

      id = R.id.ll_vouchers_history;
      View llVouchersHistory = ViewBindings.findChildViewById(rootView, id);
      if (llVouchersHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_unlock_count;
      TextView tvUnlockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCount == null) {
        break missingId;
      }

      id = R.id.tv_voucher_count;
      TextView tvVoucherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentWalletLayoutBinding((ConstraintLayout) rootView, btnTopUp, ivWalletHelp, llMyUnlock, llTopupHistory, llVouchersHistory, toolbar, tvBalance, tvUnlockCount, tvVoucherCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without tv_unlock_count the message ends in id/tv_unlock_count; tv_voucher_count is
    // then never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
