/*
 * Routes a click to one of two static helpers in NotificationFragment$initView$1$4, chosen by $id:
 * 0 goes to openDetail and any other value goes to markRead. Both helpers receive the same
 * captured fragment, DLMessage, NotificationController and HighlightManager, plus the clicked
 * view.
 */
package com.velnolor.app.ui.message;

import android.view.View;

import group.deny.highlight.HighlightManager;

import app.model.DLMessage;

public final class InitViewClickListener implements View.OnClickListener {
    public final int $id;
    public final DLMessage $event;
    public final HighlightManager $highlightManager;
    public final NotificationController $this_initView;
    public final NotificationFragment this$0;

    @Override
    public final void onClick(final View it) {
        switch (this.$id) {
            case 0: {
                NotificationFragment$initView$1$4.openDetail(this.this$0, this.$event, this.$this_initView, this.$highlightManager, it);
            }
            break;
            default: {
                NotificationFragment$initView$1$4.markRead(this.this$0, this.$event, this.$this_initView, this.$highlightManager, it);
            }
            break;
        }
    }

    /**
     * Everything is captured here, and the fields are final, so one instance always forwards the
     * same message and objects.
     */
    public InitViewClickListener(final NotificationFragment this$0, final DLMessage $event, final NotificationController $this_initView, final HighlightManager $highlightManager, final int $id) {
        this.this$0 = this$0;
        this.$event = $event;
        this.$this_initView = $this_initView;
        this.$highlightManager = $highlightManager;
        this.$id = $id;
    }
}
