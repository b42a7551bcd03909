/*
 * Runs one of two posted routines on a NotificationBookItem, picked by type: 0 calls
 * runPostedUpdate and any other value calls runPostedCheck, so one Runnable class covers both
 * posts.
 */
package com.velnolor.app.ui.message;

public final class NotificationBookItemAction implements Runnable {
    public final NotificationBookItem item;
    public final int type;

    public NotificationBookItemAction(int type, NotificationBookItem notificationBookItem) {
        this.type = type;
        this.item = notificationBookItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                NotificationBookItem.runPostedUpdate(this.item);
                return;
            default:
                NotificationBookItem.runPostedCheck(this.item);
                return;
        }
    }
}
