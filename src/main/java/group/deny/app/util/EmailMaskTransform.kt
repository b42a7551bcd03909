/*
 * Masks an e-mail match, keeping only its first and third groups.
 */
package group.deny.app.util

object EmailMaskTransform : (MatchResult) -> CharSequence {
  override fun invoke(it: MatchResult): CharSequence {
    return "${it.groupValues[1]}***${it.groupValues[3]}"
  }
}
