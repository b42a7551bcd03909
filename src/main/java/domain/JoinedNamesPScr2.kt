package domain

/** The first commit's name for a Completable (BalanceActionMapper's user reload). */
typealias DiscoverChannelPage = io.reactivex.Completable
