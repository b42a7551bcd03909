package app.model

/**
 * The red dots of the user's menus, one optional badge per menu, in the order of
 * UserBadgeModel: pay, feedback (help center), daily tasks (earn rewards), message center, event
 * center (active center), prize center and premium status. A null badge leaves that view as it is.
 */
data class UserBadge(
    val pay: BadgeItem?,
    val helpCenter: BadgeItem?,
    val earnRewards: BadgeItem?,
    val message: BadgeItem?,
    val activeCenter: BadgeItem?,
    val prizeCenter: BadgeItem?,
    val userPremium: BadgeItem?
) {
    /** The message center's badge, under the discover header's name. */
    val messageBadge: BadgeItem? get() = message

    /** The daily tasks' (earn rewards) badge, under the discover header's name. */
    val rewardBadge: BadgeItem? get() = earnRewards
}
