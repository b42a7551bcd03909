/*
 * Handles taps on the steps of BindEmailOrForgotPwdFragment, where each button gets its own
 * listener instance and the fixed switchId picks the action that runs. The actions read and write
 * the fragment's pendingEmail, pendingCode and codeType, so the steps depend on order: the email
 * step sets pendingEmail, the verify step sets pendingCode, and the password step sends both
 * together with the new password. Requests go through the fragment's BindEmailViewModel, and each
 * RxJava subscription is kept in its disposables. Before a request, a branch shows a progress view
 * and makes its next button unclickable. Every branch ends by reporting the click to the
 * auto-track helper.
 */
package com.velnolor.app.ui.settings.email.bindemail;

import io.reactivex.Single;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.bookdetail.TaggedCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.AuthDataRepository;

import databinding.InputEmailBinding;
import databinding.SetPwdBinding;


import app.util.ModelMappersKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/** Click handler shared by the bind-email screens; the switch id picks the action. */
public final class BindEmailClickListener implements View.OnClickListener {
  /**
   * Fragment whose bindings, pending values and view model every action uses.
   */
  public final BindEmailOrForgotPwdFragment fragment;
  /**
   * Action selector: 0 goes back, 1 resends the code, 2 verifies the code, 3 toggles password
   * visibility, 4 submits the password, 5 clears the email field, and any other value submits the
   * email; StateObserver wires ids 2 through 6.
   */
  public final int switchId;

  public BindEmailClickListener(BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment, int i) {
    this.fragment = bindEmailOrForgotPwdFragment;
    this.switchId = i;
  }

  @Override
  public final void onClick(View view) {
    int i = this.switchId;
    BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = this.fragment;
    switch (i) {
      case 0:
        int i2 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        // Back navigation goes through the hosting activity's back handling and does not set an
        // EmailState here.
        bindEmailOrForgotPwdFragment.requireActivity().onBackPressed();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 1:
        int i3 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        // Resends to the address saved by the email step with the same codeType, then starts
        // resendTimer.
        bindEmailOrForgotPwdFragment.getViewModel().sendBindEmailCode(bindEmailOrForgotPwdFragment.pendingEmail, bindEmailOrForgotPwdFragment.codeType);
        bindEmailOrForgotPwdFragment.resendTimer.start();
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 2:
        int i4 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        // The code is kept on the fragment because the password step sends pendingCode again
        // together with the new password.
        bindEmailOrForgotPwdFragment.pendingCode = String.valueOf(bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeInput.getText());
        View view2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().continueLoadingProgress;
        ModelMappersKt.requireNotNullNamed(view2, "continueLoadingProgress");
        // Shows progress and makes the button unclickable so a second tap does not send another
        // request while this one runs.
        view2.setVisibility(0);
        bindEmailOrForgotPwdFragment.getVerifyCodeRoot().nextButton.setClickable(false);
        BindEmailViewModel bindEmailViewModel2 = bindEmailOrForgotPwdFragment.getViewModel();
        String str3 = bindEmailOrForgotPwdFragment.pendingEmail;
        String str4 = bindEmailOrForgotPwdFragment.codeType;
        String str5 = bindEmailOrForgotPwdFragment.pendingCode;
        bindEmailViewModel2.getClass();
        ModelMappersKt.requireParameterNotNull(str3, "email");
        ModelMappersKt.requireParameterNotNull(str4, "type");
        ModelMappersKt.requireParameterNotNull(str5, "code");
        // The repository takes email, code, then type. doOnError sits before flatMap, so
        // VerifyEmailCodeError sees only errors from verifyEmailCode itself and not from
        // VerifyEmailCodeMapper. A mapped success reaches VerifyEmailCodeNext, and onErrorComplete
        // ends any error quietly so subscribe() needs no error handler.
        bindEmailViewModel2.disposables.add(((((AuthDataRepository) bindEmailViewModel2.dataSource).verifyEmailCode(str3, str5, str4)).doOnError(new TaggedConsumer(5, new VerifyEmailCodeError(bindEmailViewModel2)))).flatMap(new TaggedCallback(29, new VerifyEmailCodeMapper(bindEmailViewModel2))).doOnSuccess(new TaggedConsumer(6, new VerifyEmailCodeNext(bindEmailViewModel2))).ignoreElement().onErrorComplete().subscribe());
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 3:
        int i5 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        // The field counts as hidden only when it uses the shared PasswordTransformationMethod
        // instance; any other method, null included, counts as shown, so this tap masks it.
        boolean equalsNullSafe = ModelMappersKt.equalsNullSafe(bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.getTransformationMethod(), PasswordTransformationMethod.getInstance());
        SetPwdBinding setPwdRoot = bindEmailOrForgotPwdFragment.getSetPwdRoot();
        if (equalsNullSafe) {
          // Shows the password as plain text; HideReturnsTransformationMethod only hides line
          // breaks.
          setPwdRoot.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          SetPwdBinding setPwdRoot2 = bindEmailOrForgotPwdFragment.getSetPwdRoot();
          int length = String.valueOf(bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.getText()).length();
          // Puts the cursor at the end after the method swap, e.g. at position 8 for an
          // 8-character password.
          setPwdRoot2.passwordInput.setSelection(length);
          bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordToggle.setImageResource(R.drawable.ic_email_input_show_pwd);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        setPwdRoot.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        SetPwdBinding setPwdRoot3 = bindEmailOrForgotPwdFragment.getSetPwdRoot();
        int length2 = String.valueOf(bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.getText()).length();
        setPwdRoot3.passwordInput.setSelection(length2);
        // The icon follows the new state: the hide icon while masked, the show icon while visible.
        bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordToggle.setImageResource(R.drawable.ic_email_input_hide_pwd);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 4:
        int i6 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        String valueOf = String.valueOf(bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.getText());
        Pattern compile = Pattern.compile("(?!.*[\\u4E00-\\u9FA5\\s])(?!^[a-zA-Z]+$)(?!^[\\d]+$)(?!^[^a-zA-Z\\d]+$)^.{6,16}$");
        ModelMappersKt.requireNotNullNamed(compile, "compile(...)");
        Matcher matcher = compile.matcher(valueOf);
        ModelMappersKt.requireNotNullNamed(matcher, "matcher(...)");
        if (matcher.matches()) {
          View view3 = bindEmailOrForgotPwdFragment.getSetPwdRoot().completeLoadingProgress;
          ModelMappersKt.requireNotNullNamed(view3, "completeLoadingProgress");
          view3.setVisibility(0);
          bindEmailOrForgotPwdFragment.getSetPwdRoot().nextButton.setClickable(false);
          BindEmailViewModel bindEmailViewModel3 = bindEmailOrForgotPwdFragment.getViewModel();
          String str6 = bindEmailOrForgotPwdFragment.pendingEmail;
          String str7 = bindEmailOrForgotPwdFragment.pendingCode;
          String str8 = bindEmailOrForgotPwdFragment.codeType;
          bindEmailViewModel3.getClass();
          ModelMappersKt.requireParameterNotNull(str6, "email");
          ModelMappersKt.requireParameterNotNull(str7, "code");
          ModelMappersKt.requireParameterNotNull(str8, "type");
          // Sends email, the code kept from the verify step, the new password and codeType, in
          // that order; SetEmailPassNext also receives the email. Errors run SetEmailPassError and
          // are then completed quietly.
          bindEmailViewModel3.disposables.add((((AuthDataRepository) bindEmailViewModel3.dataSource).setEmailPass(str6, str7, valueOf, str8)).doOnSuccess(new TaggedConsumer(3, new SetEmailPassNext(bindEmailViewModel3, str6))).doOnError(new TaggedConsumer(4, new SetEmailPassError(bindEmailViewModel3))).ignoreElement().onErrorComplete().subscribe());
        } else {
          // On a rule failure no request is sent; the field gets the error background and a toast
          // explains the rule.
          bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
          UiUtils.showToast(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_pwd_invalid));
        }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      case 5:
        int i7 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
          // Clear button for the email field; a null Editable is left as it is.
          Editable text = bindEmailOrForgotPwdFragment.getInputEmailRoot().emailInput.getText();
          if (text != null) {
              text.clear();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      default:
        int i8 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        Editable text2 = bindEmailOrForgotPwdFragment.getInputEmailRoot().emailInput.getText();
        String obj = StringsKt.trim(text2 != null ? text2.toString() : "").toString();
        if (UiUtils.isEmail(obj)) {
          // Saved for the resend and verify steps; the second trim leaves already trimmed text
          // unchanged.
          bindEmailOrForgotPwdFragment.pendingEmail = StringsKt.trim(obj).toString();
          View view4 = bindEmailOrForgotPwdFragment.getInputEmailRoot().emailLoadingProgress;
          ModelMappersKt.requireNotNullNamed(view4, "emailLoadingProgress");
          view4.setVisibility(0);
          InputEmailBinding inputEmailRoot = bindEmailOrForgotPwdFragment.getInputEmailRoot();
          inputEmailRoot.sendingText.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_sending_code));
          bindEmailOrForgotPwdFragment.getInputEmailRoot().nextButton.setClickable(false);
          // Only requests the code; moving to the verify panel is not done here.
          bindEmailOrForgotPwdFragment.getViewModel().sendBindEmailCode(bindEmailOrForgotPwdFragment.pendingEmail, bindEmailOrForgotPwdFragment.codeType);
        } else {
          // An invalid address marks the input with the error background and shows a toast, with
          // no request sent.
          bindEmailOrForgotPwdFragment.getInputEmailRoot().inputContainer.setBackgroundResource(R.drawable.bg_email_edit_error);
          UiUtils.showToast(bindEmailOrForgotPwdFragment.requireContext(), bindEmailOrForgotPwdFragment.getString(R.string.email_bind_email_invalid));
        }
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
  }
}
