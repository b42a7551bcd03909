/*
 * Holds typed references to the child views of a chapter-unlock layout whose root is a
 * ConstraintLayout, so callers reach them without repeated id lookups. The static bind method
 * walks the root's descendants by id in a fixed order and builds an instance through the
 * constructor only when every lookup succeeds. One child is wrapped by
 * PaymentBalanceHeaderBinding.bind, so this binding nests a second binding. getRoot returns the
 * same root view that was passed to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.framework.common.ui.reader_group.widgets.TailorView;

import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

@SuppressWarnings("unused")
public final class ChapterUnlockBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox autoUnlock;

  @NonNull
  public final AppCompatTextView bulkUnlockButton;

  @NonNull
  public final AppCompatTextView bulkUnlockWeekDiscount;

  @NonNull
  public final AppCompatTextView bulkUnlockWeekVipButton;

  /**
   * Holds a nested binding over the included header view rather than the view itself; its own
   * fields come from PaymentBalanceHeaderBinding.bind.
   */
  @NonNull
  public final PaymentBalanceHeaderBinding paymentBalanceHeader;

  @NonNull
  public final View paymentBg;

  @NonNull
  public final TailorView unlockBalanceMark;

  @NonNull
  public final TailorView unlockBalanceMark1;

  @NonNull
  public final RecyclerView unlockList;

  @NonNull
  public final StatusLayout unlockPageState;

  /**
   * Only stores the references and checks none of them, so bind is the path that guarantees every
   * field was actually found.
   */
  public ChapterUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox autoUnlock, @NonNull AppCompatTextView bulkUnlockButton,
      @NonNull AppCompatTextView bulkUnlockWeekDiscount,
      @NonNull AppCompatTextView bulkUnlockWeekVipButton,
      @NonNull PaymentBalanceHeaderBinding paymentBalanceHeader, @NonNull View paymentBg,
      @NonNull TailorView unlockBalanceMark, @NonNull TailorView unlockBalanceMark1,
      @NonNull RecyclerView unlockList, @NonNull StatusLayout unlockPageState) {
    this.rootView = rootView;
    this.autoUnlock = autoUnlock;
    this.bulkUnlockButton = bulkUnlockButton;
    this.bulkUnlockWeekDiscount = bulkUnlockWeekDiscount;
    this.bulkUnlockWeekVipButton = bulkUnlockWeekVipButton;
    this.paymentBalanceHeader = paymentBalanceHeader;
    this.paymentBg = paymentBg;
    this.unlockBalanceMark = unlockBalanceMark;
    this.unlockBalanceMark1 = unlockBalanceMark1;
    this.unlockList = unlockList;
    this.unlockPageState = unlockPageState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A view found under an id but of another class makes its cast throw ClassCastException, not the
   * NullPointerException below; the missing-id report covers only absent views.
   */
  @NonNull
  public static ChapterUnlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, which the code
    // after the block turns into a message; a successful run returns from inside the block and
    // never reaches that code.
    missingId: {
      id = R.id.auto_unlock;
      AppCompatCheckBox autoUnlock = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (autoUnlock == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_button;
      AppCompatTextView bulkUnlockButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockButton == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_week_discount;
      AppCompatTextView bulkUnlockWeekDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockWeekDiscount == null) {
        break missingId;
      }

      id = R.id.bulk_unlock_week_vip_button;
      AppCompatTextView bulkUnlockWeekVipButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bulkUnlockWeekVipButton == null) {
        break missingId;
      }

      id = R.id.payment_balance_header_view;
      View paymentBalanceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBalanceHeaderView == null) {
        break missingId;
      }
      // Runs only after the header view is found; any failure inside the nested bind comes from
      // that method, not from the missing-id path here.
      PaymentBalanceHeaderBinding paymentBalanceHeader = PaymentBalanceHeaderBinding.bind(paymentBalanceHeaderView);

      id = R.id.payment_bg;
      View paymentBg = ViewBindings.findChildViewById(rootView, id);
      if (paymentBg == null) {
        break missingId;
      }

      id = R.id.unlock_balance_mark;
      TailorView unlockBalanceMark = (TailorView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBalanceMark == null) {
        break missingId;
      }

      id = R.id.unlock_balance_mark1;
      TailorView unlockBalanceMark1 = (TailorView) ViewBindings.findChildViewById(rootView, id);
      if (unlockBalanceMark1 == null) {
        break missingId;
      }

      id = R.id.unlock_list;
      RecyclerView unlockList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (unlockList == null) {
        break missingId;
      }

      id = R.id.unlock_page_state;
      StatusLayout unlockPageState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlockPageState == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed, so a
      // root of another class fails at this point.
      return new ChapterUnlockBinding((ConstraintLayout) rootView, autoUnlock, bulkUnlockButton,
          bulkUnlockWeekDiscount, bulkUnlockWeekVipButton, paymentBalanceHeader, paymentBg,
          unlockBalanceMark, unlockBalanceMark1, unlockList, unlockPageState);
    }
    // getResourceName gives the full package:type/entry name of the failed id; a missing
    // unlock_list, for example, yields a message ending in id/unlock_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
