package bookset

/** What buying a book set costs the user: the balances, the set's books and their total. */
data class BookSetPurchaseInfo(
    val coin: Int,
    val dedicatedPremium: Int,
    val list: List<BookSetDetail>,
    val premium: Int,
    val total: Int
)
