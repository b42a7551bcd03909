// Stand-in for org.greenrobot.eventbus.HandlerPoster of the EventBus Android library
// (org.greenrobot:eventbus:3.3.1, an AAR that the offline build does not have; the build has only
// eventbus-java). Delivers MAIN-thread events on the given looper, one post per event.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class HandlerPoster implements Poster {
    private final EventBus eventBus;
    private final Handler handler;

    public HandlerPoster(EventBus eventBus, Looper looper) {
        this.eventBus = eventBus;
        this.handler = new Handler(looper);
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        handler.post(() -> eventBus.invokeSubscriber(pendingPost));
    }
}
