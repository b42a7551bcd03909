package app.model

/**
 * One gift of the reward grid: its id, its price in coins (amount), its picture, a name (empty for
 * the built-in gifts) and the unit shown after the price.
 */
data class RewardItem(
    @JvmField val id: Int,
    @JvmField val coin: Int,
    @JvmField val imageRes: Int,
    @JvmField val name: String,
    @JvmField val coinUnit: String
) {
    /** The price sent with the gift (coin). */
    @JvmField val amount: Int = coin

    /** The price in coins, as the reward handlers compare it with the balance. */
    val coins: Int get() = coin
}
