package app.util;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the screens: a short toast, the email format check and the one-entry
 * track properties of a page.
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

    /**
     * An email address with most of its name hidden, as the account screens show it: the first
     * three letters of the name stay (fewer for a shorter name), e.g. "alice@mail.com" gives
     * "ali***@mail.com". Text without '@' is returned as it is.
     */
    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at < 0) {
            return email;
        }
        int keep = Math.min(3, at);
        return email.substring(0, keep) + "***" + email.substring(at);
    }

    /** True when text is a whole email address (name@domain.tld). */
    public static boolean isEmail(CharSequence text) {
        return text != null && text.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** A JSON object with the one entry key = value, e.g. ("$title", "profile") for a page. */
    public static JSONObject trackProperties(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
