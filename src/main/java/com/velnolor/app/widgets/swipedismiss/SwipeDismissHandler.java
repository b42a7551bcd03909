package com.velnolor.app.widgets.swipedismiss;

/**
 * The end of a swipe-to-dismiss: RunnableDispatcher's last branch runs it once the view has been
 * swiped away, and it tells its notifier.
 */
public final class SwipeDismissHandler {
    public final DismissNotifier notifier;

    public SwipeDismissHandler(DismissNotifier notifier) {
        this.notifier = notifier;
    }

    /** Told that the swiped view was dismissed. */
    public interface DismissNotifier {
        void onDismiss();
    }
}
