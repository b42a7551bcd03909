/*
 * Declares the service binder interface and its dotted descriptor string.
 */
package customtabs;

import android.os.IInterface;

public interface CustomTabsService extends IInterface {
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
