package app.model

/**
 * The mission page's tasks (ModelMappersKt.mapBenefits builds it): the daily tasks, the one-time
 * tasks for new users, the reading tasks that repeat, and the page's banner if it has one.
 */
data class Benefits(
    @JvmField val welfareList: List<BenefitItem>,
    @JvmField val onceList: List<BenefitItem>,
    @JvmField val reuseList: List<BenefitItem>,
    @JvmField val banner: LinkBanner?
) {
    /** The reading tasks that repeat, under the name the reader's reward list reads. */
    val items: List<BenefitItem> get() = reuseList
}
