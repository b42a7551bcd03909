/*
 * Runs one of two posted routines on a NotificationActiveItem, picked by type: 0 calls
 * runPostedUpdate and any other value calls runPostedCheck, so one Runnable class serves both
 * posts.
 */
package com.velnolor.app.ui.message;

public final class NotificationActiveItemAction implements Runnable {
    public final NotificationActiveItem item;
    public final int type;

    public NotificationActiveItemAction(int type, NotificationActiveItem notificationActiveItem) {
        this.type = type;
        this.item = notificationActiveItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                NotificationActiveItem.runPostedUpdate(this.item);
                return;
            default:
                NotificationActiveItem.runPostedCheck(this.item);
                return;
        }
    }
}
