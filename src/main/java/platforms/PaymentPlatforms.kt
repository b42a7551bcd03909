package platforms

/**
 * The payment platforms the app offers, by the name each client registers under.
 */
object PaymentPlatforms {
    val supported: List<String> = listOf("googleplay")

    /** The same list, under the names the VIP and quick-pay screens read. */
    @JvmField
    val ALL: List<String> = supported

    @JvmField
    val SUPPORTED: List<String> = supported
}
