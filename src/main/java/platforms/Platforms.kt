package platforms

/** The payment platforms as an array, for spreading into lists. */
object Platforms {
  @JvmField
  val ALL: Array<String> = PaymentPlatforms.ALL.toTypedArray()
}
