package listener

/**
 * The bulk unlock button's callback on the reader's unlock page: the selected option's coin price,
 * whether the three balances together cover it, the auto-unlock box and the balance type (4: the
 * whole book).
 */
fun interface UnlockClickListenerSource {
    operator fun invoke(coinPrice: Int, affordable: Boolean, autoUnlock: Boolean, balanceType: Int)
}
