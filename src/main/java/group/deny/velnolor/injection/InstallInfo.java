package group.deny.velnolor.injection;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.lanvidex.DatabaseHolder;

/**
 * The install's own id (the Device-Uuid header, the web bridge's uuid) and the first attribution
 * channel (the X-App-Fc and X-App-MediaSource headers), kept in the app's preferences.
 */
public final class InstallInfo {
    private static final String PREFS = "install_info";

    private InstallInfo() {
    }

    /** A random id made on first use and kept for the life of the install. */
    public static synchronized String getInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    /**
     * Records the channel code and media source of the link that first brought the user; later
     * calls keep the first. The headers carry the kept values from then on.
     */
    public static synchronized void saveChannel(Context context, String fc, String mediaSource) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("fc")) {
            prefs.edit().putString("fc", fc).putString("media_source", mediaSource).apply();
        }
        DatabaseHolder.APP_FC = prefs.getString("fc", fc);
        DatabaseHolder.MEDIA_SOURCE = prefs.getString("media_source", mediaSource);
    }
}
