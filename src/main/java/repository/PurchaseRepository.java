/*
 * Declares the purchase flow: listing channels and products, creating an order, and completing
 * store purchases. The store purchases are Google Play one-time purchases, Google Play
 * subscriptions and Huawei purchases. Each remote call returns a raw Single whose value callers
 * cast.
 */
package repository;

import java.util.ArrayList;

import io.reactivex.Single;

/**
 * Orders, payment channels and store purchases; PurchaseDataRepository.
 */
public interface PurchaseRepository {
    Single completeGooglePlay(String packageName, String sku, String purchaseToken, String orderId, String developerPayload);

    Single completeGooglePlaySubscription(String packageName, String sku, String purchaseToken, String developerPayload);

    /**
     * Compared with completeGooglePlay, this takes one more argument, extraInfo, after the
     * developer payload.
     */
    Single completeHuaWei(String packageName, String sku, String purchaseToken, String orderId, String developerPayload, String extraInfo);

    /**
     * couponId and activityId are boxed Integers, so null may be passed when no coupon or activity
     * applies.
     */
    Single createOrder(String skuId, String channel, int quantity, String source, String paymentType, String countryCode, Integer couponId, Integer activityId);

    Single getPaymentChannelsPayList(int channelId, String source);

    Single getPaymentChannelsPayVipList(int channelId);

    Single getProductVipList(String channel);

    /**
     * The only synchronous member, returning a raw ArrayList directly rather than a Single.
     */
    ArrayList getPendingOrders();
}
