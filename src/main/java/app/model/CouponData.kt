package app.model

/**
 * A book's dedicated coupon on the end page (from DedicatedDataModel): its banner (image and
 * title), the book it is for, whether that book is free to read, whether the coupon was already
 * claimed (then coupon.link opens it), the prize to claim otherwise, and isClicked once the claim
 * succeeded.
 */
data class CouponData(
    @JvmField val cover: Cover,
    @JvmField val book: CouponBook,
    @JvmField val isFree: Boolean,
    @JvmField val claimed: Boolean,
    @JvmField val coupon: Coupon,
    @JvmField val prize: CouponPrize,
    /** Set (on a copy) once the claim succeeded; part of equality, so the shown item is bound again. */
    @JvmField var isClicked: Boolean = false
) {

    data class Cover(@JvmField val url: String, @JvmField val title: String)

    data class CouponBook(@JvmField val id: Int, @JvmField val title: String)

    data class Coupon(@JvmField val link: String)
}
