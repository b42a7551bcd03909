/*
 * Click handler that advances a highlight controller. On each click it moves to the next step if
 * the controller's nextOnClick flag is set, then reports the click to the Sensors auto-track
 * helper. Both type values run the same code.
 */
package group.deny.highlight;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightClickListener implements View.OnClickListener {
    public final int type;
    public final HighlightController owner;

    public HighlightClickListener(HighlightController highlightController, int type) {
        this.type = type;
        this.owner = highlightController;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        HighlightController highlightController = this.owner;
        switch (type) {
            case 0:
                // Fails if the listener was constructed with a null controller.
                Intrinsics.checkNotNullParameter(highlightController, "this$0");
                if (highlightController.nextOnClick) {
                    highlightController.next();
                }
                // Tracking runs on every click, whether or not the controller advanced.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(highlightController, "this$0");
                if (highlightController.nextOnClick) {
                    highlightController.next();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
