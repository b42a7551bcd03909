package platform

import group.deny.platform_api.payment.SkuType

/** One product to look up in the store: its sku id and its kind (consumable or subscription). */
class SkuRequest(val productId: String, val type: SkuType)
