/*
 * Shows a non-cancelable recharge offer comparing original and new coin and voucher amounts, with
 * a pay button that opens the payment dialog through ActionButtonClickListener index 3. The title
 * and description come from the action detail, and the offer numbers come from the charge info in
 * the retainPayment value. Either source may be absent, and then its views keep their layout
 * defaults. While the view exists, a PayResultReceiver is registered with LocalBroadcastManager
 * for the pay result action, and onResume checks the pendingDismiss flag.
 */
package operation.dialog.lib.view.actiondialog;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


import app.framework.common.ui.reader_group.WelvaNoHelpers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.book.db.UiTextUtils;

import app.util.ModelMappersKt;

import com.velnolor.app.view.actiondialog.TypedClickListener;

import dialogbinding.DialogRechargeBinding;

import operation.dialog.lib.DialogUtils;
import operation.dialog.lib.LayoutRes;
import operation.dialog.lib.StringRes;
import operation.dialog.lib.StyleRes;
import operation.dialog.lib.model.DialogDataModel;
import operation.dialog.lib.model.RetainChargeInfoModel;
import operation.dialog.lib.model.RetainPaymentModel;

import androidx.viewbinding.ViewBinding;

/**
 * 充值弹窗。
 *
 */
public final class RetainPaymentDialog extends AbsDialog<DialogRechargeBinding> {

    public static final int requestCode;

    /**
     * Read in onResume; while it is false, resuming leaves the dialog as it is.
     */
    public boolean pendingDismiss;

    /**
     * Built with this dialog and registered only between onViewCreated and onDestroyView.
     */
    public final PayResultReceiver payResultReceiver = new PayResultReceiver(this);

    static {
        requestCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), StyleRes.DefaultDialog);
        // Neither a back press nor an outside tap closes this dialog; only the close button or
        // code that calls dismiss can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void initData() {
        DialogDataModel dialogDataModel2 = getActionDetail();
        if (dialogDataModel2 != null) {
            ModelMappersKt.requireNotNullValue(this.binding);
            ((DialogRechargeBinding) this.binding).title.setText(dialogDataModel2.getTitle());
            // Empty content hides the description (8 is GONE); non-empty content is set and shown
            // (0 is VISIBLE).
            if (dialogDataModel2.getContent().length() == 0) {
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).desc.setVisibility(8);
            } else {
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).desc.setText(dialogDataModel2.getContent());
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).desc.setVisibility(0);
            }
        }
        RetainPaymentModel retainPaymentModel = (RetainPaymentModel) this.retainPayment.getValue();
        if (retainPaymentModel != null) {
            RetainChargeInfoModel retainChargeInfoModel = retainPaymentModel.getRetainChargeInfoModel();
            if (retainChargeInfoModel != null) {
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).coinOld.setText(String.valueOf(retainChargeInfoModel.getOriginalCoin()));
                ModelMappersKt.requireNotNullValue(this.binding);
                // Voucher amounts get a leading plus sign from the "+%d" pattern, so an
                // originalPremium of 50 becomes "+50".
                String str = WelvaNoHelpers.formatString(new Object[]{retainChargeInfoModel.getOriginalPremium()}, 1, "+%d", "format(...)");
                ((DialogRechargeBinding) this.binding).vouchersOld.setText(str);
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).coinNew.setText(String.valueOf(retainChargeInfoModel.getCoinNum()));
                String str2 = WelvaNoHelpers.formatString(new Object[]{retainChargeInfoModel.getPremiumNum()}, 1, "+%d", "format(...)");
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).vouchersNew.setText(str2);
                // priceValue is divided by 100 before formatting for the currency code, so 499 is
                // shown as 4.99 inside the pay button text.
                String price = UiTextUtils.formatPrice(((float) retainChargeInfoModel.getPriceValue()) / 100.0f, retainChargeInfoModel.getCurrencyCode());
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).btn.setText(requireContext().getString(StringRes.dialog_confirm_and_pay, price));
            }
        }
    }

    @Override
    public final void initView() {
        // The pay button gets a listener only when charge info exists; otherwise tapping it does
        // nothing.
        RetainPaymentModel retainPaymentModel = (RetainPaymentModel) this.retainPayment.getValue();
        if (retainPaymentModel != null) {
            RetainChargeInfoModel retainChargeInfoModel = retainPaymentModel.getRetainChargeInfoModel();
            if (retainChargeInfoModel != null) {
                ModelMappersKt.requireNotNullValue(this.binding);
                ((DialogRechargeBinding) this.binding).btn.setOnClickListener(new ActionButtonClickListener(this, retainChargeInfoModel, 3));
            }
        }
        ModelMappersKt.requireNotNullValue(this.binding);
        DialogRechargeBinding buttonClickBinding = (DialogRechargeBinding) this.binding;
        TypedClickListener typedClickListener = new TypedClickListener(this, 6);
        buttonClickBinding.close.setOnClickListener(typedClickListener);
    }

    @Override
    public final DialogRechargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ModelMappersKt.requireParameterNotNull(inflater, "inflater");
        DialogRechargeBinding inflate = DialogRechargeBinding.bind(inflater.inflate(LayoutRes.dialog_4, container, false));
        ModelMappersKt.requireNotNullNamed(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, StyleRes.Dialog_FullScreen);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so the receiver does not outlive the
        // view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.payResultReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is false, resume does nothing beyond the superclass call.
        if (this.pendingDismiss) {
            DialogDataModel dialogDataModel = getActionDetail();
            if (dialogDataModel != null) {
                String dialogId = (String) dialogDataModel.getExtraData().get("id");
                if (dialogId != null) {
                    int state = DialogUtils.state;
                    // The conversion is reported with source code "4" and a true result flag, and
                    // only when the action detail carries an "id".
                    DialogUtils.trackEvent(DialogUtils.buildConversionParams(dialogId, "4", true, dialogDataModel.getActionType()));
                    throw null;
                }
            }
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(48);
                // Width is 82.4% of the screen, so a 1080-pixel-wide screen gives (int) 889.92 =
                // 889, with wrap-content height.
                DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setLayout((int) (((float) displayMetrics.widthPixels) * 0.824f), -2);
                    }
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                ModelMappersKt.requireNotNullNamed(attributes, "getAttributes(...)");
                // A vertical margin of 0.2 keeps the top-anchored window a fifth of the screen
                // height below the top.
                attributes.verticalMargin = 0.2f;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ModelMappersKt.requireParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Registered once the view exists, so pay result broadcasts are received only while the
        // dialog's view is alive.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.payResultReceiver, new IntentFilter("elritix.intent.action.PAY_RESULT"));
    }
}
