/*
 * Hosts VipFragment as the screen's content and passes it two arguments, is_upgrade and
 * source_page, taken from the launching intent. onCreate builds the fragment only on a fresh start
 * and onNewIntent rebuilds it for each new intent, both through showVipFragment; start and
 * toMineVip launch the activity with a source_page extra.
 */
package com.velnolor.app.ui.vip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.Objects;

import kotlin.Pair;

@SensorsDataIgnoreTrackAppViewScreen
public final class VipActivity extends BaseActivity {
    public static final EmailLoginCompanion Companion = new EmailLoginCompanion(28, 0);
    /**
     * Starts as "other" and is overwritten by showVipFragment; with no URI it becomes the extra or
     * an empty string, so "other" survives only when the first intent has a URI without a
     * source_page query.
     */
    public String sourcePage = "other";

    public final void showVipFragment() {
        Uri data = getIntent().getData();
        if (data == null) {
            String stringExtra = getIntent().getStringExtra("source_page");
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.sourcePage = stringExtra;
        } else {
            String queryParameter = data.getQueryParameter("source_page");
            if (queryParameter != null) {
                this.sourcePage = queryParameter;
            }
        }
        String lastPathSegment = data == null ? "payment" : data.getLastPathSegment();
        // Only a URI whose last path segment is exactly "update" sets is_upgrade; no URI or no
        // segment falls back to "payment", so a path ending in /update gives true and one ending
        // in /vip gives false.
        boolean isUpgrade = Objects.equals(lastPathSegment == null ? "payment" : lastPathSegment, "update");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        Fragment fragment = new VipFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("is_upgrade", Boolean.valueOf(isUpgrade)),
                new Pair("source_page", sourcePage)));
        // Replacing in android.R.id.content swaps out any VipFragment added earlier, so
        // onNewIntent does not stack fragments.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With saved state the fragment manager restores the previous fragment, so adding another
        // here would duplicate it.
        if (bundle != null) {
            return;
        }
        showVipFragment();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because showVipFragment reads getIntent.
        setIntent(intent);
        showVipFragment();
    }

    /** The VIP page, with the page it was opened from (read back as source_page). */
    public static void start(android.content.Context context, String sourcePage) {
        context.startActivity(new Intent(context, VipActivity.class).putExtra("source_page", sourcePage));
    }

    /** MineFragment's name for start. */
    public static void toMineVip(android.content.Context context, String sourcePage) {
        start(context, sourcePage);
    }
}
