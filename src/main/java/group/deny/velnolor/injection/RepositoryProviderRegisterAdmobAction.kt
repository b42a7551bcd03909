package group.deny.velnolor.injection

/**
 * Stores each value, null included, into adsStore.values; requires AppInjection.init to have run.
 */
internal object RepositoryProviderRegisterAdmobAction : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        AppInjection.adsStore.values = value
    }
}
