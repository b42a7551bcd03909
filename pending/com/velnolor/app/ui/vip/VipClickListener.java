/*
 * Handles taps on the VIP screen, with the action number passed to the constructor choosing the
 * behavior: 0 hides the status view and reruns the view model's payment-client setup, 1 finishes
 * the host activity, and any other value runs the purchase flow. That flow reads and writes shared
 * VipFragment fields such as purchasing, trackingSource and product, and passes a chain of checks
 * where each failure shows an alert and clears purchasing. When all checks pass it shows the
 * loading dialog, starts the purchase or order, and reports the attempt to SensorsAnalytics.
 */
package com.velnolor.app.ui.vip;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import payment.SkuItem;

import com.velnolor.app.R;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.velnolor.app.ui.payment.LoadingDialog;

import group.deny.app.analytics.SensorsAnalytics;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.model.UserVipRecharge;

import paymentclient.PaymentChannel;

import playservices.PlayServicesAvailability;
import playservices.PlayServicesVersion;

import app.ui.layout.StatusLayoutController;

import vipmodel.VipPage;
import vipmodel.VipProductItem;
import vipmodel.VipStatus;

// Click listener for VipFragment; the action selects retry, close or purchase.
public final class VipClickListener implements View.OnClickListener {
    /**
     * The screen whose fields and view model every branch reads and changes; each listener
     * instance stays tied to one fragment.
     */
    public final VipFragment fragment;
    /**
     * Fixed at construction: 0 and 1 pick the retry and close branches, and every other value,
     * including negatives, falls to the purchase branch.
     */
    public final int action;

    public VipClickListener(VipFragment vipFragment, int action) {
        this.action = action;
        this.fragment = vipFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VipFragment vipFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    // The state helper is read directly, and while it is null the code throws
                    // UninitializedPropertyAccessException, so the retry branch must only run
                    // after the fragment has set it up; the throw also skips click tracking.
                    StatusLayoutController stateHelper = vipFragment.stateHelper;
                    if (stateHelper == null) {
                        throw new UninitializedPropertyAccessException(
                                "lateinit property _stateHelper has not been initialized");
                    }
                    stateHelper.hideStatus();
                    VipSubsViewModel viewModel = vipFragment.getViewModel();
                    // All subscriptions held by the view model are disposed before
                    // initPaymentClient is called, which ends the earlier ready subscription and
                    // any pending order or verification request.
                    viewModel.disposables.dispose();
                    viewModel.initPaymentClient();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    vipFragment.requireActivity().finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    // purchasing blocks a second tap while a purchase is under way; it is set true
                    // below, the alert branches clear it, and the launch and order paths here
                    // leave it true.
                    if (!vipFragment.purchasing) {
                        // Both the selected offer and the loaded page must be present; if either
                        // is null the tap does nothing beyond click tracking.
                        VipProductItem vipProductItem = vipFragment.selectedOffer;
                        if (vipProductItem != null) {
                            VipPage vipPage = vipFragment.vipPage;
                            if (vipPage != null) {
                                vipFragment.purchasing = true;
                                SkuItem skuItem = vipProductItem.sku;
                                String currency;
                                // A missing sku or sku currency is stored as an empty string, so
                                // this branch never leaves trackingSource null.
                                if (skuItem == null || (currency = skuItem.currency) == null) {
                                    currency = "";
                                }
                                vipFragment.trackingSource = currency;
                                UserVipRecharge userVipRecharge = vipProductItem.recharge;
                                vipFragment.product = userVipRecharge;
                                // Any result other than 0 from the availability check counts as
                                // unavailable and stops the purchase with an alert.
                                if (PlayServicesAvailability.INSTANCE.checkAvailability(vipFragment.requireContext(),
                                        PlayServicesVersion.VERSION_CODE) != 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(vipFragment.requireContext());
                                    builder.b(R.string.vip_payment_not_support_google_play);
                                    builder.c(vipFragment.getString(R.string.vip_dialog_button_confirm), null);
                                    builder.d(R.string.tips);
                                    builder.a().show();
                                    vipFragment.purchasing = false;
                                } else {
                                    VipStatus status = vipPage.status;
                                    // An active subscription whose platform is exactly "ios"
                                    // blocks buying here; Objects.equals keeps a null platform
                                    // from throwing and treats it as not ios.
                                    if (status.subscribed && Objects.equals(status.platform, "ios")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(vipFragment.requireContext());
                                        builder.b(R.string.vip_subs_on_ios_tips);
                                        builder.c(vipFragment.getString(R.string.vip_dialog_button_confirm), null);
                                        builder.d(R.string.tips);
                                        builder.a().show();
                                        vipFragment.purchasing = false;
                                    } else {
                                        // purchaseTokens drives the account checks: with ["a"] and
                                        // currency "b" the different-account alert shows, and with
                                        // an empty list while subscribed the different Google Play
                                        // account alert shows.
                                        ArrayList list = vipFragment.purchaseTokens;
                                        if (!list.isEmpty() && !CollectionsKt.contains(list, vipFragment.currency)) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(vipFragment.requireContext());
                                            builder.b(R.string.vip_dialog_text_different_account);
                                            builder.c(vipFragment.getString(R.string.vip_dialog_button_confirm), null);
                                            builder.d(R.string.tips);
                                            builder.a().show();
                                            vipFragment.purchasing = false;
                                        } else {
                                            boolean subscribed = status.subscribed;
                                            if (subscribed && list.isEmpty()) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(vipFragment.requireContext());
                                                builder.b(R.string.vip_dialog_text_different_google_play_account);
                                                builder.c(vipFragment.getString(R.string.vip_dialog_button_confirm), null);
                                                builder.d(R.string.tips);
                                                builder.a().show();
                                                vipFragment.purchasing = false;
                                            } else if (!subscribed || !Objects.equals(userVipRecharge.productId, vipFragment.price)) {
                                                LoadingDialog loadingDialog = vipFragment.getLoadingDialog();
                                                String string = vipFragment.getString(R.string.dialog_text_purchasing);
                                                loadingDialog.message = string;
                                                vipFragment.getLoadingDialog().show();
                                                // When purchaseTokens contains vipFragment.currency,
                                                // the purchase launches directly on the channel for
                                                // currentPlatform from the fragment's paymentClients
                                                // map, and a missing channel skips the launch
                                                // without error; otherwise an order is created first
                                                // through the view model.
                                                if (CollectionsKt.contains(list, vipFragment.currency)) {
                                                    Map value = (Map) vipFragment.paymentClients.getValue();
                                                    String currentPlatform = vipFragment.currentPlatform;
                                                    if (currentPlatform == null) {
                                                        throw new UninitializedPropertyAccessException(
                                                                "lateinit property _currPlatform has not been initialized");
                                                    }
                                                    PaymentChannel paymentChannel = (PaymentChannel) value.get(currentPlatform);
                                                    if (paymentChannel != null) {
                                                        FragmentActivity requireActivity = vipFragment.requireActivity();
                                                        PaymentChannel.launchPurchase(paymentChannel, requireActivity, vipFragment.price,
                                                                vipFragment.currency, null, userVipRecharge.productId, 104);
                                                    }
                                                } else {
                                                    VipSubsViewModel viewModel = vipFragment.getViewModel();
                                                    String productId = userVipRecharge.productId;
                                                    String currentPlatform = vipFragment.currentPlatform;
                                                    if (currentPlatform == null) {
                                                        throw new UninitializedPropertyAccessException(
                                                                "lateinit property _currPlatform has not been initialized");
                                                    }
                                                    io.reactivex.Single orderSingle =
                                                            com.bumptech.glide.c_2.o(viewModel.purchaseRepository,
                                                                    productId, currentPlatform, 6, null, null, null, null, 240);
                                                    VipSubsViewModel$createOrder$disposable$1 createOrderMapper =
                                                            VipSubsViewModel$createOrder$disposable$1.INSTANCE;
                                                    io.reactivex.Single mappedSingle =
                                                            orderSingle.map(new FunctionAdapter(createOrderMapper, 2));
                                                    // onErrorReturn with AnalyticsCallbacks(17) turns a
                                                    // failed request into an emitted value, so the
                                                    // subscribe below, which has no error handler, still
                                                    // gets a success and passes it to
                                                    // VipSubsViewModel$createOrder$disposable$3.
                                                    Single completable = mappedSingle.onErrorReturn(new AnalyticsCallbacks(17));
                                                    Disposable disposable = completable.doOnSuccess(new VipCallbackConsumer(9, new VipSubsViewModel$createOrder$disposable$3(viewModel))).subscribe();
                                                    // Keeping the disposable in the view model's
                                                    // disposables lets onCleared, or a later retry tap,
                                                    // cancel the pending order.
                                                    viewModel.disposables.add(disposable);
                                                }
                                                UserVipRecharge product = vipFragment.product;
                                                if (product != null) {
                                                    // Only a period of exactly "12" maps to 365 days;
                                                    // every other value, including null, maps to 7, so
                                                    // "1" and "3" both give 7.
                                                    int days = Objects.equals(product.period, "12") ? 365 : 7;
                                                    String sourcePage = (String) vipFragment.sourcePage.getValue();
                                                    String price = product.price;
                                                    // The price string is parsed twice with
                                                    // toFloatOrNull: "9.99" gives 9.99f for both the
                                                    // price and the paid amount, while an unparseable
                                                    // string such as "abc" gives 0.0f.
                                                    Float parsedPrice = StringsKt.toFloatOrNull(price);
                                                    float priceValue = parsedPrice != null ? parsedPrice.floatValue() : 0.0f;
                                                    Float discount = 0.0f;
                                                    Float parsedPaidPrice = StringsKt.toFloatOrNull(price);
                                                    // The event is sent with an empty second argument
                                                    // and a discount of 0.0f, so the paid amount always
                                                    // equals the parsed price.
                                                    SensorsAnalytics.trackInitSubscribe(sourcePage, "", priceValue, discount,
                                                            parsedPaidPrice != null ? parsedPaidPrice.floatValue() : 0.0f,
                                                            product.period, product.productId, days);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached by every purchase-branch path, including taps ignored because a
                    // purchase is running or no offer or page is loaded, so each such tap is still
                    // reported as a click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
