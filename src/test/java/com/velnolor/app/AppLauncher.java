package com.velnolor.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the replacement API server (stubs/apiserver) on this machine,
 * points the app at it, then starts VelnoLorApplication and the launcher activity as Android would,
 * follows the activities that open and prints what each screen shows.
 *   mvn -q test -Dtest=AppLauncher                      (add -Dscreenshot=target/screen.png to save one)
 * Surefire's default includes don't match this name, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    static ApiServer server;

    /** Runs before the Application is created, so its API client is made with this base URL. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("velnolor.api.base_url", server.start());
        System.setProperty("velnolor.offline.base_url", System.getProperty("velnolor.api.base_url"));
    }

    @Test
    public void launch() throws Exception {
        Activity activity = start();
        for (int i = 0; i < 5; i++) {
            System.out.println("Screen: " + activity.getClass().getName());
            dump(activity.getWindow().getDecorView(), "  ");
            for (Dialog dialog : dialogs(activity)) {
                System.out.println("Dialog:");
                dump(dialog.getWindow().getDecorView(), "  ");
                // The privacy agreement of a first run: accepted as a user would.
                View agree = dialog.findViewById(activity.getResources().getIdentifier("agree_button", "id", activity.getPackageName()));
                if (agree != null) {
                    System.out.println("Clicking \"" + ((TextView) agree).getText() + "\"");
                    agree.performClick();
                    settle();
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = open(next);
        }
        String png = System.getProperty("screenshot");
        if (png != null && !png.isEmpty()) save(activity, png);
    }

    /** The dialogs that the activity's fragments show. */
    static List<Dialog> dialogs(Activity activity) {
        List<Dialog> shown = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    shown.add(((DialogFragment) f).getDialog());
                }
            }
        }
        return shown;
    }

    /** VelnoLorApplication (made by Robolectric from the manifest) + the launcher activity. */
    static Activity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        return open(main.setClassName(app, found.get(0).activityInfo.name));
    }

    /** Creates, starts and resumes the activity that the intent names, and lets its work run. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper's queued and delayed work (timers of a few seconds) and other threads'. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
