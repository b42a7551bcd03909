package group.deny.platform_api

/**
 * The platforms the app registered a push-token provider for (PushProvider.tokenProviders, by
 * platform name). Push topics are subscribed once per registered platform.
 */
object PlatformRegistry {
    @JvmStatic
    val platforms: Map<*, *>
        get() = PushProvider.tokenProviders
}
