/*
 * Dispatches clicks on a NotificationItem to its Kotlin listeners, chosen by $id. Id 0 calls
 * listener with the item's message, and any other id calls actionListener with the message and the
 * clicked view. A null listener is skipped silently, and the click is reported to
 * SensorsDataAutoTrackHelper either way.
 */
package com.velnolor.app.ui.message;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.model.DLMessage;

public final class NotificationItemClickListener implements View.OnClickListener {
    public final int $id;
    public final NotificationItem this$0;

    @Override
    public final void onClick(final View view) {
        switch (this.$id) {
            case 0: {
                final NotificationItem this$0 = this.this$0;
                int default_TYPE = NotificationItem.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final Function1 listener = this$0.listener;
                if (listener != null) {
                    listener.invoke(this$0.getMessage());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
            default: {
                final NotificationItem this$2 = this.this$0;
                int default_TYPE2 = NotificationItem.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final Function2 actionListener = this$2.actionListener;
                if (actionListener != null) {
                    final DLMessage message = this$2.getMessage();
                    // checkNotNull throws if the view is null, so actionListener only ever
                    // receives a non-null view.
                    Intrinsics.checkNotNull(view);
                    actionListener.invoke(message, view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
        }
    }

    /**
     * $id comes first here, and 0 selects the plain listener.
     */
    public NotificationItemClickListener(final int $id, final NotificationItem this$0) {
        this.$id = $id;
        this.this$0 = this$0;
    }
}
