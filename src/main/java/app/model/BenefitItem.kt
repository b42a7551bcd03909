package app.model

/**
 * A reward task (benefit) of the rewards screen, mapped from BenefitsListModel
 * (ModelMappersKt.mapBenefitsList): the model's fields in its order, then the counts the screen
 * fills in (all 0 from the server) and the task's state, which starts as "hang_in_the_air".
 */
data class BenefitItem(
    val id: Int,
    val unit: String,
    val rewardValue: Int,
    val statusCode: String,
    val taskName: String,
    val desc: String,
    val icon: String,
    val max: Int,
    val progress: Int,
    val progressUnit: String,
    val actionName: String,
    val action: String,
    val adType: Int,
    val adId: String,
    val url: String,
    val deepLink: String,
    val taskType: Int,
    val taskGroupId: Int,
    val taskReuseNum: Int,
    val taskFinishNum: Int,
    val taskSeconds: Long,
    val currentCount: Int,
    val totalCount: Int,
    val maxProgress: Int,
    val claimed: Int,
    val state: String
) {
    // The names the mission screens read. A task with reuses left (taskReuseNum) is a reading task
    // that repeats; limit and finished count its reuses.
    val title: String get() = taskName
    /** The reward of the task (rewardValue), as the reward dialog shows it. */
    val amount: Int get() = rewardValue
    val isReuse: Boolean get() = taskReuseNum > 0
    @JvmField val limit: Int = taskReuseNum
    @JvmField val finished: Int = taskFinishNum
    val rewardAmount: Int get() = rewardValue
    val rewardType: String get() = unit
    /** The progress a task needs (its max), as the mission list compares progress to it. */
    val target: Int get() = max
    /** Whether each step of the task is earned by watching an ad; kept across status copies. */
    var needsAd: Boolean = adType != 0
    /** Whether the row shows its count, e.g. "(3/10)": only tasks done more than once. */
    val showProgress: Boolean get() = totalCount > 1
    /** Marked by the reader's reward list on the reused missions it shows. */
    var selected: Boolean = false
    /** The number of steps, under the name the reader's reward list reads. */
    val total: Int get() = totalCount
    /**
     * The reward dialog's text parts: the amount, the unit it is paid in (shown after the amount)
     * and the task's description.
     */
    val reward: Int get() = rewardValue
    val extraReward: String get() = unit
    val description: String get() = desc
}
