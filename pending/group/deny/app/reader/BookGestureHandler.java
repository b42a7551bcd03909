/*
 * Receives gesture callbacks for a BookPageView2 and works on its fields directly. Only a touch
 * down changes anything: it stops a running scroll or puts the view back at rest, then clears both
 * page counters that onDraw reads to pick a turn direction. The other callbacks take the event
 * without changing the view's state. The single-tap path tests the tap against the view's centre
 * rectangle.
 */
package group.deny.app.reader;

import android.view.MotionEvent;

public final class BookGestureHandler implements BookGestureListener {
    public final BookPageView2 view;

    public BookGestureHandler(BookPageView2 bookPageView2) {
        this.view = bookPageView2;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        int initialState = BookPageView2.INITIAL_STATE;
        BookPageView2 bookPageView2 = this.view;
        // A scroll is running only while the 1792 group is 256. Forcing the scroller to finish
        // makes computeScrollOffset false, so the next computeScroll pass moves the view to 512
        // with zero offsets.
        if ((bookPageView2.stateFlags & 1792) == 256) {
            bookPageView2.scroller.forceFinished(true);
        } else {
            // In any other state the view is set straight to rest, the same bits the constructor
            // sets, even in the middle of a 1024 turn.
            bookPageView2.updateStateBits(64, 112);
            bookPageView2.updateStateBits(512, 1792);
        }
        bookPageView2.leftPages = 0;
        bookPageView2.rightPages = 0;
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        this.view.getClass();
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        this.view.getClass();
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        this.view.getClass();
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        BookPageView2 bookPageView2 = this.view;
        bookPageView2.getClass();
        bookPageView2.getClass();
        bookPageView2.getClass();
        bookPageView2.getClass();
        // Coordinates are truncated to whole pixels before being tested against touchArea, the
        // rectangle set in onMeasure.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        if (bookPageView2.touchArea.contains(x, y)) {
            bookPageView2.getClass();
        } else {
            bookPageView2.getClass();
        }
        return true;
    }
}
