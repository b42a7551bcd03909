package group.deny.velnolor.injection

/**
 * Stores each value, null included, into adsStore.values; requires AppInjection.init to have run.
 */
internal object RepositoryProviderRegisterAdmobAction : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        AppInjection.adsStore.values = value
    }

    /** The user-id stream arrives untyped (a raw Flowable); its values are the Int ids. */
    operator fun invoke(value: Any?) {
        invoke(value as Int?)
    }
}
