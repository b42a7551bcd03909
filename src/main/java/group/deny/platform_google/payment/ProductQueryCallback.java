/*
 * Receives the store's answer to a product details query and turns each SkuDetails into a SkuItem.
 * It resumes the waiting coroutine with that list, then stores each raw SkuDetails in the
 * processor's cache, keyed by its sku. A failed query resumes the coroutine with an empty list and
 * leaves the cache unchanged.
 */
package group.deny.platform_google.payment;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;


import payment.SkuItem;
import payment.SkuOffer;

import billing.BillingResult;
import billing.SkuDetailsListener;

import app.util.ModelMappersKt;

public final class ProductQueryCallback implements SkuDetailsListener {
    /**
     * The coroutine is suspended until this callback resumes it, and it should be resumed once per
     * query.
     */
    public final Continuation continuation;
    public final GooglePlayPayment2 processor;

    public ProductQueryCallback(SafeContinuation continuation, GooglePlayPayment2 processor) {
        this.continuation = continuation;
        this.processor = processor;
    }

    /**
     * @param billingResult 响应码
     * @param skuDetailsList 谷歌返回的商品列表原始数据
     */
    @Override
    public final void onSkuDetailsResult(BillingResult billingResult, ArrayList skuDetailsList) {
        ModelMappersKt.requireParameterNotNull(billingResult, "billingResult");
        List skuList;
        // A null list is treated as empty, so a successful query that returns nothing resumes with
        // an empty list.
        if (skuDetailsList == null) {
            skuList = EmptyList.INSTANCE;
        } else {
            skuList = skuDetailsList;
        }
        Continuation continuation = this.continuation;
        if (billingResult.responseCode == 0) {
            Objects.toString(skuDetailsList);
            // Because skuList is a collection, the initial capacity comes out as its size. The
            // default of 10 applies only to a non-collection iterable.
            ArrayList destList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) skuList, 10));

            for (SkuDetails skuDetails : (Iterable<SkuDetails>) skuList) {
                String introductoryPrice = skuDetails.getIntroductoryPrice();
                ModelMappersKt.requireNotNullNamed(introductoryPrice, "getIntroductoryPrice(...)");
                // An empty introductory price string means the product has no introductory offer.
                // That decides both this flag and whether the offers list gets an entry.
                boolean hasIntroductoryPrice = introductoryPrice.length() > 0;
                String sku = skuDetails.getSku();
                ModelMappersKt.requireNotNullNamed(sku, "getSku(...)");
                String currencyCode = skuDetails.getPriceCurrencyCode();
                ModelMappersKt.requireNotNullNamed(currencyCode, "getPriceCurrencyCode(...)");
                String price = skuDetails.getPrice();
                ModelMappersKt.requireNotNullNamed(price, "getPrice(...)");
                long priceAmountMicros = skuDetails.getPriceAmountMicros();
                List offers;
                if (hasIntroductoryPrice) {
                    String offerPrice = skuDetails.getIntroductoryPrice();
                    ModelMappersKt.requireNotNullNamed(offerPrice, "getIntroductoryPrice(...)");
                    long offerPriceMicros = skuDetails.getIntroductoryPriceAmountMicros();
                    // The single offer has an empty identifier, carries the store's display price,
                    // and gives the amount in micros. For example, 990000 micros is 0.99 in the
                    // product's currency.
                    offers = kotlin.collections.CollectionsKt.listOf(new SkuOffer("", offerPrice, offerPriceMicros));
                } else {
                    offers = EmptyList.INSTANCE;
                }
                destList.add(new SkuItem(sku, currencyCode, price, priceAmountMicros, hasIntroductoryPrice, false, offers));
            }

            // The caller receives the mapped items here, and the cache below is filled only after
            // this line runs.
            continuation.resumeWith(destList);

            // 缓存商品详情，以 productId 为键
            for (SkuDetails skuDetails : (List<SkuDetails>) skuList) {
                Map cache = this.processor.skuDetailsCache;
                String sku = skuDetails.getSku();
                ModelMappersKt.requireNotNullNamed(sku, "getSku(...)");
                // A sku that is already cached is overwritten with the newer details.
                cache.put(sku, skuDetails);
            }
        } else {
            // On failure the caller gets the same empty list as a successful query with no
            // products, so the two cases look alike.
            continuation.resumeWith(EmptyList.INSTANCE);
        }

    }
}
