/*
 * Carries the VIP privilege data as seven public final fields, each set once by the constructor
 * and never changed afterwards.
 */
package app.model;

import java.util.List;

/**
 * What a VIP membership gives: first-buy offers, the discount, the privileges and premium books.
 */
public final class PrivilegeInfo {
    public final List<FirstBuyInfo> firstBuy;
    public final int discount;
    public final List<MemberPrivilege> memberPrivilege;
    public final List<PremiumBook> premiumBooks;
    public final String coinName;
    public final String premiumName;
    public final String dedicatedPremium;

    public PrivilegeInfo(List<FirstBuyInfo> firstBuy, int discount, List<MemberPrivilege> memberPrivilege, List<PremiumBook> premiumBooks, String coinName, String premiumName, String dedicatedPremium) {
        // The lists are stored by reference with no null check, so any of them may be null, and
        // later changes to a caller's list show through here.
        this.firstBuy = firstBuy;
        // The discount is kept as given; nothing here limits its range.
        this.discount = discount;
        this.memberPrivilege = memberPrivilege;
        this.premiumBooks = premiumBooks;
        this.coinName = coinName;
        this.premiumName = premiumName;
        this.dedicatedPremium = dedicatedPremium;
    }
}
