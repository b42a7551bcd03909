// Stand-in for org.greenrobot.eventbus.android.AndroidComponentsImpl of the EventBus Android
// library (org.greenrobot:eventbus:3.3.1, an AAR that the offline build does not have; the build
// has only eventbus-java, which looks this class up when it runs on Android): logs through
// android.util.Log and delivers MAIN-thread events on the main looper.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import android.util.Log;
import java.util.logging.Level;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidComponentsImpl extends AndroidComponents {

    public AndroidComponentsImpl() {
        super(new Logger() {
            @Override
            public void log(Level level, String msg) {
                Log.println(priority(level), "EventBus", msg);
            }

            @Override
            public void log(Level level, String msg, Throwable th) {
                Log.println(priority(level), "EventBus", msg + "\n" + Log.getStackTraceString(th));
            }
        }, new MainThreadSupport() {
            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper() == Looper.myLooper();
            }

            @Override
            public Poster createPoster(EventBus eventBus) {
                return new HandlerPoster(eventBus, Looper.getMainLooper());
            }
        });
    }

    private static int priority(Level level) {
        int value = level.intValue();
        return value < 800 ? Log.DEBUG : value < 900 ? Log.INFO : value < 1000 ? Log.WARN : Log.ERROR;
    }
}
