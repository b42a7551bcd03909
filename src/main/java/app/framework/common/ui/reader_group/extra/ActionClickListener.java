/*
 * One click listener class serves several buttons. The type picks a branch, and each branch
 * null-checks the stored action, runs it, then reports the click to the analytics auto-track
 * helper. Types 0 to 4 differ from the default only in the parameter name the null check reports,
 * so every type behaves the same at run time.
 */
package app.framework.common.ui.reader_group.extra;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * A zero-argument callback run on each click; if it is null, the click throws before anything
     * runs or is tracked.
     */
    public final Function0 action;

    public ActionClickListener(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Function0 action = this.action;
        // Any type other than 0 to 4, such as 7, takes the default branch.
        switch (type) {
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$reportClick");
                action.invoke();
                // Tracking runs after the action, so a click whose action throws is not reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$loginClick");
                action.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$loginFaceBookClick");
                action.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$weekVipClick");
                action.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$reviewsClick");
                action.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$addLibraryClick");
                action.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
