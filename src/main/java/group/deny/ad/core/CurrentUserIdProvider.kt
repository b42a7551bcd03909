/*
 * Reads dependencies.userId afresh on each call and never caches it.
 */
package group.deny.ad.core

internal class CurrentUserIdProvider(
    private val repository: AdsDataRepository
) : Function0<Int> {
    override operator fun invoke(): Int = repository.dependencies.userId
}
