package group.deny.snsauth.otherlogins;

import android.content.Context;
import android.content.Intent;

/**
 * The LINE login screen's intent. The LINE SDK is optional: AuthManager checks that
 * com.linecorp.linesdk.auth.LineLoginApi is on the classpath before calling this, so the SDK is
 * reached by name.
 */
public final class LineLoginIntents {
    private LineLoginIntents() {
    }

    public static Intent createLoginIntent(Context context, String channelId) {
        try {
            Class<?> api = Class.forName("com.linecorp.linesdk.auth.LineLoginApi");
            return (Intent) api.getMethod("getLoginIntent", Context.class, String.class).invoke(null, context, channelId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LINE SDK is not usable", e);
        }
    }
}
