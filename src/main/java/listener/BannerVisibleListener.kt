package listener

/**
 * A three-value callback of the store cells: a visibility change (the item, its position, whether
 * it is shown) or a click (the book, its block, its sensor data). Users name the three types.
 */
fun interface BannerVisibleListener<A, B, C> {
    operator fun invoke(first: A, second: B, third: C)
}
