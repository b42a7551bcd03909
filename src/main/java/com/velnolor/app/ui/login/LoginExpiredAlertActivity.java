/*
 * Tells the user their login has expired in an alert dialog with two buttons. The positive button
 * (listener index 0) opens the login screen for a result; the negative (index 1) leaves through
 * onBackPressed. A successful login closes this activity, and any other result also goes through
 * onBackPressed, which sends the user to the home screen in a fresh task.
 */
package com.velnolor.app.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public final class LoginExpiredAlertActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_login_expired);
        builder.setMessage(R.string.dialog_text_login_expired);

        final int defaultIndex = 0;
        LoginExpiredClickListener OnLoginClickListener = new LoginExpiredClickListener(this, defaultIndex);
        builder.setPositiveButton(R.string.dialog_button_login_expired, OnLoginClickListener);

        LoginExpiredClickListener onDismissListener = new LoginExpiredClickListener(this, 1);
        builder.setNegativeButton(R.string.cancel, onDismissListener);

        Dialog create = builder.create();
        // Touches outside the dialog do not dismiss it, so the user has to pick one of the
        // buttons.
        create.setCanceledOnTouchOutside(false);
        create.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the request code is not checked, so any returning activity
        // with a non-OK result sends the user home.
        if (resultCode == -1) {
            finish();
        } else {
            onBackPressed();
        }
    }

    // Leaves the alert and navigates to the home screen.
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Builds a deep-link URI for the home route from scheme, authority and path.
        Uri uri = new Uri.Builder().authority("navigator").path("home").scheme("velnolor").build();
        Intent intent = new Intent("elritix.intent.action.NAVIGATION", uri);
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK with CLEAR_TASK throws away the existing back stack, so home becomes the only
        // screen and Back cannot return to the alert.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Limiting the intent to this package stops another app from handling the navigation
        // action.
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    public static final int defaultIndex = 0;
}
