package app.model

/**
 * The reader's unlock page builds an option for the open chapter with these names; they are the
 * constructor's parameters in order (index is the option's chapter count, id). status is a boxed
 * Int so the function differs from the constructor.
 */
fun BulkUnlockItem(
    index: Int,
    name: String,
    originName: String,
    status: Int?,
    discount: Float,
    discountText: String,
    discountType: Int,
    originalPrice: Int,
    realPrice: Int,
    dedicatedText: String,
    chapterId: Int
): BulkUnlockItem = BulkUnlockItemCtor(
    index, name, originName, status ?: 0, discount, discountText, discountType, originalPrice, realPrice,
    dedicatedText, chapterId
)

private typealias BulkUnlockItemCtor = BulkUnlockItem
