/*
 * Handles both ends of the avatar change flow, with kind choosing the role. As an
 * ActivityResultCallback, kind 0 takes the picked image Uri and launches a square crop, and any
 * other kind takes the crop result and pushes the cropped file into the nickname view model's
 * avatarSubject while an upload dialog shows. As an RxJava Consumer, kind 0 only dismisses that
 * dialog. Any other kind reports success, loads the file held in avatarSubject into the avatar
 * view, dismisses the dialog and logs the update. The success consumer reads avatarSubject's
 * latest value, so a file must have been pushed there first.
 */
package com.velnolor.app.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.appevents.AppEventsLogger;
import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.profile.nickname.NickViewModel;
import com.yalantis.ucrop.UCrop;

import app.databinding.AccountCenterBinding;
import com.velnolor.app.ui.payment.LoadingDialog;
import group.deny.app.analytics.SensorsAnalytics;
import group.deny.platform_google.AnalyticsTracker;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;

public final class AvatarResultHandler implements Consumer, ActivityResultCallback {
    public final int kind;
    public final ProfileFragment fragment;

    public AvatarResultHandler(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        int kind = this.kind;
        String str = null;
        ProfileFragment profileFragment = this.fragment;
        switch (kind) {
            case 0: {
                Uri uri = (Uri) obj;
                int i = ProfileFragment.DEFAULT_INDEX;
                // A null Uri means no image came back from the picker, and the method then returns
                // without doing anything.
                if (uri != null) {
                    File cacheDir = profileFragment.requireContext().getApplicationContext().getCacheDir();
                    if (cacheDir != null) {
                        // The crop output folder is the app cache directory plus "/boxing"; it is
                        // created if it does not exist yet.
                        String path = cacheDir.getAbsolutePath() + "/boxing";
                        try {
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            }
                            // str is set only after the folder step finishes without an exception.
                            // A null cache directory or a thrown exception leaves it null, and
                            // that leads to the storage error toast below.
                            str = path;
                        } catch (Exception unused) {
                        }
                    }
                    if (str != null && str.length() != 0) {
                        // Crop output goes to the cache's boxing folder, named by the current time.
                        Uri.Builder builder = new Uri.Builder().scheme("file").appendPath(str);
                        // The file name is the current time in milliseconds, so a time of 123456
                        // gives "123456.jpg".
                        String format = String.format("%s.jpg",
                                Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis())}, 1));
                        Uri build = builder.appendPath(format).build();
                        // The crop is fixed at a 1:1 ratio, with free-style cropping off so the
                        // user cannot change it. The output is capped at 200×200 and saved as JPEG
                        // at quality 100.
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        options.setCompressionQuality(100);
                        options.setFreeStyleCropEnabled(false);
                        options.withAspectRatio(1.0f, 1.0f);
                        options.withMaxResultSize(200, 200);
                        options.setToolbarTitle(profileFragment.getString(R.string.crop_avatar_page_title));
                        options.setHideBottomControls(true);
                        // The intent that UCrop builds is redirected with setClass to
                        // ImageUCopActivity, so this app's crop screen handles UCrop's extras. The
                        // crop result comes back through cameraLauncher's callback.
                        Intent intent = UCrop.of(uri, build).withOptions(options).getIntent(profileFragment.requireContext())
                                .setClass(profileFragment.requireContext(), ImageUCopActivity.class);
                        profileFragment.cameraLauncher.launch(intent);
                    } else {
                        UiUtils.showToast(profileFragment.getContext(), profileFragment.getString(R.string.error_reading_storage_device));
                    }
                }
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = ProfileFragment.DEFAULT_INDEX;
                // Only result code 2 is handled here. Any other code, including RESULT_OK (-1) and
                // RESULT_CANCELED (0), is ignored without showing a dialog.
                if (activityResult.getResultCode() == 2) {
                    Intent intent3 = activityResult.getData();
                    if (intent3 != null) {
                        NickViewModel nickViewModel = profileFragment.getNicknameViewModel();
                        Uri output;
                        // The upload file path is taken from the output Uri that UCrop.getOutput
                        // reads from the returned intent.
                        File file = new File(String.valueOf((output = UCrop.getOutput(intent3)) != null
                                ? output.getPath() : str));
                        LoadingDialog loadingDialog = (LoadingDialog) profileFragment.uploadDialog.getValue();
                        // The dialog is cancelable, so the user can dismiss it while the upload is
                        // still running. It is dismissed again in accept.
                        loadingDialog.setCancelable(true);
                        loadingDialog.show();
                        // Emitting the file on avatarSubject runs the view model's avatar
                        // subscription, a NickViewModelCallback of kind 2 wrapping
                        // NickViewModelBindAvatar.
                        nickViewModel.avatarSubject.onNext(file);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        ProfileFragment profileFragment = this.fragment;
        switch (kind) {
            case 0: {
                int i = ProfileFragment.DEFAULT_INDEX;
                ((LoadingDialog) profileFragment.uploadDialog.getValue()).dismiss();
                return;
            }
            default: {
                int i2 = ProfileFragment.DEFAULT_INDEX;
                UiUtils.showToast(profileFragment.getContext(), profileFragment.getString(R.string.user_info_page_upload_complete));
                // avatarSubject is a BehaviorSubject, so getValue returns the last file pushed by
                // onActivityResult.
                RequestBuilder requestBuilder = Glide.with(profileFragment)
                        .load((File) profileFragment.getNicknameViewModel().avatarSubject.getValue());
                // The binding field is typed loosely and must hold an AccountCenterBinding for the
                // cast to succeed.
                androidx.viewbinding.ViewBinding binding = profileFragment.binding;
                requestBuilder.into(((AccountCenterBinding) binding).avatar);
                ((LoadingDialog) profileFragment.uploadDialog.getValue()).dismiss();
                AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
                fbLogger.logEvent("profile_update_avatar");
                AnalyticsTracker analyticsTracker = SensorsAnalytics.mAnalytics;
                analyticsTracker.firebaseAnalytics.logEvent(null, "profile_update_avatar");
                return;
            }
        }
    }
}
