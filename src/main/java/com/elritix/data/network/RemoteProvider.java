/*
 * Sends requests through one ApiService built from an ApiClient, turning method arguments into
 * request maps or bodies. The purchase methods build a string map of package, product, token,
 * order id and section, add optional keys only when they are non-null, and map the returned Single
 * through an adapter that wraps a mapper. The product-list methods choose the currency from the
 * channel before building their map. setToken writes the auth header value onto the client's
 * header interceptor, so it is shared state rather than state of this provider.
 */
package com.elritix.data.network;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.elritix.common.network.ApiClient;
import com.elritix.common.network.HeaderInterceptor;
import com.elritix.data.network.request.BookBatchModel;

import io.reactivex.Single;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import io.reactivex.Single;

import app.util.ModelMappersKt;

public final class RemoteProvider {

    /**
     * Built once by the constructor from client, and every request method below sends through this
     * one service.
     */
    public final ApiService api;
    public final ApiClient client;

    /** The api, under the name the refresh-balance transforms read it by. */
    public final ApiService getService() {
        return api;
    }

    public RemoteProvider(ApiClient apiClient) {
        client = apiClient;
        // client must be assigned first, since createService is called on it. The created service
        // is then cast to ApiService.
        api = (ApiService) client.createService(ApiService.class);
    }

    public final Single completeGooglePlayOrder(
            String packageName,
            String productId,
            String purchaseToken,
            String orderID,
            int section,
            String bookId
    ) {

        // The map is mutable because book_id may be added below. A null orderID is sent as an
        // empty string, so order_id is always present, and section 3 is sent as "3".
        Map<String, String> value = MapsKt.mutableMapOf(new Pair[]{
                new Pair("package_name", packageName),
                new Pair("product_id", productId),
                new Pair("purchase_token", purchaseToken),
                new Pair("order_id", orderID == null ? "" : orderID),
                new Pair("section", String.valueOf(section))
        });
        // With a null bookId the key is left out entirely instead of being sent empty.
        if (bookId != null) {
            value.put("book_id", bookId);
        }
        // The mapper is built with purchaseToken and productId, so both values are at hand when
        // the response is mapped.
        return api.rechargeGoogle(value).map(new Function1Adapter(27, new CompleteGooglePlayOrderMapper(purchaseToken, productId)));
    }

    public final Single completeGooglePlaySubscription(
            int section,
            String packageName,
            String sku,
            String purchaseToken,
            String orderID) {

        // A read-only map is enough because no optional keys follow, and unlike the order methods
        // this one has no book_id.
        Map<String, String> purchaseInfo = MapsKt.mapOf(new Pair[]{
                new Pair("package_name", packageName),
                new Pair("product_id", sku),
                new Pair("purchase_token", purchaseToken),
                new Pair("order_id", orderID == null ? "" : orderID),
                new Pair("section", String.valueOf(section))
        });


        return api.subscribeGoogle(purchaseInfo).map(new CommentFunctionAdapter(1, new CompleteGooglePlaySubscriptionMapper(purchaseToken)));
    }

    public final Single completeHuaWeiOrder(String packageName,
                                         String productId,
                                         String purchaseToken,
                                         int section,
                                         String orderID,
                                         String bookId,
                                         String channelCode) {


        Map<String, String> value = MapsKt.mutableMapOf(new Pair[]
                {new Pair("package_name", packageName),
                        new Pair("product_id", productId),
                        new Pair("purchase_token", purchaseToken),
                        new Pair("order_id", orderID == null ? "" : orderID),
                        new Pair("section", String.valueOf(section))});
        // channel_code and book_id are each added only when non-null. A null value means the key
        // is absent, not empty.
        if (channelCode != null) {
            value.put("channel_code", channelCode);
        }
        if (bookId != null) {
            value.put("book_id", bookId);
        }
        return api.rechargeHuawei(value).map(new Function1Adapter(26, new CompleteHuaWeiOrderMapper(purchaseToken, productId)));
    }


    /** completeGooglePlayOrder under the name the purchase verification calls (the int is the section). */
    public final Single verifyPurchase(String packageName, String productId, String purchaseToken, String orderID, int section, String bookId) {
        return completeGooglePlayOrder(packageName, productId, purchaseToken, orderID, section, bookId);
    }

    /** completeHuaWeiOrder under the name the Huawei purchase verification calls. */
    public final Single verifyPurchaseExt(String packageName, String productId, String purchaseToken, int section, String orderID, String bookId, String channelCode) {
        return completeHuaWeiOrder(packageName, productId, purchaseToken, section, orderID, bookId, channelCode);
    }

    public final Single getBookBatch(int[] bookIds) {

        // The second argument is true here and in the two typed batch methods at the end.
        BookBatchModel bean = new BookBatchModel(bookIds, true);

        return api.getBooksBatch(bean);
    }

    public final Single getChapterNew(int bookId,
                                   int chapterId, boolean tp, boolean from) {

        // The booleans go out as 1 or 0, so tp true and from false send 1 and 0. bookId is also
        // handed to the mapper.
        return api.getChapterDetail(bookId, chapterId,
                tp ? 1 : 0,
                from ? 1 : 0).map(new CommentFunctionAdapter(2, new GetChapterNewMapper(bookId)));
    }


    public final Single<com.elritix.data.network.model.DedicatedDataModel> getDedicatedCouponInfo(int userId) {
        return api.getLastPagePremiumActivity(userId).map(new Function1Adapter(29, GetDedicatedCouponInfoMapper.INSTANCE));
    }

    public final Single<com.elritix.data.network.model.LastPageBookInfoModel> getLastPageBookInfo(int bookId) {
        return api.getLastPageBookInfo(bookId).map(new CommentFunctionAdapter(0, GetLastPageBookInfoMapper.INSTANCE));
    }

    public final Single getProductList(String channel, String source) {
        // "alipay" or "weixin" price in CNY, and any other channel value gets USD.
        // getProductVipList repeats this rule, so a change must be made in both places.
        String currency = (ModelMappersKt.equalsNullSafe(channel, "alipay") || ModelMappersKt.equalsNullSafe(channel, "weixin")) ? "CNY" : "USD";

        Map<String, String> value = MapsKt.mapOf(new Pair[]{
                new Pair("channel_code", channel),
                new Pair("currency", currency),
                new Pair("source", source)});

        return api.getPurchaseList(value).map(new Function1Adapter(25, GetProductListMapper.INSTANCE));
    }

    public final Single getProductVipList(String channel) {
        String currency = (ModelMappersKt.equalsNullSafe(channel, "alipay") ||
                ModelMappersKt.equalsNullSafe(channel, "weixin")) ? "CNY" : "USD";

        // source is fixed to "app" here, while getProductList takes it from the caller.
        Map<String, String> value = MapsKt.mapOf(new Pair[]
                {new Pair("channel_code", channel),
                        new Pair("currency", currency),
                        new Pair("source", "app")});

        return api.getChargeVipList(value).map(new Function1Adapter(28, GetProductVipListMapper.INSTANCE));
    }


    public final void setToken(String token) {
        // The header value is stored on the interceptor object the client returns, not on this
        // provider.
        HeaderInterceptor interceptor = client.getHeaderInterceptor().getValue();
        // A token "abc" becomes "Bearer abc". A null token makes String.concat throw
        // NullPointerException.
        interceptor.authToken = "Bearer ".concat(token);
    }

    // The same batch request, under the name the book repository calls.
    public final Single<java.util.List<com.elritix.data.network.model.BookModel>> getBooksBatch(int[] bookIds) {
        return api.getBooksBatch(new BookBatchModel(bookIds, true));
    }

    /** The books of the given ids (book.batch), typed, for the library's first fill. */
    public final Single<java.util.List<com.elritix.data.network.model.BookModel>> fetchPrizeResult(int[] bookIds) {
        return api.getBooksBatch(new BookBatchModel(bookIds, true));
    }
}
