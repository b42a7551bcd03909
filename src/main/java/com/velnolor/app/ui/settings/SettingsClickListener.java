/*
 * One listener class serves every clickable item of the settings screen, choosing its behaviour
 * from the action code given at construction. Code 0 goes back; 1, 2 and 6 open fixed web pages in
 * ExternalWebActivity; 3 opens the account settings screen; 4 logs out through SettingsViewModel;
 * 5 opens the system notification settings. Any other code (the update snackbar passes 7)
 * completes an in-app update. Every branch reports the click to SensorsDataAutoTrackHelper before
 * returning.
 */
package com.velnolor.app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.search.result.FunctionConsumer;
import com.velnolor.app.ui.settings.account.AccountSettingActivity;
import com.velnolor.app.ui.web.ExternalWebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.ActionRunnable;
import com.elritix.data.AuthDataRepository;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.io.Serializable;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode;
        int webId;
        SettingsFragment settingsFragment = this.fragment;
        int action = this.action;
        switch (action) {
            case 0:
                requestCode = SettingsFragment.REQUEST_CODE;
                // getActivity is null once the fragment is detached; in that case the back press
                // is skipped, but the click is still tracked.
                ComponentActivity activity = settingsFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                requestCode = SettingsFragment.REQUEST_CODE;
                webId = ExternalWebActivity.DEFAULT_ID;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the null checks used in branches 0 and 5.
                Context requireContext = settingsFragment.requireContext();
                ExternalWebActivity.open(requireContext, "https://web.example/v1/h5/common/termsService.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                requestCode = SettingsFragment.REQUEST_CODE;
                webId = ExternalWebActivity.DEFAULT_ID;
                Context requireContext2 = settingsFragment.requireContext();
                ExternalWebActivity.open(requireContext2, "https://web.example/v1/h5/common/privacyAgreement.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                requestCode = SettingsFragment.REQUEST_CODE;
                EmailPageConfig emailPageConfig = AccountSettingActivity.companion;
                Context requireContext3 = settingsFragment.requireContext();
                emailPageConfig.open(requireContext3);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                // Log out: run the repository action, then report back to the view model
                requestCode = SettingsFragment.REQUEST_CODE;
                // The cast of userRepo succeeds because the only SettingsViewModel constructor
                // stores an AuthDataRepository there.
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                AuthDataRepository authDataRepository = (AuthDataRepository) viewModel.userRepo;
                // fromAction defers the repository call until subscription, and subscribeOn runs
                // it on the io scheduler, off the main thread.
                Completable source = Completable.fromAction(new ActionRunnable(authDataRepository, 1)).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // This check fails fast, before anything is subscribed, if no main-thread
                // scheduler is available.
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                // observeOn moves both the completion action and the error consumer back onto the
                // main thread.
                Completable completable = source.observeOn(scheduler);
                // Logged out: the screen leaves settings and opens login.
                io.reactivex.functions.Action databaseHolder = () -> viewModel.stateSubject.onNext(Boolean.TRUE);
                // A failed log-out is shown to the user.
                LogOutErrorHandler settingViewModel$logOut$disposable$2 = new LogOutErrorHandler(viewModel);
                FunctionConsumer functionConsumer = new FunctionConsumer(8, settingViewModel$logOut$disposable$2);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second, and it is itself a Disposable.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(functionConsumer, databaseHolder);
                completable.subscribe(observer);
                // Adding the observer to the view model's disposables lets onCleared cancel a
                // log-out that is still running.
                viewModel.disposables.add(observer);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                // Open the system notification settings of this app
                requestCode = SettingsFragment.REQUEST_CODE;
                // Both branches set the same action and differ only in extras. From API 26 the
                // package goes under the platform's EXTRA_APP_PACKAGE key. Below that it goes
                // under app_package, together with the app uid under app_uid.
                Intent intent = new Intent();
                int sdkInt = Build.VERSION.SDK_INT;
                String str = null;
                Serializable serializable = null;
                // Without a context, str stays null and the package extra is sent as null.
                if (sdkInt >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = settingsFragment.getContext();
                    if (context != null) {
                        str = context.getPackageName();
                        serializable = str;
                    }
                    intent.putExtra("android.provider.extra.APP_PACKAGE", str);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context2 = settingsFragment.getContext();
                    intent.putExtra("app_package", context2 != null ? context2.getPackageName() : null);
                    Context context3 = settingsFragment.getContext();
                    if (context3 != null) {
                        ApplicationInfo applicationInfo = context3.getApplicationInfo();
                        if (applicationInfo != null) {
                            // The int uid is boxed to an Integer, which is Serializable, so the
                            // Serializable overload of putExtra stores it; without a context,
                            // app_uid is null.
                            serializable = applicationInfo.uid;
                        }
                    }
                    intent.putExtra("app_uid", serializable);
                }
                settingsFragment.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                requestCode = SettingsFragment.REQUEST_CODE;
                webId = ExternalWebActivity.DEFAULT_ID;
                Context requireContext4 = settingsFragment.requireContext();
                ExternalWebActivity.open(requireContext4, "https://web.example/v1/h5/activity/deleteAccount.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Action of the in-app update snackbar
                requestCode = SettingsFragment.REQUEST_CODE;
                // Every code outside 0 to 6 reaches this branch, not only the snackbar's 7.
                settingsFragment.getInAppUpdateLifecycle().completeUpdate();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
