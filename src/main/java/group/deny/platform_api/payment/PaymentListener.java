package group.deny.platform_api.payment;

import payment.ConsumeResult;
import payment.PurchaseResult;

import parser.ChapterContentParser;

import java.util.List;

/**
 * 支付事件监听
 */
public interface PaymentListener {

    /**
     * 商品列表加载完成
     */
    void onProductsLoaded(List product);

    /**
     * 支付结果回调
     * @param result 支付结果
     */
    void onPaymentResult(PurchaseResult result);


    /**
     * 查询到交易的东西
     */
    void onPurchasesLoaded(List purchase);

    /**
     * 支付取消
     */
    void onPaymentCancelled();

    /**
     * 支付失败
     * @param result 消耗订单失败
     */
    void onPaymentFailure(ConsumeResult result);

    /**
     * 创建支付订单
     * @param orderInfo 订单信息
     */
    void onOrderCreated(ChapterContentParser orderInfo);
}
