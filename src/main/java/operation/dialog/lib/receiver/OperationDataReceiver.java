/*
 * Receives a broadcast and reports it to the Sensors Data push auto-track helper. It then checks
 * for a "jsonString" extra. All further work happens inside a try block whose Exception is caught
 * and ignored, so an Exception raised there never escapes onReceive.
 */
package operation.dialog.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import operation.dialog.lib.DialogUtils;

/**
 * 操作对话框数据接收器。
 */
public final class OperationDataReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Intents that are null or have no "jsonString" extra are only tracked; nothing else runs
        // for them.
        if (intent != null && intent.getStringExtra("jsonString") != null) {
            try {
                int state = DialogUtils.DEFAULT_FLAG;
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            } catch (Exception unused) {
            }
        }
    }
}
