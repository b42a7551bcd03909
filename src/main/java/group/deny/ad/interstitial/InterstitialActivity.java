/*
 * Full-screen host for the interstitial ad page. It copies the "ad_page_key" extra into the
 * arguments of a new InterstitialFragment, which then does all ad display.
 */
package group.deny.ad.interstitial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class InterstitialActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /** DEFAULT_VALUE under the name the reader reads before opening this screen. */
    public static final int Companion = DEFAULT_VALUE;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Portrait only.
        setRequestedOrientation(1);
        // After a recreation the fragment manager restores the fragment it already has. Adding a
        // new one here would put two on the screen.
        if (bundle != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int defaultId = InterstitialFragment.DEFAULT_ID;
        String stringExtra = getIntent().getStringExtra("ad_page_key");
        // A missing extra becomes an empty page key. The fragment then asks for the ad stored
        // under "".
        if (stringExtra == null) {
            stringExtra = "";
        }
        Fragment fragment = new InterstitialFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ad_page_key", stringExtra);
        fragment.setArguments(arguments);
        // Takes the whole content area. Using replace leaves only this one fragment in the
        // container.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }
}
