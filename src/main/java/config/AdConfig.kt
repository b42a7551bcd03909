package config

/**
 * One ad placement as the server configures it (advertis_* fields of AdConfigModel): the page it
 * shows on, its ad unit id, the reward it gives, how many shows are left and the wait between
 * shows. lastShowTime is kept on the device; adState/remainingTime are the rewards list's view state.
 */
data class AdConfig(
    @JvmField val id: String = "",
    @JvmField val platform: String = "",
    @JvmField val page: String = "",
    @JvmField val pageTitle: String = "",
    @JvmField val desc: String = "",
    @JvmField val reward: Int = 0,
    @JvmField val showNum: Int = 0,
    @JvmField val interval: Int = 0,
    @JvmField val lastShowTime: Long = 0L,
    @JvmField val totalNum: Int = 0,
    @JvmField val versionId: Int = 0,
    @JvmField val pageId: Int = 0,
    @JvmField val showBookNum: Int = 0,
    @JvmField val dedicatedPremium: Int = 0,
    @JvmField val advertisType: Int = 0,
    @JvmField val nextAdIntervalTime: Int = 0,
    @JvmField val loopUnit: String = "4",
    @JvmField val loopNum: Int = 0
) {
    /** The Java mappers pass Kotlin's default-argument mask last; every value is given, so it is unused. */
    constructor(
        id: String, platform: String, page: String, pageTitle: String, desc: String, reward: Int,
        showNum: Int, interval: Int, lastShowTime: Long, totalNum: Int, versionId: Int, pageId: Int,
        showBookNum: Int, dedicatedPremium: Int, advertisType: Int, nextAdIntervalTime: Int,
        loopUnit: String, loopNum: Int, @Suppress("UNUSED_PARAMETER") defaultsMask: Int
    ) : this(
        id, platform, page, pageTitle, desc, reward, showNum, interval, lastShowTime, totalNum, versionId,
        pageId, showBookNum, dedicatedPremium, advertisType, nextAdIntervalTime, loopUnit, loopNum
    )

    /** 1 or 5: can be watched, 2: counting down, 3: done for today (rewards list). */
    @JvmField
    var adState: Int = 0

    /** Milliseconds until the ad can be watched again (rewards list). */
    @JvmField
    var remainingTime: Long = 0L

    /** The ad delegate's names: seconds between shows, and the page id and ad type a reward is claimed with. */
    val showInterval: Int
        get() = interval
    val rewardId: Int
        get() = pageId
    val rewardType: Int
        get() = advertisType

    /** As the rewards ad list reads it: 0 = no shows left today. */
    val showType: Int
        get() = showNum

    /** Shows left; 0 blocks the placement. */
    val limit: Int
        get() = showNum

    val type: Int
        get() = advertisType

    val lastShownTime: Long
        get() = lastShowTime

    /** The reader's names: the ad unit id, the wait before the next show, and the fullscreen
     * native ad's loop count (flag) and loop unit (style). */
    val adUnitId: String
        get() = id
    val order: Int
        get() = nextAdIntervalTime
    val flag: Int
        get() = loopNum
    val style: String
        get() = loopUnit

    /** A copy carrying the rewards list's view state. */
    fun copy(adStatus: Int, countTime: Long): AdConfig = copy().also {
        it.adState = adStatus
        it.remainingTime = countTime
    }
}
