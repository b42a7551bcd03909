package group.deny.platform_api.payment;

import payment.ConsumeResult;
import payment.PaymentClient;
import payment.PurchaseInfo;
import payment.PurchaseResult;

import billing.OrderResult;
import billing.PaymentEvent;
import paymenterror.PaymentError;

import java.util.List;

/**
 * 支付事件监听
 *
 * The screens name these events differently (the store, the quick-pay dialog, the VIP page, the
 * reader and the main screen each override their own names), so every event has a default that
 * hands it on to its other name: a screen overrides the one it uses and still hears the client.
 */
public interface PaymentListener {

    /**
     * 商品列表加载完成
     */
    default void onProductsLoaded(List<?> product) {
    }

    /**
     * 支付结果回调
     * @param result 支付结果
     */
    default void onPaymentResult(PurchaseResult result) {
        onPurchaseResult(result);
    }


    /**
     * 查询到交易的东西
     */
    default void onPurchasesLoaded(List<PurchaseInfo> purchase) {
        onRestoreSkus(purchase);
    }

    /**
     * 支付取消
     */
    default void onPaymentCancelled() {
    }

    /**
     * 支付失败
     * @param result 消耗订单失败
     */
    default void onPaymentFailure(ConsumeResult result) {
        onConsumeResult(result);
    }

    /**
     * 创建支付订单
     * @param orderInfo 订单信息
     */
    default void onOrderCreated(OrderResult orderInfo) {
    }

    /** A purchase flow ended (the store's purchases-updated callback). */
    default void onPurchaseUpdate(PurchaseResult result) {
        onPaymentResult(result);
    }

    /** The store reported purchases, but none that needs completing. */
    default void onPurchaseSkipped() {
    }

    default void onPurchaseResult(PurchaseResult result) {
    }

    /** Consumable purchases the store still holds. */
    default void onRestoreSkus(List<PurchaseInfo> restoreSkus) {
        onRestorePurchases(restoreSkus);
    }

    default void onRestorePurchases(List<PurchaseInfo> restoreSkus) {
    }

    /** Subscriptions the store still holds. */
    default void onRestoreSubs(List<PurchaseInfo> restoreSubsSkus) {
        onRestoreSubscriptions(restoreSubsSkus);
    }

    default void onRestoreSubscriptions(List<PurchaseInfo> restoreSubsSkus) {
    }

    default void onConsumeResult(ConsumeResult result) {
    }

    default void onPaymentError(PaymentError error) {
    }

    default void onSubscriptionUpdateSuccess() {
    }

    default void onClientReady(PaymentClient client) {
    }

    default void onPaymentEvent(PaymentEvent event) {
    }

    default void onProductDetails(billing.SkuDetailsInfo details) {
    }

    default void onBillingState(billingstate.BillingState state) {
    }

    default void onBillingDisconnected() {
    }
}
