/*
 * A callback object that cancels the core store's balance refresh when invoked.
 */
package group.deny.velnolor.injection

internal object RepositoryProviderInjectAction : () -> Unit {

    override fun invoke() {
        AppInjection.store.cancelBalanceRefresh()
    }
}
