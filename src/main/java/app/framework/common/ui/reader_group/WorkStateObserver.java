/*
 * Watches a list of WorkManager jobs and keeps the fragment's hasPendingPurchase flag in step with
 * the state of the first job in the list.
 */
package app.framework.common.ui.reader_group;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

public final class WorkStateObserver implements Observer {

    public final WelvaNoFragment fragment;

    public WorkStateObserver(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<WorkInfo> list = (List) obj;
        // An empty list clears the flag. SUCCEEDED and FAILED also clear it, and RUNNING sets it.
        // Other states, such as ENQUEUED, leave the flag as it was.
        if (list.isEmpty()) {
            fragment.hasPendingPurchase = false;
            return;
        }
        WorkInfo workInfo = (WorkInfo) list.get(0);
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            fragment.hasPendingPurchase = false;
        }
        if (workInfo.getState() == WorkInfo.State.FAILED) {
            fragment.hasPendingPurchase = false;
        }
        if (workInfo.getState() == WorkInfo.State.RUNNING) {
            Object obj2 = workInfo.getProgress().getKeyValueMap().get("download_progress");
            if (obj2 instanceof Float) {
                Float it = (Float) obj2;
            }
            fragment.hasPendingPurchase = true;
        }
    }
}
