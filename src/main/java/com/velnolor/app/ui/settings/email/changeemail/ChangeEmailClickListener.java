/*
 * Handles the clicks of the change-email screen, with the kind chosen at construction deciding the
 * action: 0 goes back, 1 resends the code, 2 verifies the typed code, and any other kind checks
 * the input-email step and sends the first code. State flows through the owning fragment. The
 * default branch stores the trimmed new address in emailDraft, and the resend and verify branches
 * then read it, so the input step has to succeed before either of them is clicked. Every branch
 * that completes ends by reporting the click to the auto-track helper.
 */
package com.velnolor.app.ui.settings.email.changeemail;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.AuthDataRepository;

import app.databinding.VerifyCodeLayoutBinding;
import databinding.InputEmailLayoutBinding;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import io.reactivex.Single;

import app.util.ModelMappersKt;

public final class ChangeEmailClickListener implements View.OnClickListener {
    public final int kind;
    public final ChangeEmailFragment owner;

    public ChangeEmailClickListener(ChangeEmailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;
        switch (this.kind) {
            case 0:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.owner, "this$0");
                ComponentActivity activity = this.owner.getActivity();
                // getActivity is null once the fragment is detached, and the click then only gets
                // tracked.
                if (activity != null) {
                    activity.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.owner, "this$0");
                // Resends to the same emailDraft and codeType as the first request. The resend
                // timer restarts right away, without waiting for the request to finish.
                this.owner.getViewModel().sendBindEmailCode(this.owner.emailDraft, this.owner.codeType);
                this.owner.resendTimer.start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.owner, "this$0");
                VerifyCodeLayoutBinding verifyRoot = this.owner.verifyCodeRoot;
                // The verify binding must be set before a click reaches here; if it is null, this
                // branch stops at the uninitialized-property call.
                if (verifyRoot == null) {
                    ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
                    throw null;
                }
                // The code is taken exactly as typed, with no trim, unlike the addresses in the
                // default branch.
                this.owner.pendingCode = String.valueOf(verifyRoot.codeInput.getText());
                VerifyCodeLayoutBinding verifyRoot2 = this.owner.verifyCodeRoot;
                if (verifyRoot2 == null) {
                    ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
                    throw null;
                }
                View progressBar = verifyRoot2.continueLoadingProgress;
                ModelMappersKt.requireNotNullNamed(progressBar, "continueLoadingProgress");
                // 0 is View.VISIBLE. Showing the spinner and making the button unclickable keeps a
                // second tap from starting a second verification while this one runs.
                progressBar.setVisibility(0);
                VerifyCodeLayoutBinding verifyRoot3 = this.owner.verifyCodeRoot;
                if (verifyRoot3 == null) {
                    ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
                    throw null;
                }
                verifyRoot3.continueButton.setClickable(false);
                ChangeEmailViewModel viewModel = this.owner.getViewModel();
                String email = this.owner.emailDraft;
                String code = this.owner.pendingCode;
                ModelMappersKt.requireParameterNotNull(email, "email");
                ModelMappersKt.requireParameterNotNull(code, "code");
                // The verification chain is built here from the view model's own repositories and
                // disposables, so it lives with the view model and is cancelled when the view
                // model is cleared.
                Single request = ((AuthDataRepository) viewModel.dataSource).verifyEmailCode(email, code);
                // A verified code is the change's result on the screen.
                Function1 onVerified = result -> {
                    viewModel.getVerifyResult().onNext(result);
                    return kotlin.Unit.INSTANCE;
                };
                io.reactivex.Single withSuccess = request.doOnSuccess(new TaggedConsumer(17, onVerified));
                Function1 onVerifyError = error -> {
                    viewModel.stateSubject.onNext(ChangeEmailViewModel.errorOf((Throwable) error));
                    return kotlin.Unit.INSTANCE;
                };
                // doOnError sits before flatMap, so it reports only a failed verification; a
                // failure of the later user info fetch reaches no callback and is swallowed by
                // onErrorComplete.
                io.reactivex.Single withError = withSuccess.doOnError(new TaggedConsumer(18, onVerifyError));
                // The user info is fetched again, so the new address is stored.
                Function1 onVerifyFinished = result -> ((com.elritix.data.UserDataRepository) viewModel.repository).fetchUserInfo();
                // flatMap runs only after a successful verification, so the user info is fetched
                // again only when the code was accepted.
                Disposable disposable = withError.flatMap(new Function1Adapter(0, onVerifyFinished)).ignoreElement().onErrorComplete().subscribe();
                viewModel.disposables.add(disposable);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                defaultValue = ChangeEmailFragment.initMarker;
                ModelMappersKt.requireParameterNotNull(this.owner, "this$0");
                InputEmailLayoutBinding inputRoot = this.owner.inputEmailRoot;
                if (inputRoot == null) {
                    ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                    throw null;
                }
                // Example: if the bound address has its "@" at index 5, the user must type exactly
                // the five characters before it, and surrounding spaces are trimmed off first.
                String currentEmail = StringsKt.trim((CharSequence) String.valueOf(inputRoot.currentEmailInput.getText())).toString();
                String userEmail = this.owner.userEmail;
                // userEmail must contain "@". With none, indexOf gives -1 and subSequence(0, -1)
                // throws.
                ModelMappersKt.requireParameterNotNull(userEmail, "<this>");
                // the user must type the part of the bound address before "@"
                if (!ModelMappersKt.equalsNullSafe(currentEmail, userEmail.subSequence(0, userEmail.indexOf("@")).toString())) {
                    UiUtils.showToast(this.owner.requireContext(), this.owner.getString(R.string.email_enter_email_incorrect));
                    InputEmailLayoutBinding inputRoot2 = this.owner.inputEmailRoot;
                    if (inputRoot2 == null) {
                        ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                        throw null;
                    }
                    // On a mismatch, the field is marked and nothing is sent.
                    inputRoot2.currentEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    InputEmailLayoutBinding inputRoot2 = this.owner.inputEmailRoot;
                    if (inputRoot2 == null) {
                        ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                        throw null;
                    }
                    String newEmail = StringsKt.trim((CharSequence) String.valueOf(inputRoot2.newEmailInput.getText())).toString();
                    if (UiUtils.isEmail(StringsKt.trim((CharSequence) newEmail).toString())) {
                        // Entering the bound address itself is refused with a toast, and nothing
                        // is sent.
                        if (ModelMappersKt.equalsNullSafe(newEmail, this.owner.userEmail)) {
                            UiUtils.showToast(this.owner.requireContext(), this.owner.getString(R.string.email_enter_same_new));
                        } else {
                            // emailDraft is set here after both checks pass, so the later resend
                            // and verify branches use this checked address.
                            this.owner.emailDraft = StringsKt.trim((CharSequence) newEmail).toString();
                            InputEmailLayoutBinding inputRoot3 = this.owner.inputEmailRoot;
                            if (inputRoot3 == null) {
                                ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                                throw null;
                            }
                            View progressBar2 = inputRoot3.emailLoadingProgress;
                            ModelMappersKt.requireNotNullNamed(progressBar2, "emailLoadingProgress");
                            // The spinner is shown, the continue button made unclickable and the
                            // send button relabelled before the request starts, so repeated taps
                            // on continue can't send again in the meantime.
                            progressBar2.setVisibility(0);
                            InputEmailLayoutBinding inputRoot4 = this.owner.inputEmailRoot;
                            if (inputRoot4 == null) {
                                ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                                throw null;
                            }
                            inputRoot4.emailContinueButton.setClickable(false);
                            InputEmailLayoutBinding inputRoot5 = this.owner.inputEmailRoot;
                            if (inputRoot5 == null) {
                                ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                                throw null;
                            }
                            String text = this.owner.getString(R.string.email_sending_code);
                            inputRoot5.sendCodeButton.setText(text);
                            this.owner.getViewModel().sendBindEmailCode(this.owner.emailDraft, this.owner.codeType);
                        }
                    } else {
                        // An invalid new address marks its field and shows a toast, and no request
                        // is sent.
                        InputEmailLayoutBinding inputRoot3 = this.owner.inputEmailRoot;
                        if (inputRoot3 == null) {
                            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
                            throw null;
                        }
                        inputRoot3.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
                        UiUtils.showToast(this.owner.requireContext(), this.owner.getString(R.string.email_bind_email_invalid));
                    }
                    // Tracked once for all three outcomes of the new-address checks.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
        }
    }
}
