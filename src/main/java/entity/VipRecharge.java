/*
 * Holds one VIP recharge offer. Every field is final and set once by the only constructor, so a
 * changed offer needs a new object.
 */
package entity;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class VipRecharge {
    public final String id;
    public final String title;
    public final String desc;
    public final String priceDesc;
    public final String firstMonthPrice;
    public final boolean isFirstMonth;
    public final boolean isOpen;
    public final String badgeText;
    public final String badgeColor;
    /**
     * price and originPrice are kept as text, while coin, premium, saveMoney and effectiveDays are
     * ints.
     */
    public final String price;
    public final String currency;
    public final int saveMoney;
    public final int effectiveDays;
    public final String originPrice;
    public final String orderSubjectNum;
    public final int coin;
    public final int premium;
    public final boolean defaultSelected;

    /**
     * Each argument goes to the field of the same name. Nothing is checked or converted, so null
     * strings and zero counts are kept as given.
     */
    public VipRecharge(String id, String title, String desc, String priceDesc, String firstMonthPrice, boolean isFirstMonth, boolean isOpen, String badgeText, String badgeColor, String price, String currency, int saveMoney, int effectiveDays, String originPrice, String orderSubjectNum, int coin, int premium, boolean defaultSelected) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.priceDesc = priceDesc;
        this.firstMonthPrice = firstMonthPrice;
        this.isFirstMonth = isFirstMonth;
        this.isOpen = isOpen;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.price = price;
        this.currency = currency;
        this.saveMoney = saveMoney;
        this.effectiveDays = effectiveDays;
        this.originPrice = originPrice;
        this.orderSubjectNum = orderSubjectNum;
        this.coin = coin;
        this.premium = premium;
        this.defaultSelected = defaultSelected;
    }
}
