/*
 * Shows the help and feedback screen. onCreate inflates the layout, keeps its binding, titles the
 * toolbar and gives three controls their own FeedBackClickListener with the integers 0, 1 and 2,
 * the only thing that tells those instances apart here. On a fresh start only, it then places a
 * web fragment into the container. Through ScreenAutoTracker it also reports a screen URL and
 * title properties to the analytics helper, and it finishes when one menu item id is selected.
 */
package com.velnolor.app.ui.help;

import android.os.Bundle;
import app.util.UiUtils;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.velnolor.app.ui.web.ExternalWebFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.common.AppHelper;
import app.databinding.FeedbackBinding;
import feedback.FeedBackClickListener;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackActivity extends BaseActivity implements ScreenAutoTracker {
    /**
     * Assigned in onCreate before any read; every later read checks it and throws the
     * uninitialized-property exception if it is still null.
     */
    public FeedbackBinding binding;

    public static final int DEFAULT_TAB;

    static {
        DEFAULT_TAB = 0;
    }

    @Override
    public final String getScreenUrl() {
        // checkNotNullExpressionValue throws if getCanonicalName returns null, so the tracker
        // never receives a null URL.
        String canonicalName = FeedBackActivity.class.getCanonicalName();
        Intrinsics.checkNotNullExpressionValue(canonicalName, "getCanonicalName(...)");
        return canonicalName;
    }

    @Override
    public final JSONObject getTrackProperties() {
        // The properties pair the "$title" key with the help-center value, built by UiUtils.
        return UiUtils.trackProperties("$title", "help_center");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and not attached; setContentView attaches it just
        // below.
        FeedbackBinding bind = FeedbackBinding.bind(getLayoutInflater().inflate(R.layout.activity_feed_back, null, false));
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(...)");
        binding = bind;
        setContentView(bind.root);
        // Each step rereads the field and checks it. Right after the assignment above it is
        // non-null, so these throws cannot fire in this method.
        final FeedbackBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.toolbar.setTitle(getString(R.string.title_feed_back));
        final FeedbackBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding2.toolbar.setNavigationOnClickListener(new FeedBackClickListener(this, 0));
        final FeedbackBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding3.feedbackActionMine.setOnClickListener(new FeedBackClickListener(this, 1));
        final FeedbackBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding4.feedbackAction.setOnClickListener(new FeedBackClickListener(this, 2));
        // After recreation the FragmentManager restores the fragment it held, so adding another
        // here would put a second one in the container.
        if (savedInstanceState != null) {
            return;
        }
        int requestCode = ExternalWebFragment.requestCode;
        final ExternalWebFragment externalWebFragmentAR = AppHelper.newExternalWebFragment("https://webview.example/v1/h5/common/helpCenter.html", false, true, "0");
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        supportFragmentManager.getClass();
        final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes anything already in the container first. commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        transaction.replace(R.id.container, externalWebFragmentAR, null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // When the id matches, the activity finishes, but the call still goes on to super and the
        // menu tracking, and super's result is returned.
        if (item.getItemId() == 16908332) {
            this.finish();
        }
        final boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }
}
