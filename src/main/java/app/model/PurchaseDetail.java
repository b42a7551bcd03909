/*
 * Immutable record of one purchase: a float fee, three int amounts and three non-null strings. The
 * float is hashed and compared through its bit pattern, so equals and hashCode agree on
 * floating-point edge cases.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDetail {
  public final float orderFee;
  public final int orderCoin;
  public final int orderPremium;
  public final int orderModify;
  public final String productName;
  public final String channelName;
  public final String currencyCode;

  public PurchaseDetail(
      float orderFee,
      int orderCoin,
      int orderPremium,
      int orderModify,
      String productName,
      String channelName,
      String currencyCode
  ) {
    Intrinsics.checkNotNullParameter(productName, "productName");
    Intrinsics.checkNotNullParameter(channelName, "channelName");
    Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
    // Stored as given; nothing here checks that orderFee or the counts are non-negative or that
    // currencyCode has a particular form.
    this.orderFee = orderFee;
    this.orderCoin = orderCoin;
    this.orderPremium = orderPremium;
    this.orderModify = orderModify;
    this.productName = productName;
    this.channelName = channelName;
    this.currencyCode = currencyCode;
  }

  @Override
  public final String toString() {
    return "PurchaseDetail(orderFee=" + orderFee + ", orderCoin=" + orderCoin + ", "
        + "orderPremium=" + orderPremium + ", orderModify=" + orderModify
        + ", productName=" + productName + ", channelName=" + channelName
        + ", currencyCode=" + currencyCode + ")";
  }

  @Override
  public final int hashCode() {
    // floatToIntBits maps every NaN to one value and keeps 0.0f and -0.0f apart, matching how
    // Float.compare treats them in equals.
    int result = Float.floatToIntBits(orderFee);
    result = 31 * result + orderCoin;
    result = 31 * result + orderPremium;
    result = 31 * result + orderModify;
    result = 31 * result + productName.hashCode();
    result = 31 * result + channelName.hashCode();
    result = 31 * result + currencyCode.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PurchaseDetail)) return false;
    PurchaseDetail o = (PurchaseDetail) other;
    // Float.compare instead of == so NaN equals NaN and 0.0f differs from -0.0f; with ==, a NaN
    // fee would make an object unequal to itself.
    if (Float.compare(this.orderFee, o.orderFee) != 0) return false;
    if (this.orderCoin != o.orderCoin) return false;
    if (this.orderPremium != o.orderPremium) return false;
    if (this.orderModify != o.orderModify) return false;
    if (!Intrinsics.areEqual(this.productName, o.productName)) return false;
    if (!Intrinsics.areEqual(this.channelName, o.channelName)) return false;
    if (!Intrinsics.areEqual(this.currencyCode, o.currencyCode)) return false;
    return true;
  }
}
