package tooltip

/**
 * Where a highlight's tip sits against its anchor. TOP puts it above the anchor and BELOW under
 * it; ALIGN_END lines up its end edge with the anchor's, otherwise the start edges line up.
 * TOP_TO_BOTTOM (the tip's top on the anchor's bottom) and END_TO_END (end edges together) name
 * the same places as BELOW and ALIGN_END, as the notification menu writes them.
 */
enum class Constraints {
    TOP,
    BELOW,
    ALIGN_END,
    TOP_TO_BOTTOM,
    END_TO_END;

    /** Two constraints together, e.g. TOP + ALIGN_END: above the anchor, end-aligned. */
    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)

    companion object {
        /** The given constraints as the list a tip takes, e.g. of(TOP): above the anchor. */
        fun of(vararg constraints: Constraints): List<Constraints> = constraints.toList()
    }
}
