/*
 * Looks up WorkSource methods by reflection when the class loads and keeps the two add overloads
 * in static fields. A lookup that throws leaves its field null. It also caches whether the app
 * holds UPDATE_DEVICE_STATS, checking once per process when a context is given.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.WorkSource;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public abstract class WorkSourceCompat {
    /**
     * Null when the method is missing, so callers must check before invoking either field.
     */
    public static final Method ADD_UID_METHOD;
    public static final Method ADD_UID_WITH_NAME_METHOD;
    /**
     * Null until a check with a non-null context runs; after that, the answer stays fixed.
     */
    public static Boolean hasUpdateDeviceStats;

    // Reflective lookups; methods missing on this platform are ignored.
    static {
        android.os.Process.myUid();
        Method addUidMethod = null;
        try {
            addUidMethod = WorkSource.class.getMethod("add", Integer.TYPE);
        } catch (Exception e) {
        }
        ADD_UID_METHOD = addUidMethod;
        Method addUidWithNameMethod = null;
        try {
            addUidWithNameMethod = WorkSource.class.getMethod("add", Integer.TYPE, String.class);
        } catch (Exception e) {
        }
        ADD_UID_WITH_NAME_METHOD = addUidWithNameMethod;
        try {
            WorkSource.class.getMethod("size", new Class[0]);
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("get", Integer.TYPE);
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("getName", Integer.TYPE);
        } catch (Exception e) {
        }
        // These lookups run only on API 28 and later, and any failure is swallowed.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod("createWorkChain", new Class[0]);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", Integer.TYPE, String.class);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod("isEmpty", new Class[0]).setAccessible(true);
            } catch (Exception e) {
            }
        }
        hasUpdateDeviceStats = null;
    }

    public static synchronized boolean hasUpdateDeviceStatsPermission(Context context) {
        Boolean valueOf;
        synchronized (WorkSourceCompat.class) {
            // Once cached, the answer is returned without using the context.
            if (hasUpdateDeviceStats != null) {
                valueOf = hasUpdateDeviceStats;
            } else if (context == null) {
                // A null context gives false without caching, so a later call that has a context
                // still performs the check.
                valueOf = false;
            } else {
                // 0 is PackageManager.PERMISSION_GRANTED.
                hasUpdateDeviceStats = Boolean.valueOf(ContextCompat.checkSelfPermission(context, "android.permission.UPDATE_DEVICE_STATS") == 0);
                valueOf = hasUpdateDeviceStats;
            }
        }
        return valueOf.booleanValue();
    }
}
