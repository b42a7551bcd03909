/*
 * Lists the three kinds of store product, each tied to a fixed integer code: 0, 1 and 2 in
 * declaration order.
 */
package group.deny.platform_api.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SkuType {
    /**
     * 消耗型商品
     */
    CONSUMABLE(0),

    /**
     * 非消耗型商品
     */
    NONCONSUMABLE(1),

    /**
     * 订阅商品
     */
    SUBSCRIPTION(2);

    /**
     * The entries list is built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    /**
     * @param value 类型码
     */
    SkuType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }

}
