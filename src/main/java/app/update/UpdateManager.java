/*
 * Keeps the update service, the callbacks and the Context it is built with in final fields for
 * other code to read; construction starts no update work.
 */
package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UpdateManager {

    public final InfringementReportClickListener updateService;
    public final Context context;
    public final ChapterRefreshRunnable callbacks;

    public UpdateManager(InfringementReportClickListener service, ChapterRefreshRunnable callbacks, Context context) {
        this.updateService = service;
        new Handler(Looper.getMainLooper());
        this.callbacks = callbacks;
        this.context = context;
    }

}
