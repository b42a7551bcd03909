/*
 * Value pair of two ints, reductionCoin and date, compared and hashed on both fields.
 */
package app.model;

public final class DiscountReductionInfoDetail {

    public final int reductionCoin;
    /**
     * An int, so any value stored here must fit in 32 bits; this class does not fix its format.
     */
    public final int date;

    public DiscountReductionInfoDetail(int reductionCoin, int date) {
        this.reductionCoin = reductionCoin;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountReductionInfoDetail)) {
            return false;
        }
        DiscountReductionInfoDetail discountReductionInfoDetail = (DiscountReductionInfoDetail) obj;
        if (this.reductionCoin != discountReductionInfoDetail.reductionCoin) {
            return false;
        }
        if (this.date != discountReductionInfoDetail.date) {
            return false;
        }
        return true;
    }

    /**
     * Returns reductionCoin * 31 + date; (5, 7) gives 162 while (7, 5) gives 222, so swapped
     * values usually get different hashes.
     */
    @Override
    public final int hashCode() {
        return (this.reductionCoin * 31) + this.date;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscountReductionInfoDetail(reductionCoin=");
        sb.append(this.reductionCoin);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(")");
        return sb.toString();
    }
}
