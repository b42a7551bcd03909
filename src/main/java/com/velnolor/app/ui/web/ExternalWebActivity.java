/*
 * Hosts a single ExternalWebFragment under the tag "ExternalWebFragment" in the activity's content
 * view. onCreate takes the page url from a deep-link URI's url query parameter. Without intent
 * data, it uses the url extra that open() sets. It then derives the fragment's options from that
 * url's own query parameters. Activity results are forwarded to the tagged fragment, which is how
 * the web file chooser's result reaches it.
 */
package com.velnolor.app.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import app.common.AppHelper;

import kotlin.jvm.internal.Intrinsics;

@SensorsDataIgnoreTrackAppViewScreen
public final class ExternalWebActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ExternalWebFragment");
        if (fragment != null && (fragment instanceof ExternalWebFragment)) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ExternalWebFragment");
        // After recreation the fragment manager has already restored the tagged fragment, and
        // replacing it would reload the page.
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        Uri data = getIntent().getData();
        // With no url the string stays empty, so no query parameters are found, the title bar is
        // shown and sourceBookId becomes "0".
        String str = "";
        if (data != null) {
            String queryParameter = data.getQueryParameter("url");
            if (queryParameter != null) {
                str = queryParameter;
            }
        } else {
            String stringExtra = getIntent().getStringExtra("url");
            if (stringExtra != null) {
                str = stringExtra;
            }
        }
        String titleBar = Uri.parse(str).getQueryParameter("titlebar");
        String sourceBookId = Uri.parse(str).getQueryParameter("source_book_id");
        if (sourceBookId == null) {
            sourceBookId = "0";
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int requestCode = ExternalWebFragment.requestCode;
        // The title bar shows unless titlebar=hide. For example,
        // "…?titlebar=hide&source_book_id=7" hides the bar and passes "7".
        transaction.replace(android.R.id.content, AppHelper.newExternalWebFragment(str, !Intrinsics.areEqual(titleBar, "hide"), false, sourceBookId), "ExternalWebFragment");
        transaction.commit();
    }

    /**
     * Opens url in this screen; from a context that is no activity it starts a new task.
     */
    public static void open(android.content.Context context, String url) {
        Intent intent = new Intent(context, ExternalWebActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
