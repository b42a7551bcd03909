package app.util;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

/**
 * Small view helpers shared by the screens: a short toast and the email format check.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Shows msg as a short toast. A null context or an empty message shows nothing.
     */
    public static void showToast(Context context, CharSequence msg) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** True when text is a whole email address (name@domain.tld). */
    public static boolean isEmail(CharSequence text) {
        return text != null && text.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
