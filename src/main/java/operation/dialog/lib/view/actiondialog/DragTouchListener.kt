/*
 * Moves the dialog's view with upward drags and on release decides whether to snap it back, slide
 * it away or treat the touch as a click. The press position and running offset live in IntRef
 * cells shared with the dialog.
 */
package operation.dialog.lib.view.actiondialog

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Dragging the dialog upwards slides it away; short drags snap it back.
class DragTouchListener(
    val lastY: Ref.IntRef,
    val offsetY: Ref.IntRef,
    val owner: DialogType1
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val lastY = lastY
        val offsetY = offsetY
        val owner = owner
        val currentY: Int = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY.element = event.rawY.toInt()
                // Resetting the offset makes each gesture start from zero.
                offsetY.element = 0
            }
            MotionEvent.ACTION_MOVE -> {
                val action: Int = currentY - lastY.element
                offsetY.element = action
                // Only upward movement (negative offset) moves the view; downward drags are
                // recorded but leave it in place.
                if (action < 0) {
                    view.translationY = (offsetY.element).toFloat()
                }
            }
            MotionEvent.ACTION_UP -> {
                val action: Int = offsetY.element
                // Example: releasing after 6 px up gives -6, under 10, so the view snaps back; at
                // -40 on a 300 px view it animates to -(300 - 40) = -260.
                if (action < 0) {
                    if (abs(action) < 10) {
                        view.translationY = 0f
                    } else {
                        owner.animateDismiss(
                            view,
                            -((view.height) - abs(offsetY.element)).toFloat()
                        )
                    }
                } else {
                    // A release with zero or downward offset counts as a click.
                    view.performClick()
                }
            }
        }
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true
    }
}
