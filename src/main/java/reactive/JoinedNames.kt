package reactive

/** The first commit's name for a Completable (DiscoverChannelMapper's user reload). */
typealias DiscoverChannelPage = io.reactivex.Completable
