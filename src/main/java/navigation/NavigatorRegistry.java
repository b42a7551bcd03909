package navigation;

import java.util.LinkedHashSet;

/**
 * The navigators registered for "navigator" URIs (elritix.intent.action.NAVIGATION). Reading
 * entries is how callers make sure the registry is set up before they send such an intent.
 */
public final class NavigatorRegistry {
    public static final LinkedHashSet entries = new LinkedHashSet();

    private NavigatorRegistry() {
    }
}
