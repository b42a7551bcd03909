package entity;

import com.elritix.data.network.model.PaymentOrderModel;

/**
 * A row of payment_order: an order created on the server and kept until its purchase is
 * verified. purchaseToken stays empty until the store returns one.
 */
public class PaymentOrder {
    public String skuId;
    public String id;
    public int coin;
    public int premium;
    public double price;
    public long createTime;
    public int status;
    public String statusDesc;
    public long expiryTime;
    public String channel;
    public int orderType;
    public String purchaseToken;

    public PaymentOrder(String skuId, String id, int coin, int premium, double price, long createTime,
                        int status, String statusDesc, long expiryTime, String channel,
                        int orderType, String purchaseToken) {
        this.skuId = skuId;
        this.id = id;
        this.coin = coin;
        this.premium = premium;
        this.price = price;
        this.createTime = createTime;
        this.status = status;
        this.statusDesc = statusDesc;
        this.expiryTime = expiryTime;
        this.channel = channel;
        this.orderType = orderType;
        this.purchaseToken = purchaseToken;
    }

    /** The row for an order the server just created, before any purchase token exists. */
    public static PaymentOrder of(PaymentOrderModel model, int orderType) {
        return new PaymentOrder(model.getSkuId(), model.getId(), model.getCoin(), model.getPremium(),
                model.getPrice(), model.getCreateTime(), model.getStatus(), model.getStatusDesc(),
                model.getExpiryTime(), model.getChannel(), orderType, "");
    }
}
