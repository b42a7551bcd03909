/*
 * Shows a dialog placed near the top of the screen that can't be cancelled by back or outside
 * touches, offering a retention payment: an image, a title, an optional description and a pay
 * button labelled with a formatted price. initData fills the views from getActionDetail and from
 * the retain payment model. initView attaches the pay listener only when charge info exists, and
 * always attaches the close listener. From onViewCreated to onDestroyView a local broadcast
 * receiver listens for payment results. Whenever the fragment resumes with pendingRefresh set, the
 * dialog dismisses itself.
 */
package operation.dialog.lib.view.actiondialog;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.velnolor.app.view.actiondialog.TypedClickListener;

import dialogbinding.DialogCloseBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import operation.dialog.lib.DrawableRes;
import operation.dialog.lib.LayoutRes;
import operation.dialog.lib.StringRes;
import operation.dialog.lib.StyleRes;
import operation.dialog.lib.model.DialogDataModel;
import operation.dialog.lib.model.RetainChargeInfoModel;
import operation.dialog.lib.model.RetainPaymentModel;

import app.book.db.UiTextUtils;

public final class RetainPaymentDialog2 extends AbsDialog<DialogCloseBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * This dialog is passed to the receiver, which is registered in onViewCreated and unregistered
     * in onDestroyView.
     */
    public final PayResultReceiver payResultReceiver = new PayResultReceiver(this);
    /**
     * This class only reads the flag; when it is true, onResume dismisses the dialog.
     */
    public boolean pendingRefresh;
    /** AbsDialog's retainDetail through its lazy, as initData and initView read it. */
    public final kotlin.Lazy retainDetail = this.retainPayment;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext(), StyleRes.DefaultDialog);
        // Neither back nor an outside touch closes it, so it ends through its buttons or through
        // the dismissal in onResume.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void initData() {
        DialogDataModel actionDetail = getActionDetail();
        if (actionDetail != null) {
            RequestBuilder requestBuilder = Glide.with(requireContext()).load(actionDetail.getImage()).apply(((RequestOptions) new RequestOptions().placeholder(DrawableRes.place_holder_cover)).error(DrawableRes.default_cover)).transition(DrawableTransitionOptions.withCrossFade());
            androidx.viewbinding.ViewBinding viewBinding = this.binding;
            requestBuilder.into(((DialogCloseBinding) viewBinding).image);
            androidx.viewbinding.ViewBinding viewBinding2 = this.binding;
            ((DialogCloseBinding) viewBinding2).title.setText(actionDetail.getTitle());
            // Empty content hides the description entirely (8 is GONE). Otherwise the text is set
            // and the view made visible (0 is VISIBLE), so both states are set explicitly.
            if (actionDetail.getContent().length() == 0) {
                androidx.viewbinding.ViewBinding viewBinding3 = this.binding;
                ((DialogCloseBinding) viewBinding3).desc.setVisibility(8);
            } else {
                androidx.viewbinding.ViewBinding viewBinding4 = this.binding;
                ((DialogCloseBinding) viewBinding4).desc.setText(actionDetail.getContent());
                androidx.viewbinding.ViewBinding viewBinding5 = this.binding;
                ((DialogCloseBinding) viewBinding5).desc.setVisibility(0);
            }
        }
        RetainPaymentModel retainPaymentModel = (RetainPaymentModel) retainDetail.getValue();
        // Either the model or its charge info may be null; in that case the button keeps whatever
        // text the layout gives it.
        RetainChargeInfoModel retainChargeInfoModel = retainPaymentModel != null ? retainPaymentModel.getRetainChargeInfoModel() : null;
        if (retainChargeInfoModel != null) {
            // Price values are stored in cents.
            String formatPrice = UiTextUtils.formatPrice(retainChargeInfoModel.getPriceValue() / 100.0f, retainChargeInfoModel.getCurrencyCode());
            // For example, a price value of 499 becomes 4.99f and is then formatted with the
            // charge's currency code.
            androidx.viewbinding.ViewBinding viewBinding6 = this.binding;
            ((DialogCloseBinding) viewBinding6).btn.setText(requireContext().getString(StringRes.dialog_confirm_and_pay, formatPrice));
        }
    }

    @Override
    public final void initView() {
        RetainPaymentModel retainPaymentModel = (RetainPaymentModel) retainDetail.getValue();
        RetainChargeInfoModel retainChargeInfoModel = retainPaymentModel != null ? retainPaymentModel.getRetainChargeInfoModel() : null;
        // This is the same null chain as in initData, so without charge info the pay button gets
        // no click listener here.
        if (retainChargeInfoModel != null) {
            androidx.viewbinding.ViewBinding viewBinding = this.binding;
            ((DialogCloseBinding) viewBinding).btn.setOnClickListener(new ActionButtonClickListener(this, retainChargeInfoModel, 4));
        }
        // The close button is wired whatever the payment model holds.
        androidx.viewbinding.ViewBinding viewBinding2 = this.binding;
        ((DialogCloseBinding) viewBinding2).close.setOnClickListener(new TypedClickListener(this, 7));
    }

    @Override
    public final DialogCloseBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        DialogCloseBinding bind = DialogCloseBinding.bind(layoutInflater.inflate(LayoutRes.dialog_2, viewGroup, false));
        return bind;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, StyleRes.Dialog_FullScreen);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onViewCreated, so each created view registers the
        // receiver once and unregisters it when the view goes.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.payResultReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so a pendingRefresh flag set while the fragment was
        // paused takes effect when it comes back to the foreground.
        if (this.pendingRefresh) {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        WindowManager.LayoutParams attributes;
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // 48 is Gravity.TOP; the width matches the parent and the height wraps the content. A
            // verticalMargin of 0.25f pushes the window down by a quarter of the container's
            // height.
            window.setGravity(48);
            window.setLayout(-1, -2);
            attributes = window.getAttributes();
            attributes.verticalMargin = 0.25f;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listen for payment result broadcasts while the view exists.
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext());
        // Only broadcasts with exactly this action, sent through LocalBroadcastManager in the same
        // process, reach the receiver.
        IntentFilter intentFilter = new IntentFilter("elritix.intent.action.PAY_RESULT");
        broadcastManager.registerReceiver(this.payResultReceiver, intentFilter);
    }
}
