package product;

import group.deny.platform_api.payment.SkuType;

/** A product to look up in the store: its sku id and whether it is a consumable or a subscription. */
public final class ProductRequest {
    public final String id;
    public final SkuType type;

    public ProductRequest(String skuId, SkuType type) {
        this.id = skuId;
        this.type = type;
    }
}
