package group.deny.platform_api.payment.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionStatus {
    SUCCESS,
    NOT_LOGIN,
    NOT_SUPPORTED,
    PRODUCT_OWNED,
    USER_CANCEL,
    UNKNOWN_ERROR,
    /** Paid but not consumed yet: the order still has to be completed with the server. */
    Consume;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
