/*
 * Runnable that releases a highlight controller unless the controller's dismissed flag is set;
 * both type values take the same path.
 */
package group.deny.highlight;

import android.view.View;

public final class HighlightRunnable implements Runnable {
    public final int type;
    public final View view;
    public final HighlightController owner;

    public HighlightRunnable(View view, HighlightController highlightController, int type) {
        this.type = type;
        this.view = view;
        this.owner = highlightController;
    }

    @Override
    public final void run() {
        int type = this.type;
        HighlightController highlightController = this.owner;
        switch (type) {
            case 0:
                System.out.getClass();
                // When dismissed is true the task does nothing; otherwise the flag stays false and
                // release() runs on the controller.
                if (!highlightController.dismissed) {
                    highlightController.dismissed = false;
                    highlightController.release();
                    return;
                }
                return;
            default:
                if (!highlightController.dismissed) {
                    highlightController.dismissed = false;
                    highlightController.release();
                    return;
                }
                return;
        }
    }
}
