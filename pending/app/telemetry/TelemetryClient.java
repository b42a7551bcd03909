/*
 * Google Play services client that sends TelemetryData through a best-effort write. The static API
 * descriptor is built once at class load. Each sendTelemetry call builds a fresh request that
 * wraps the data in a TaggedDelegate and attaches a one-element Feature array.
 */
package app.telemetry;

import android.app.Activity;
import android.content.Context;

import app.async.Task;
import app.clients.ClientBuilder;
import app.tagged.TaggedDelegate;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaf;

public final class TelemetryClient extends l_2 {
    public static final i_2 API;

    static {
        h_2 key = new h_2();
        ClientBuilder clientBuilder = new ClientBuilder(5);
        API = new i_2("ClientTelemetry.API", clientBuilder, key);
    }

    public TelemetryClient(Context context, Activity activity, i_2 api, e_2 options, k_2 settings) {
        super(context, activity, api, options, settings);
    }

    public final Task sendTelemetry(TelemetryData telemetryData) {
        x_2 builder = new x_2();
        builder.e = new Feature[]{zaf.zaa};
        builder.c = false;
        builder.d = new TaggedDelegate(telemetryData, 18);
        // The task from doBestEffortWrite is handed straight back to the caller.
        return doBestEffortWrite(builder.a());
    }
}
