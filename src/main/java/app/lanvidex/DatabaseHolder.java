package app.lanvidex;

import android.content.Context;

import java.io.File;

/**
 * Settings of the offline H5 package module: the application context, the client header values its
 * requests carry (the one home of the values the API client's HeaderInterceptor sends; AppInjection
 * sets them),
 * and the folder that downloaded packages are written to.
 */
public final class DatabaseHolder {
    public static Context CONTEXT;

    public static String UA;

    public static String APP_VERSION;

    // The first channel, unknown until an attribution arrives; a header value may not be null.
    public static String APP_FC = "";

    public static String MEDIA_SOURCE = "";

    public static String BUILD_CHANNEL = "";

    public static String DEVICE_ID;

    public static String LANG;

    public static String TIMEZONE;

    public static String OPERATOR_INFO;

    /** The folder under the app's files dir where offline packages are downloaded. */
    public static String getOfflineDir() {
        return new File(CONTEXT.getFilesDir(), "offline").getPath();
    }
}
