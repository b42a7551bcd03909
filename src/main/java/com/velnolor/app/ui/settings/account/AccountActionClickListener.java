/*
 * Handles clicks on the unbind confirmation dialog's two buttons, with the branch chosen by the id
 * given at construction: the dialog wires id 0 to its cancel button and id 1 to its confirm
 * button. Cancel only dismisses the dialog. Confirm starts an unbind request for the dialog's
 * platform through the view model, unless the dialog hides its cancel button, and then dismisses.
 * The request's subscription is stored in the view model's disposables, so it keeps running after
 * the dialog closes until the view model is cleared.
 */
package com.velnolor.app.ui.settings.account;

import android.view.View;

import com.velnolor.app.ui.search.result.FunctionConsumer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.common.transform.CompletableErrorTransform;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.UserDataRepository;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.request.SnsModel;

import io.reactivex.Completable;
import resource.Resource;

public final class AccountActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for cancel, and any other value for confirm.
     */
    public final int $id;
    public final UnbindConfirmDialog dialog;

    public AccountActionClickListener(UnbindConfirmDialog dialog, int id) {
        this.$id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int $id = this.$id;
        final UnbindConfirmDialog dialog = this.dialog;
        // Any id other than 0 takes the confirm path.
        switch ($id) {
            case 0:
                int zero = UnbindConfirmDialog.ZERO;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                zero = UnbindConfirmDialog.ZERO;
                // When hideCancel is set, the dialog acts as a single-button notice, so confirm
                // only closes it and sends no unbind request.
                if (!dialog.hideCancel) {
                    AccountSettingHolder platformInfo = dialog.platformInfo;
                    // Without a platform there is nothing to unbind, but the dialog is still
                    // dismissed below.
                    if (platformInfo != null) {
                        AccountSettingViewModel viewModel = platformInfo.fragment.getViewModel();
                        String label = platformInfo.label;
                        Resource loading = Resource.loading();
                        // The value of Resource.loading() is pushed on unbindSubject before the request is
                        // built, so observers receive it first.
                        viewModel.unbindSubject.onNext(loading);

                        // The cast holds because the view model's constructor only accepts a
                        // UserDataRepository.
                        UserDataRepository dataRepository = (UserDataRepository) viewModel.dataRepository;

                        RemoteProvider remote = dataRepository.source.remote;

                        SnsModel model = new SnsModel(label);
                        // ignoreElement drops the response body, so only the success or failure of
                        // the unbind is kept.
                        io.reactivex.Completable completable2 = remote.api.unbindSnsAccount(model)
                                .ignoreElement();
                        kotlin.Lazy serializer = ExceptionTransform.serializer;
                        Completable completable1 = CompletableErrorTransform.resolveCompletable(completable2);
                        UnbindAccountErrorHandler onUnbindError = new UnbindAccountErrorHandler(viewModel);
                        FunctionConsumer errorConsumer = new FunctionConsumer(21, onUnbindError);
                        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                        // Failures go to the unbind error handler and success goes to the
                        // completion runnable. subscribe() takes no callbacks, so these two hooks
                        // are the only way the outcome is reported.
                        io.reactivex.Completable unbindAccount = completable1.doOnError(errorConsumer);
                        AccountSettingRunnable onComplete = new AccountSettingRunnable(viewModel, 1);
                        io.reactivex.disposables.Disposable disposable = unbindAccount.doOnComplete(onComplete).subscribe();
                        viewModel.disposables.add(disposable);
                    }
                }
                // The dialog is dismissed right away, before the request finishes.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
