package group.deny.highlight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tooltip.Constraints
import tooltip.TooltipConfig

/**
 * A guide over a screen: a dimmed mask over the activity with the anchors cut out and each tip
 * placed against its anchor. The tips come in groups; a tap (or back, when the mask intercepts it)
 * shows the next group, and after the last one the guide is dismissed.
 */
class HighlightController(private val activity: FragmentActivity) {

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    /** The groups not shown yet, in order. */
    @JvmField
    val pendingGroups: MutableList<List<TooltipConfig>> = mutableListOf()

    /** The screens' name for the groups to show. */
    val tooltipConfigGroups: MutableList<List<TooltipConfig>>
        get() = pendingGroups

    @JvmField
    val maskContainer = MaskContainer(activity)

    /** The screens' name for the mask. */
    val highlightView: MaskContainer
        get() = maskContainer

    /** True once the guide has been put on screen; later groups are no longer taken. */
    @JvmField
    var started = false

    @JvmField
    var dismissed = false

    /** Whether a tap on the mask moves on to the next group. */
    @JvmField
    var nextOnClick = true

    var onDismissListener: (() -> Unit)? = null

    val isShowing: Boolean
        get() = started && !dismissed

    init {
        maskContainer.setOnClickListener(HighlightClickListener(this, 0))
        maskContainer.onBackPressed = { next() }
    }

    /** Takes a guide left from before off the screen, without telling its listener. */
    fun init() {
        removeMask()
        pendingGroups.clear()
    }

    /** Puts the guide on screen (once); the first group shows when the mask has been laid out. */
    fun show() {
        if (started) return
        started = true
        dismissed = false
        val decor = activity.window.decorView as ViewGroup
        decor.addView(maskContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskContainer.requestFocus()
        maskContainer.post { HighlightImplShowAction(this).invoke() }
    }

    /** HighlightManager's name for show. */
    fun release() = show()

    /** Shows the next group, or dismisses the guide when none is left. */
    fun performShow() {
        if (dismissed) return
        if (pendingGroups.isEmpty()) {
            dismiss()
            return
        }
        maskContainer.showGroup(pendingGroups.removeAt(0))
    }

    fun next() = performShow()

    fun dismiss() {
        if (dismissed) return
        dismissed = true
        removeMask()
        onDismissListener?.invoke()
    }

    private fun removeMask() {
        maskContainer.removeAllViews()
        (maskContainer.parent as? ViewGroup)?.removeView(maskContainer)
    }

    /** The mask: dims the screen, cuts out the anchors and holds the tips. */
    @SuppressLint("ViewConstructor")
    class MaskContainer(context: Context) : FrameLayout(context) {
        /** Whether the anchors are cut out of the mask. */
        @JvmField
        var isEnableHighlight = true

        /** Whether back goes to the guide instead of the activity while it shows. */
        @JvmField
        var isInterceptBackPressed = false

        /** The screens' names for isEnableHighlight and isInterceptBackPressed. */
        var enableHighlight: Boolean
            get() = isEnableHighlight
            set(value) { isEnableHighlight = value }

        var interceptBackPressed: Boolean
            get() = isInterceptBackPressed
            set(value) { isInterceptBackPressed = value }

        var onBackPressed: (() -> Unit)? = null

        private val holes = mutableListOf<RectF>()
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
        }

        fun showGroup(configs: List<TooltipConfig>) {
            removeAllViews()
            holes.clear()
            val origin = IntArray(2).also { getLocationInWindow(it) }
            for (config in configs) {
                val anchor = config.anchor ?: continue
                val at = IntArray(2).also { anchor.getLocationInWindow(it) }
                val rect = RectF(
                    (at[0] - origin[0]).toFloat(), (at[1] - origin[1]).toFloat(),
                    (at[0] - origin[0] + anchor.width).toFloat(), (at[1] - origin[1] + anchor.height).toFloat()
                )
                holes.add(rect)
                if (config.tipsView != null || config.layoutId != 0) {
                    addTip(config, rect)
                }
            }
            invalidate()
        }

        private fun addTip(config: TooltipConfig, anchor: RectF) {
            val tip = config.tipsView?.also { (it.parent as? ViewGroup)?.removeView(it) }
                ?: LayoutInflater.from(context).inflate(config.layoutId, this, false)
            tip.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
            val margin = config.margin
            val x = if (Constraints.ALIGN_END in config.constraints || Constraints.END_TO_END in config.constraints) {
                anchor.right - tip.measuredWidth - margin.end
            } else {
                anchor.left + margin.start
            }
            val y = if (Constraints.TOP in config.constraints) {
                anchor.top - tip.measuredHeight - margin.bottom
            } else {
                anchor.bottom + margin.top
            }
            tip.translationX = x
            tip.translationY = y
            addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(MASK_COLOR)
            if (isEnableHighlight) {
                holes.forEach { canvas.drawRoundRect(it, HOLE_RADIUS, HOLE_RADIUS, clearPaint) }
            }
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && isInterceptBackPressed) {
                onBackPressed?.invoke()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }

        private companion object {
            val MASK_COLOR = Color.argb(0x99, 0, 0, 0)
            const val HOLE_RADIUS = 8f
        }
    }

    /** The mine screen's name for the groups to show. */
    val highlightSteps: MutableList<List<TooltipConfig>>
        get() = pendingGroups
}
