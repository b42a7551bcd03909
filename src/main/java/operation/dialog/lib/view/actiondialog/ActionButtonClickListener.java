/*
 * Routes a click from one of several operation dialogs to the handling for that dialog, chosen by
 * an integer index given at construction. The dialog and the payload are stored untyped and cast
 * in each branch, so the index, the dialog class and the payload class must be passed together as
 * a matching set. Each branch performs its action: handleAction, opening a deeplink, or opening
 * the payment dialog. When the dialog data has an "id" entry, it also reports a click through
 * DialogUtils with a source code specific to that branch. Most branches then forward the view to
 * Sensors Data click tracking.
 */
package operation.dialog.lib.view.actiondialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.LinkedHashSet;

import app.common.AppHelper;
import app.common.AppHelperKt;

import navigation.NavigatorRegistry;

import app.util.ModelMappersKt;

import operation.dialog.lib.DialogUtils;
import operation.dialog.lib.model.DialogDataModel;
import operation.dialog.lib.model.RetainChargeInfoModel;

/**
 * 操作按钮点击监听器。
 *
 * 第一各参数(Dialog)，第二各参数(Serializable)
 *
 */
public final class ActionButtonClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch: 0 is ActionDialog2 with a String, 1 is ActionDialog with a
     * DialogDataModel, 2 is BannerDialog with a DialogDataModel, 3 is RetainPaymentDialog with a
     * RetainChargeInfoModel, and any other value is RetainPaymentDialog2 with a
     * RetainChargeInfoModel.
     */
    public final int actionIndex;


    /**
     * Owning dialog; its runtime class must match actionIndex, or the cast in onClick throws
     * ClassCastException.
     */
    public final AbsDialog dialog;


    /**
     * Click payload, cast in each branch the same way as dialog.
     */
    public final Serializable data;

    public ActionButtonClickListener(AbsDialog dialog, Serializable data, int actionIndex) {
        this.actionIndex = actionIndex;
        this.dialog = dialog;
        this.data = data;
    }



    @Override
    public final void onClick(View view) {
        // Every branch returns. The default branch takes any index outside 0 to 3, so an index of
        // 7, for example, is handled as a RetainPaymentDialog2 click.
        switch (this.actionIndex) {
            case 0:
                // This branch passes a String payload on and, unlike the other branches, does no
                // click tracking here.
                DialogType2PrizeAction.handleClick((ActionDialog2) this.dialog, (String) this.data, view);
                return;
            case 1:
                ActionDialog actionDialog = (ActionDialog) this.dialog;
                DialogDataModel data = (DialogDataModel) this.data;
                int i = ActionDialog.ZERO;
                ModelMappersKt.requireParameterNotNull(actionDialog, "this$0");
                ModelMappersKt.requireParameterNotNull(data, "$data");
                // handleAction receives a deeplink action, the shared no-op action and a prize
                // action, each built from this data and dialog.
                actionDialog.handleAction(new DialogType1DeeplinkAction(actionDialog, data),
                        DialogType1NoOpAction.INSTANCE,
                        new DialogType1PrizeAction(data, actionDialog));
                String str2 = (String) data.getExtraData().get("id");
                // The click is reported only when extraData holds an "id"; source code "1"
                // identifies this dialog type.
                if (str2 != null) {
                    int state = DialogUtils.state;
                    DialogUtils.trackEvent(DialogUtils.buildClickParams(str2, "1", data.getActionType()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                BannerDialog type5 = (BannerDialog) this.dialog;
                DialogDataModel dialogDataModel = (DialogDataModel) this.data;
                int i1 = BannerDialog.requestCode;
                ModelMappersKt.requireParameterNotNull(type5, "this$0");
                ModelMappersKt.requireParameterNotNull(dialogDataModel, "$data");
                AppHelper linkHelper = AppHelper.INSTANCE;
                Context requireContext = type5.requireContext();
                ModelMappersKt.requireNotNullNamed(requireContext, "requireContext(...)");
                // openUrl reports whether the deeplink was opened. When it returns false, an
                // implicit navigation intent is started instead, with the DEFAULT category and a
                // URI whose authority is "navigator" and whose path is "login".
                if (!AppHelperKt.openUrl(linkHelper, requireContext, dialogDataModel.getDeeplink())) {
                    Context requireContext2 = type5.requireContext();
                    ModelMappersKt.requireNotNullNamed(requireContext2, "requireContext(...)");
                    Uri.Builder builder = new Uri.Builder();
                    LinkedHashSet linkedHashSet = NavigatorRegistry.entries;
                    Uri data2 = builder.scheme("").authority("navigator").path("login").build();
                    Intent intent2 = new Intent("elritix.intent.action.NAVIGATION", data2);
                    intent2.addCategory("android.intent.category.DEFAULT");
                    intent2.setPackage("");
                    requireContext2.startActivity(intent2);
                }
                String str22 = (String) dialogDataModel.getExtraData().get("id");
                if (str22 != null) {
                    int state = DialogUtils.state;
                    DialogUtils.trackEvent(DialogUtils.buildClickParams(str22, "3", dialogDataModel.getActionType()));
                }
                // The banner is dismissed after every click, whether or not the deeplink opened.
                type5.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                RetainPaymentDialog type6 = (RetainPaymentDialog) this.dialog;
                RetainChargeInfoModel retainChargeInfoModel = (RetainChargeInfoModel) this.data;
                int i3 = RetainPaymentDialog.requestCode;
                ModelMappersKt.requireParameterNotNull(type6, "this$0");
                ModelMappersKt.requireParameterNotNull(retainChargeInfoModel, "$chargeInfo");
                AppHelper appHelper = AppHelper.INSTANCE;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so this click must arrive while the dialog is shown.
                FragmentActivity requireActivity = type6.requireActivity();
                ModelMappersKt.requireNotNullNamed(requireActivity, "requireActivity(...)");
                String type = retainChargeInfoModel.getId();
                // The raw price value is passed as text without scaling, so a priceValue of 499
                // becomes "499", while RetainPaymentDialog divides the same value by 100 for
                // display.
                String price = String.valueOf(retainChargeInfoModel.getPriceValue());
                String currency = retainChargeInfoModel.getCurrencyCode();
                AppHelperKt.openPaymentDialog(appHelper, requireActivity, type, price, currency);
                // The click is attributed to the dialog's action detail, not to the charge info.
                // With no action detail or no "id", nothing is reported; source code "4" marks
                // this dialog type.
                DialogDataModel dialogDataModel2 = type6.getActionDetail();
                if (dialogDataModel2 != null) {
                    String dialogId = (String) dialogDataModel2.getExtraData().get("id");
                    if (dialogId != null) {
                        int state = DialogUtils.state;
                        DialogUtils.trackEvent(DialogUtils.buildClickParams(dialogId, "4", dialogDataModel2.getActionType()));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                RetainPaymentDialog2 type62 = (RetainPaymentDialog2) this.dialog;
                RetainChargeInfoModel retainChargeInfoModel2 = (RetainChargeInfoModel) this.data;
                int i4 = RetainPaymentDialog2.DEFAULT_VALUE;
                ModelMappersKt.requireParameterNotNull(type62, "this$0");
                ModelMappersKt.requireParameterNotNull(retainChargeInfoModel2, "$chargeInfo");
                AppHelper appHelper2 = AppHelper.INSTANCE;
                FragmentActivity requireActivity2 = type62.requireActivity();
                ModelMappersKt.requireNotNullNamed(requireActivity2, "requireActivity(...)");
                String type2 = retainChargeInfoModel2.getId();
                String price2 = String.valueOf(retainChargeInfoModel2.getPriceValue());
                String currency2 = retainChargeInfoModel2.getCurrencyCode();
                AppHelperKt.openPaymentDialog(appHelper2, requireActivity2, type2, price2, currency2);
                // Same flow as the RetainPaymentDialog branch, but reported with source code "2"
                // instead of "4".
                DialogDataModel dialogDataModel3 = type62.getActionDetail();
                if (dialogDataModel3 != null) {
                    String dialogId2 = (String) dialogDataModel3.getExtraData().get("id");
                    if (dialogId2 != null) {
                        int state = DialogUtils.state;
                        DialogUtils.trackEvent(DialogUtils.buildClickParams(dialogId2, "2", dialogDataModel3.getActionType()));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
