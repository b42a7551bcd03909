/*
 * Opens a payment screen on the main thread from the product description the page sent through
 * launchPurchase. run reads each product field through WebJsonHelper.getStringOrEmpty and records
 * the page's function id against the sku in the web fragment's extraHeaders. It then shows a
 * DirectPaymentFragment when sku and channel suffice, and a PaymentDialogFragment otherwise,
 * either one on the web fragment's child fragment manager.
 */
package app.webbridge;

import androidx.core.os.BundleKt;

import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.velnolor.app.ui.payment.dialog.DirectPaymentFragment;
import com.velnolor.app.ui.payment.dialog.PaymentDialogFragment;
import com.velnolor.app.ui.web.ExternalWebFragment;
import com.velnolor.app.ui.web.WebJsonHelper;

import kotlin.Pair;

import org.json.JSONObject;

import app.util.ModelMappersKt;

public final class PurchaseTask implements Runnable {
    public final JsBridge bridge;
    public final JSONObject product;
    public final String functionId;

    public PurchaseTask(JsBridge bridge, JSONObject product, boolean isExternal, String functionId) {
        this.bridge = bridge;
        this.product = product;
        this.functionId = functionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JsBridge jsBridge = this.bridge;
        ModelMappersKt.requireParameterNotNull(jsBridge, "this$0");
        JSONObject jsonObject = this.product;
        ModelMappersKt.requireParameterNotNull(jsonObject, "$object");
        String functionId = this.functionId;
        ModelMappersKt.requireParameterNotNull(functionId, "$functionId");
        WebJsonHelper webJsonHelper = jsBridge.host;
        ModelMappersKt.requireNotNullValue(webJsonHelper);
        jsonObject.toString();
        String skuId = WebJsonHelper.getStringOrEmpty("skuId", jsonObject);
        String channelCode = WebJsonHelper.getStringOrEmpty("channelCode", jsonObject);
        String paymentType = WebJsonHelper.getStringOrEmpty("paymentType", jsonObject);
        String orderType = WebJsonHelper.getStringOrEmpty("type", jsonObject);
        if (orderType.length() == 0) {
            // No type: the payment dialogs' default order type.
            orderType = "1";
        }
        String price = WebJsonHelper.getStringOrEmpty("price", jsonObject);
        String currency = WebJsonHelper.getStringOrEmpty("currency", jsonObject);
        String eventId = WebJsonHelper.getStringOrEmpty("eventId", jsonObject);
        String eventType = WebJsonHelper.getStringOrEmpty("eventType", jsonObject);
        String bookId = WebJsonHelper.getStringOrEmpty("book_id", jsonObject);
        String countryCode = WebJsonHelper.getStringOrEmpty("countryCode", jsonObject);
        int functionIdLength = functionId.length();
        ExternalWebFragment externalWebFragment = webJsonHelper.fragment;
        // The function id is recorded only when it is non-empty, keyed by skuId.
        if (functionIdLength > 0) {
            externalWebFragment.extraHeaders.put(skuId, functionId);
        }
        // payermax needs a payment type to be paid directly
        boolean direct = skuId.length() > 0 && channelCode.length() > 0 && (!ModelMappersKt.equalsNullSafe(channelCode, "payermax") || paymentType.length() > 0);
        // For example, skuId "s1" with any other channel goes direct even without a payment type,
        // while the channel singled out above with an empty paymentType falls to the dialog; an
        // empty skuId or channelCode always uses the dialog.
        if (direct) {
            int directFlag = DirectPaymentFragment.defaultFlag;
            Pair[] arguments = new Pair[11];
            // source is left null on the direct path, while source_page carries the same "h5" tag
            // the login and uri paths send.
            arguments[0] = new Pair("source", null);
            arguments[1] = new Pair("sku_id", skuId);
            arguments[2] = new Pair("payment_channel", channelCode);
            arguments[3] = new Pair("payment_type", paymentType);
            // Integer.parseInt needs a numeric type string; a value like "vip" throws
            // NumberFormatException on the main thread, while a missing type has already become
            // "1".
            arguments[4] = new Pair("order_type", Integer.valueOf(Integer.parseInt(orderType)));
            arguments[5] = new Pair("price", price);
            arguments[6] = new Pair("currency_code", currency);
            arguments[7] = new Pair("source_page", "h5");
            arguments[8] = new Pair("event_id", eventId);
            arguments[9] = new Pair("event_type", eventType);
            arguments[10] = new Pair("country_code", countryCode);
            DirectPaymentFragment directPaymentFragment = new DirectPaymentFragment();
            directPaymentFragment.setArguments(BundleKt.bundleOf(arguments));
            directPaymentFragment.show(externalWebFragment.getChildFragmentManager(), "DirectPaymentFragment");
            return;
        }
        int dialogFlag = PaymentDialogFragment.defaultFlag;
        // The dialog path passes bookId, which the direct path does not, and leaves countryCode
        // out.
        PaymentDialogFragment paymentDialogFragment = EmailLoginCompanion.newPaymentDialog$default(skuId, bookId, channelCode, paymentType, Integer.parseInt(orderType), price, currency, "h5", eventId, eventType, 3072);
        paymentDialogFragment.show(externalWebFragment.getChildFragmentManager(), "PaymentDialogFragment");
    }
}
