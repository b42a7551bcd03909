/*
 * Four Epoxy models that take their props through chained setters and copy them onto their custom
 * view in bind, then call the view's own refresh (bind or updateViews). equals and hashCode cover
 * only the data props and leave the listeners out, so a model rebuilt with a new lambda but the
 * same data is not rebound. DailyGroupModel holds a list of child models, such as DailyTaskModel
 * rows, and passes it to its group view.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import app.model.BenefitItem
import app.model.PointWall
import com.velnolor.app.ui.rewards.domain.CheckInGroup

/*
 * Epoxy models of the mission page's own views (MissionController builds them): each sets the
 * view's fields from its props and binds it. Built in code, so no layout resource.
 */

/** One task row of a mission group: [MissionDailyItem]. */
class DailyTaskModel : EpoxyModel<MissionDailyItem>() {
    /**
     * Null until task() is called; bind rejects a model built without it, throwing
     * IllegalArgumentException with the message given there.
     */
    private var task: BenefitItem? = null
    private var first = false
    /**
     * Handed to the view on each bind and cleared in unbind, so a recycled view keeps no listener
     * of a model it no longer shows.
     */
    private var clickListener: ((BenefitItem) -> Unit)? = null

    fun task(task: BenefitItem): DailyTaskModel = apply { this.task = task }

    fun isFirst(isFirst: Boolean): DailyTaskModel = apply { first = isFirst }

    fun onClickListener(listener: (BenefitItem) -> Unit): DailyTaskModel =
        apply { clickListener = listener }

    /**
     * Overridden only to return DailyTaskModel, so id() can sit in the same setter chain as task()
     * and isFirst().
     */
    override fun id(key: CharSequence?): DailyTaskModel = apply { super.id(key) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = MissionDailyItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: MissionDailyItem) {
        // All three fields are set before view.bind(), so the view refreshes with this model's
        // values.
        view.daily = requireNotNull(task) { "A value is required for task" }
        view.firstItem = first
        view.dailyListener = clickListener
        view.bind()
    }

    override fun unbind(view: MissionDailyItem) {
        view.dailyListener = null
    }

    /**
     * The listener is left out: a model that differs only in its lambda compares equal, so Epoxy
     * skips rebinding it.
     */
    override fun equals(other: Any?): Boolean =
        other is DailyTaskModel && super.equals(other) && task == other.task && first == other.first

    /**
     * Kotlin's hashCode on the nullable task gives 0 for null; with super hash h, task hash 7 and
     * first true this is (h*31+7)*31+1231, built from the same fields as equals.
     */
    override fun hashCode(): Int = (super.hashCode() * 31 + task.hashCode()) * 31 + first.hashCode()
}

/** A titled group of task rows: [MissionDailyGroup]. */
class DailyGroupModel : EpoxyModel<MissionDailyGroup>() {
    private var title = ""
    /**
     * Compared with list equality, so a change in any child's equals makes the whole group differ
     * and rebind.
     */
    private var models: List<EpoxyModel<*>> = emptyList()

    fun title(title: String): DailyGroupModel = apply { this.title = title }

    fun models(models: List<EpoxyModel<*>>): DailyGroupModel = apply { this.models = models }

    override fun id(key: CharSequence?): DailyGroupModel = apply { super.id(key) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = MissionDailyGroup(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: MissionDailyGroup) {
        view.title = title
        view.models = models
        view.updateViews()
    }

    override fun equals(other: Any?): Boolean =
        other is DailyGroupModel && super.equals(other) && title == other.title && models == other.models

    override fun hashCode(): Int = (super.hashCode() * 31 + title.hashCode()) * 31 + models.hashCode()
}

/** One offer of the point wall: [MissionPointWallItem]. */
class PointWallItemModel : EpoxyModel<MissionPointWallItem>() {
    /**
     * Used only in equals and hashCode and never handed to the view: the same offer at a new
     * position counts as a change and is rebound.
     */
    private var position = 0
    private var pointWall: PointWall? = null
    private var clickListener: ((PointWall) -> Unit)? = null

    fun position(position: Int): PointWallItemModel = apply { this.position = position }

    fun pointWall(pointWall: PointWall): PointWallItemModel = apply { this.pointWall = pointWall }

    fun onClickListener(listener: (PointWall) -> Unit): PointWallItemModel =
        apply { clickListener = listener }

    override fun id(key: CharSequence?): PointWallItemModel = apply { super.id(key) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = MissionPointWallItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: MissionPointWallItem) {
        view.pointWall = requireNotNull(pointWall) { "A value is required for pointWall" }
        view.pointWallListener = clickListener
        view.bind()
    }

    override fun unbind(view: MissionPointWallItem) {
        view.pointWallListener = null
    }

    override fun equals(other: Any?): Boolean = other is PointWallItemModel && super.equals(other) &&
        position == other.position && pointWall == other.pointWall

    override fun hashCode(): Int = (super.hashCode() * 31 + position) * 31 + pointWall.hashCode()
}

/** The seven-day check-in card: [MissionCheckInItem]. */
class CheckInGroupModel : EpoxyModel<MissionCheckInItem>() {
    /**
     * Must be set before bind, which throws IllegalArgumentException without it.
     */
    private var group: CheckInGroup? = null
    private var signListener: ((CheckInGroup) -> Unit)? = null
    private var rulesListener: (() -> Unit)? = null

    /** The page has one check-in card, under a fixed id. */
    fun checkInGroupId(): CheckInGroupModel = apply { super.id("missionCheckInGroup") }

    fun checkInGroup(group: CheckInGroup): CheckInGroupModel = apply { this.group = group }

    fun signClickListener(listener: (CheckInGroup) -> Unit): CheckInGroupModel =
        apply { signListener = listener }

    fun rulesClickListener(listener: () -> Unit): CheckInGroupModel =
        apply { rulesListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = MissionCheckInItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: MissionCheckInItem) {
        // Both listeners are set before updateViews, so the refreshed card wires the taps of this
        // model.
        view.sign = requireNotNull(group) { "A value is required for checkInGroup" }
        view.checkInListener = signListener
        view.checkRuleListener = rulesListener
        view.updateViews()
    }

    override fun unbind(view: MissionCheckInItem) {
        view.checkInListener = null
        view.checkRuleListener = null
    }

    /**
     * Only the group decides equality; a change to the sign or rules lambda alone does not rebind
     * the card.
     */
    override fun equals(other: Any?): Boolean =
        other is CheckInGroupModel && super.equals(other) && group == other.group

    override fun hashCode(): Int = super.hashCode() * 31 + group.hashCode()
}
