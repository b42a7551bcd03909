/*
 * Observes a WorkInfo for the fragment. When the work reports SUCCEEDED, it shows the app's dialog
 * data for source through showDialogForPage.
 */
package com.velnolor.app;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.userdialog.UserActionDialogData;
import app.util.ModelMappersKt;

public final class WorkStateObserver implements Observer {
    public final ActionDialogDelegateFragment fragment;
    public final String source;

    public WorkStateObserver(ActionDialogDelegateFragment actionDialogDelegateFragment, String source) {
        this.fragment = actionDialogDelegateFragment;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        WorkInfo workInfo = (WorkInfo) value;
        int defaultCode = ActionDialogDelegateFragment.DEFAULT_CODE;
        ActionDialogDelegateFragment actionDialogDelegateFragment = this.fragment;
        ModelMappersKt.requireParameterNotNull(actionDialogDelegateFragment, "this$0");
        // Every state other than SUCCEEDED is ignored.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            UserActionDialogData userActionDialogData = actionDialogDelegateFragment.getApp().dialogData;
            // Null dialog data shows nothing, even after success.
            if (userActionDialogData != null) {
                actionDialogDelegateFragment.showDialogForPage(this.source, userActionDialogData);
            }
        }
    }
}
