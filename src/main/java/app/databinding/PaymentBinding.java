/*
 * Binds the payment screen: an auto-unlock check box, a nested balance header binding, several
 * TailorView marks, weekly subscription texts, a product RecyclerView, a StatusLayout for page
 * state and a purchase button. bind resolves fourteen ids under the root in a fixed order and
 * throws a NullPointerException naming the first one not found, so no partly filled binding is
 * returned. The header view is handed to PaymentBalanceHeaderBinding.bind as soon as it is found,
 * before the later lookups run. The weekly description and discount texts are each stored under
 * two field names that refer to the same view.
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

import androidx.viewbinding.ViewBinding;

public final class PaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox autoUnlock;

    /**
     * Built from the payment_balance_header_view child and not a view of its own. That child's
     * contents are reached through this nested binding.
     */
    @NonNull
    public final PaymentBalanceHeaderBinding balanceHeader;

    @NonNull
    public final TailorView balanceMark;

    @NonNull
    public final TailorView balanceMark1;

    /**
     * Stored as plain View, so any view class under payment_bg passes the lookup.
     */
    @NonNull
    public final View paymentBg;

    @NonNull
    public final TailorView bottomMark;

    @NonNull
    public final TailorView bottomMark2;

    @NonNull
    public final TailorView bottomMark3;

    @NonNull
    public final AppCompatTextView subscriptionWeekDes;

    @NonNull
    public final AppCompatTextView weekDiscount;

    /** subscriptionWeekDes and weekDiscount, under the names the product selection reads. */
    public final AppCompatTextView paymentSubscriptionWeekDes;

    public final AppCompatTextView paymentWeekDiscount;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final StatusLayout productPageState;

    @NonNull
    public final AppCompatTextView startPurchase;

    public PaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox autoUnlock,
            @NonNull PaymentBalanceHeaderBinding balanceHeader, @NonNull TailorView balanceMark,
            @NonNull TailorView balanceMark1, @NonNull View paymentBg,
            @NonNull TailorView bottomMark, @NonNull TailorView bottomMark2,
            @NonNull TailorView bottomMark3, @NonNull AppCompatTextView subscriptionWeekDes,
            @NonNull AppCompatTextView weekDiscount, @NonNull RecyclerView productList,
            @NonNull StatusLayout productPageState, @NonNull AppCompatTextView startPurchase) {
        this.rootView = rootView;
        this.autoUnlock = autoUnlock;
        this.balanceHeader = balanceHeader;
        this.balanceMark = balanceMark;
        this.balanceMark1 = balanceMark1;
        this.paymentBg = paymentBg;
        this.bottomMark = bottomMark;
        this.bottomMark2 = bottomMark2;
        this.bottomMark3 = bottomMark3;
        this.subscriptionWeekDes = subscriptionWeekDes;
        this.weekDiscount = weekDiscount;
        // Same references as subscriptionWeekDes and weekDiscount, so either name reaches the one
        // view. These two fields carry no @NonNull, yet the constructor always sets them from the
        // @NonNull arguments.
        this.paymentSubscriptionWeekDes = subscriptionWeekDes;
        this.paymentWeekDiscount = weekDiscount;
        this.productList = productList;
        this.productPageState = productPageState;
        this.startPurchase = startPurchase;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.payment_auto_unlock;
            AppCompatCheckBox paymentAutoUnlock = ViewBindings.findChildViewById(rootView, id);
            if (paymentAutoUnlock == null) {
                break missingId;
            }

            id = R.id.payment_balance_header_view;
            // Looked up as plain View because here it is only checked for presence. The nested
            // binding then receives it as its root.
            View paymentBalanceHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (paymentBalanceHeaderView == null) {
                break missingId;
            }
            // Runs between the header lookup and payment_balance_mark. So anything it throws for a
            // malformed header surfaces before the remaining ids are checked.
            PaymentBalanceHeaderBinding balanceHeader = PaymentBalanceHeaderBinding.bind(paymentBalanceHeaderView);

            id = R.id.payment_balance_mark;
            TailorView paymentBalanceMark = ViewBindings.findChildViewById(rootView, id);
            if (paymentBalanceMark == null) {
                break missingId;
            }

            id = R.id.payment_balance_mark1;
            TailorView paymentBalanceMark1 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBalanceMark1 == null) {
                break missingId;
            }

            id = R.id.payment_bg;
            View paymentBg = ViewBindings.findChildViewById(rootView, id);
            if (paymentBg == null) {
                break missingId;
            }

            id = R.id.payment_bottom_mark;
            TailorView paymentBottomMark = ViewBindings.findChildViewById(rootView, id);
            if (paymentBottomMark == null) {
                break missingId;
            }

            id = R.id.payment_bottom_mark2;
            TailorView paymentBottomMark2 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBottomMark2 == null) {
                break missingId;
            }

            id = R.id.payment_bottom_mark3;
            TailorView paymentBottomMark3 = ViewBindings.findChildViewById(rootView, id);
            if (paymentBottomMark3 == null) {
                break missingId;
            }

            id = R.id.payment_bottom_view;
            // payment_bottom_view must exist and be a ConstraintLayout, but it is not passed to
            // the constructor and has no field.
            ConstraintLayout paymentBottomView = ViewBindings.findChildViewById(rootView, id);
            if (paymentBottomView == null) {
                break missingId;
            }

            // Example of order: if payment_week_discount and start_purchase are both missing, the
            // exception names payment_week_discount, the earlier of the two.
            id = R.id.payment_subscription_week_des;
            AppCompatTextView paymentSubscriptionWeekDes = ViewBindings.findChildViewById(rootView, id);
            if (paymentSubscriptionWeekDes == null) {
                break missingId;
            }

            id = R.id.payment_week_discount;
            AppCompatTextView paymentWeekDiscount = ViewBindings.findChildViewById(rootView, id);
            if (paymentWeekDiscount == null) {
                break missingId;
            }

            id = R.id.product_list;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = R.id.product_page_state;
            StatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
            if (productPageState == null) {
                break missingId;
            }

            id = R.id.start_purchase;
            AppCompatTextView startPurchase = ViewBindings.findChildViewById(rootView, id);
            if (startPurchase == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. The two weekly text views fill
            // the subscriptionWeekDes and weekDiscount parameters, which the constructor also
            // copies into the alias fields.
            return new PaymentBinding((ConstraintLayout) rootView, paymentAutoUnlock, balanceHeader, paymentBalanceMark, paymentBalanceMark1, paymentBg, paymentBottomMark, paymentBottomMark2, paymentBottomMark3, paymentSubscriptionWeekDes, paymentWeekDiscount, productList, productPageState, startPurchase);
        }
        // Reached only through a break. id still holds the constant set just before the failing
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
