/*
 * Declares the callback binder interface and its dotted descriptor string, which both binder ends
 * must match.
 */
package customtabs;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
