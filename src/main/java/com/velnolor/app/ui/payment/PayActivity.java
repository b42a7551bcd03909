/*
 * Hosts the payment page. It works out the page the user came from, adds PaymentFragment with the
 * launch extras on first creation, forwards activity results to that fragment, and logs a view_pay
 * event through AppsFlyer each time it is created.
 */
package com.velnolor.app.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.appsflyer.AppsFlyerLib;
import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import group.deny.app.analytics.SensorsAnalytics;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@SensorsDataIgnoreTrackAppViewScreen
public final class PayActivity extends BaseActivity {

    public static final int PAYMENT_NONE = 0;

    /**
     * Stays "other" only when a data URI is present without a source_page query parameter; with no
     * URI, a missing extra turns it into an empty string.
     */
    public String sourcePage = "other";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Found by the same tag used when the fragment is added in onCreate; if none is attached,
        // the result stops at the activity.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("PaymentFragment");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A data URI takes priority and the source_page extra is then ignored; e.g. a URI ending
        // in ?source_page=shelf sets shelf.
        Uri uri = this.getIntent().getData();
        if (uri == null) {
            String extraSourcePage = this.getIntent().getStringExtra("source_page");
            if (extraSourcePage == null) {
                extraSourcePage = "";
            }
            this.sourcePage = extraSourcePage;
        } else {
            String querySourcePage = uri.getQueryParameter("source_page");
            if (querySourcePage != null) {
                this.sourcePage = querySourcePage;
            }
        }
        // A null state bundle means first creation; on recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a second copy.
        if (bundle == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            int zero = PaymentFragment.ZERO;
            boolean autoBack = this.getIntent().getBooleanExtra("auto_back", false);
            String source = this.getIntent().getStringExtra("source");
            String page = this.sourcePage;
            String eventId = this.getIntent().getStringExtra("event_id");
            String eventType = this.getIntent().getStringExtra("event_type");
            Fragment fragment = new PaymentFragment();
            // The incoming state bundle is not used past the check above, so the variable is reused for
            // the fragment arguments. Null extras are passed through as null values.
            bundle = BundleKt.bundleOf((Pair<String, ? extends Object>[]) new Pair[]{ new Pair<>("auto_back", autoBack), new Pair<>("source", source), new Pair<>("source_page", page), new Pair<>("event_id", eventId), new Pair<>("event_type", eventType) });
            fragment.setArguments(bundle);
            // Replaces whatever sits in the content view; the tag must stay in step with the
            // lookup in onActivityResult.
            transaction.replace(android.R.id.content, fragment, "PaymentFragment");
            transaction.commit();
        }
        Context context = SensorsAnalytics.mContext;
        // The analytics context must be set before this activity is created; otherwise creation
        // ends with an uninitialized-property exception.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        AppsFlyerLib.getInstance().logEvent(context, "view_pay", null);
    }

}
