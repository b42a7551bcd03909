/*
 * Click handler for the web menu dialog's entries, with one instance per entry chosen by the type
 * field. Known types build an Action and pass it to the dialog's onSelectListener when one is set.
 * Every type then calls menu.C(false, false) and reports the click to the analytics tracker. The
 * branches differ only in which Action they send, so a new entry needs both a new case here and a
 * new Action constant.
 */
package com.velnolor.app.ui.web;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuDialogClickListener implements View.OnClickListener {
    // 0 back, 1 refresh, 2 forward, 3 report; any other value only dismisses the menu
    public final int type;
    public final MenuDialog menu;

    public MenuDialogClickListener(MenuDialog menuDialog, int type) {
        this.type = type;
        this.menu = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MenuDialog menu = this.menu;
        switch (type) {
            case 0: {
                int index = MenuDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menu, "this$0");
                Function1 listener = menu.onSelectListener;
                // onSelectListener may be unset, and then no action is delivered but C and
                // tracking still run.
                if (listener != null) {
                    listener.invoke(Action.BACK);
                }
                // This runs after the listener, so the selection is handed over before C is
                // called.
                menu.C(false, false);
                // Tracking runs last and receives the clicked view.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                int index = MenuDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menu, "this$0");
                Function1 listener = menu.onSelectListener;
                if (listener != null) {
                    listener.invoke(Action.REFRESH);
                }
                menu.C(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                int index = MenuDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menu, "this$0");
                Function1 listener = menu.onSelectListener;
                if (listener != null) {
                    listener.invoke(Action.FORWARD);
                }
                menu.C(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                int index = MenuDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menu, "this$0");
                Function1 listener = menu.onSelectListener;
                if (listener != null) {
                    listener.invoke(Action.REPORT);
                }
                menu.C(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Unknown types skip the listener entirely and still reach C and tracking.
            default: {
                int index = MenuDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menu, "this$0");
                menu.C(false, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
