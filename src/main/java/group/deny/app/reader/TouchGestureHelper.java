/*
 * Turns raw touch events into tap, double-tap, long-press, scroll and fling callbacks, keeping all
 * gesture state on the public fields of one TouchGestureDetector. onTouchEvent feeds each event
 * into a lazily obtained VelocityTracker and computes a focus point averaged over the active
 * pointers. It then branches on the masked action. Show-press, long-press and tap timeouts are
 * delayed handler messages, so each branch that ends or rules out a gesture removes the matching
 * messages. A gesture is expected to start with DOWN, which stores the currentDownEvent that later
 * scroll, fling and double-tap callbacks use.
 */
package group.deny.app.reader;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.Collections;

import java.util.Map;

/**
 * 手势辅助类，根据传入的手势监听，进行手势分发
 */
public final class TouchGestureHelper {

    /**
     * Holds every listener, timer handler and flag of the gesture; onTouchEvent reads and writes
     * these fields directly instead of going through methods.
     */
    public final TouchGestureDetector detector;

    public TouchGestureHelper(
        final Context context,
        final BookGestureListener gestureListener
    ) {
        detector = new TouchGestureDetector(context, gestureListener);
    }

    /**
     * Returns whether a listener reported handling the event. It returns false for moves inside
     * the touch slop, for an UP that ends a long press, and for CANCEL and pointer changes.
     */
    public final boolean onTouchEvent(final MotionEvent ev) {
        final TouchGestureDetector detector = this.detector;
        final int action = ev.getAction();
        // The tracker is released on UP and CANCEL, so the first event of each new gesture obtains
        // a fresh one here.
        if (detector.velocityTracker == null) {
            detector.velocityTracker = VelocityTracker.obtain();
        }
        detector.velocityTracker.addMovement(ev);
        // Masks off the pointer index kept in the second byte, leaving the action kind; for
        // example 0x0106 (pointer 1 going up) becomes 6, ACTION_POINTER_UP.
        final int actionMasked = action & 0xff;
        boolean handled = false;
        final boolean pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP;
        // the pointer going up is left out of the focus point
        final int skipIndex = pointerUp ? ev.getActionIndex() : -1;
        final int pointerCount = ev.getPointerCount();
        float sumX = 0.0F;
        float sumY = 0.0F;
        for (int index = 0; index < pointerCount; index++) {
            if (skipIndex != index) {
                sumX += ev.getX(index);
                sumY += ev.getY(index);
            }
        }
        // Averages only the pointers that stay down: with three fingers at x = 0, 30 and 90 and
        // the third lifting, sumX is 30 and the divisor is 2, so focusX is 15.
        final float divisor = pointerUp ? pointerCount - 1 : pointerCount;
        final float focusX = sumX / divisor;
        final float focusY = sumY / divisor;
        final Handler handler = detector.handler;
        final GestureDetector.OnGestureListener listener = detector.listener;
        // handler messages: 1 = show press, 2 = long press, 3 = tap
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                boolean doubleTapHandled = false;
                if (detector.doubleTapListener != null) {
                    // A pending tap message means the previous tap has not yet timed out, which is
                    // required before this DOWN can count as a second tap.
                    final boolean hadTapMessage = handler.hasMessages(3);
                    if (hadTapMessage) {
                        handler.removeMessages(3);
                    }
                    final MotionEvent currentDown = detector.currentDownEvent;
                    final int doubleTapTimeout = TouchGestureDetector.DOUBLE_TAP_TIMEOUT;
                    final MotionEvent previousUp = detector.previousUpEvent;
                    // A double tap needs a stored first down and up, an outstanding tap message, a
                    // first tap that never left the bigger tap region, and this DOWN within
                    // DOUBLE_TAP_TIMEOUT of the previous UP.
                    if (currentDown != null && previousUp != null && hadTapMessage
                            && detector.alwaysInBiggerTapRegion
                            && ev.getEventTime() - previousUp.getEventTime() <= doubleTapTimeout) {
                        // Distance is taken from the first tap's DOWN, with coordinates truncated
                        // to int; a first down at (100, 200) and this one at (110, 205) give 100 +
                        // 25 = 125, which must be below doubleTapSlopSquare.
                        final int deltaX = (int) currentDown.getX() - (int) ev.getX();
                        final int deltaY = (int) currentDown.getY() - (int) ev.getY();
                        if (deltaY * deltaY + deltaX * deltaX < detector.doubleTapSlopSquare) {
                            detector.isDoubleTapping = true;
                            // The non-short-circuit | makes both onDoubleTap and onDoubleTapEvent
                            // run even when the first returns true.
                            doubleTapHandled = detector.doubleTapListener.onDoubleTap(detector.currentDownEvent)
                                    | detector.doubleTapListener.onDoubleTapEvent(ev);
                        } else {
                            // Too far from the first tap, so a new tap timeout starts and this
                            // DOWN can itself become the first half of a double tap.
                            handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
                    }
                }
                detector.lastFocusX = focusX;
                detector.downFocusX = focusX;
                detector.lastFocusY = focusY;
                detector.downFocusY = focusY;
                // The detector owns its stored copy, so the old one is recycled before the new
                // copy replaces it.
                if (detector.currentDownEvent != null) {
                    detector.currentDownEvent.recycle();
                }
                detector.currentDownEvent = MotionEvent.obtain(ev);
                detector.alwaysInTapRegion = true;
                detector.alwaysInBiggerTapRegion = true;
                detector.stillDown = true;
                detector.inLongPress = false;
                detector.deferConfirmSingleTap = false;
                final int tapTimeout = TouchGestureDetector.TAP_TIMEOUT;
                // The long press fires at downTime + TAP_TIMEOUT + LONG_PRESS_TIMEOUT; any earlier
                // long-press message is removed first so only one is pending.
                if (detector.isLongpressEnabled) {
                    handler.removeMessages(2);
                    handler.sendEmptyMessageAtTime(2, detector.currentDownEvent.getDownTime() + tapTimeout
                            + TouchGestureDetector.LONG_PRESS_TIMEOUT);
                }
                handler.sendEmptyMessageAtTime(1, detector.currentDownEvent.getDownTime() + tapTimeout);
                // The | makes sure onDown is called even when a double tap was already handled.
                handled = doubleTapHandled | listener.onDown(ev);
                break;
            }
            case MotionEvent.ACTION_UP: {
                detector.stillDown = false;
                // Copied before the branches so it can become previousUpEvent, which the next
                // DOWN's double-tap check compares against.
                final MotionEvent currentUp = MotionEvent.obtain(ev);
                if (detector.isDoubleTapping) {
                    handled = detector.doubleTapListener.onDoubleTapEvent(ev);
                } else if (detector.inLongPress) {
                    handler.removeMessages(3);
                    detector.inLongPress = false;
                    handled = false;
                } else if (detector.alwaysInTapRegion) {
                    handled = listener.onSingleTapUp(ev);
                    if (detector.deferConfirmSingleTap) {
                        final GestureDetector.OnDoubleTapListener doubleTapListener = detector.doubleTapListener;
                        if (doubleTapListener != null) {
                            doubleTapListener.onSingleTapConfirmed(ev);
                        }
                    }
                } else {
                    final VelocityTracker velocityTracker = detector.velocityTracker;
                    final int pointerId = ev.getPointerId(0);
                    // Units of 1000 give pixels per second, capped at maximumFlingVelocity, read
                    // for the pointer at index 0 of this event.
                    velocityTracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity);
                    final float velocityY = velocityTracker.getYVelocity(pointerId);
                    final float velocityX = velocityTracker.getXVelocity(pointerId);
                    handled = listener.onFling(detector.currentDownEvent, ev, velocityX, velocityY);
                }
                final MotionEvent previousUp = detector.previousUpEvent;
                if (previousUp != null) {
                    previousUp.recycle();
                }
                detector.previousUpEvent = currentUp;
                // Released here so the next DOWN obtains a new tracker at the top of the method.
                final VelocityTracker velocityTracker = detector.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    detector.velocityTracker = null;
                }
                detector.isDoubleTapping = false;
                detector.deferConfirmSingleTap = false;
                // Show-press and long-press timers stop at release, but the tap message stays
                // pending so the next DOWN can detect a double tap.
                handler.removeMessages(1);
                handler.removeMessages(2);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves during a long press report nothing.
                if (!detector.inLongPress) {
                    // Scroll distance is previous focus minus current, so dragging right by 12 px
                    // gives scrollX = -12.
                    final float scrollX = detector.lastFocusX - focusX;
                    final float scrollY = detector.lastFocusY - focusY;
                    if (detector.isDoubleTapping) {
                        handled = detector.doubleTapListener.onDoubleTapEvent(ev);
                    } else if (detector.alwaysInTapRegion) {
                        final int deltaX = (int) (focusX - detector.downFocusX);
                        final int deltaY = (int) (focusY - detector.downFocusY);
                        // Drift is measured from the down focus, not the last one; a 5 px by 4 px
                        // drift gives 25 + 16 = 41, compared with touchSlopSquare.
                        final int distance = deltaY * deltaY + deltaX * deltaX;
                        if (distance > detector.touchSlopSquare) {
                            // On the first move past the slop, the scroll is reported and all
                            // three timers are cancelled so no tap, show press or long press
                            // follows.
                            handled = listener.onScroll(detector.currentDownEvent, ev, scrollX, scrollY);
                            detector.lastFocusX = focusX;
                            detector.lastFocusY = focusY;
                            detector.alwaysInTapRegion = false;
                            handler.removeMessages(3);
                            handler.removeMessages(1);
                            handler.removeMessages(2);
                        } else {
                            handled = false;
                        }
                        if (distance > detector.touchSlopSquare) {
                            detector.alwaysInBiggerTapRegion = false;
                        }
                    } else if (Math.abs(scrollX) >= 1.0F || Math.abs(scrollY) >= 1.0F) {
                        handled = listener.onScroll(detector.currentDownEvent, ev, scrollX, scrollY);
                        detector.lastFocusX = focusX;
                        detector.lastFocusY = focusY;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel drops every timer and tap flag without calling any listener.
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                detector.velocityTracker.recycle();
                detector.velocityTracker = null;
                detector.isDoubleTapping = false;
                detector.stillDown = false;
                detector.alwaysInTapRegion = false;
                detector.alwaysInBiggerTapRegion = false;
                detector.deferConfirmSingleTap = false;
                if (detector.inLongPress) {
                    detector.inLongPress = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger ends tap, double-tap and long-press handling and rebases the
                // focus, so the next scroll delta starts from the new average instead of jumping.
                detector.lastFocusX = focusX;
                detector.downFocusX = focusX;
                detector.lastFocusY = focusY;
                detector.downFocusY = focusY;
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
                detector.isDoubleTapping = false;
                detector.alwaysInTapRegion = false;
                detector.alwaysInBiggerTapRegion = false;
                detector.deferConfirmSingleTap = false;
                if (detector.inLongPress) {
                    detector.inLongPress = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Rebases the focus on the remaining pointers for the same reason as POINTER_DOWN.
                detector.lastFocusX = focusX;
                detector.downFocusX = focusX;
                detector.lastFocusY = focusY;
                detector.downFocusY = focusY;
                // Velocities are computed once here so the loop can compare each remaining pointer
                // with the lifted one.
                detector.velocityTracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity);
                final int upIndex = ev.getActionIndex();
                final int upPointerId = ev.getPointerId(upIndex);
                final VelocityTracker velocityTracker = detector.velocityTracker;
                // The library's fallback-tracker map (VelocityTrackerCompat, private there) is never read here.
                final Map trackerMap = Collections.emptyMap();
                final float upVelocityX = velocityTracker.getXVelocity(upPointerId);
                final float upVelocityY = detector.velocityTracker.getYVelocity(upPointerId);
                // clear the tracker when a remaining pointer moves against the lifted one
                for (int index = 0; index < pointerCount; index++) {
                    if (index != upIndex) {
                        final int otherPointerId = ev.getPointerId(index);
                        // This is the dot product of the two velocity vectors; (100, 0) against
                        // (-50, 10) gives -5000, so the loop stops at the first such pointer and
                        // clears the tracker's history.
                        final float dotX = detector.velocityTracker.getXVelocity(otherPointerId) * upVelocityX;
                        if (detector.velocityTracker.getYVelocity(otherPointerId) * upVelocityY + dotX < 0.0F) {
                            detector.velocityTracker.clear();
                            return handled;
                        }
                    }
                }
                break;
            }
        }
        return handled;
    }
}
