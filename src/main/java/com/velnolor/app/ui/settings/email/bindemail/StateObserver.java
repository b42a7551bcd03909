/*
 * Reacts to LiveData changes for one of three targets, chosen by switchId. Id 0 moves
 * BindEmailOrForgotPwdFragment between its input-email, verify-code and set-password panels, id 1
 * moves ChangeEmailFragment between its email input and verify-code panels, and any other id
 * passes sign-in results from an AuthManager to its callbacks. For the email screens, each state
 * slides the new panel in, slides out or hides the old ones, clears or focuses inputs, and
 * attaches new click listeners whose switch ids decide what the buttons do. States are turned into
 * case numbers through switch-map arrays, so a null or unmapped state changes nothing. The target
 * must have the type its switchId expects, or the cast throws ClassCastException.
 */
package com.velnolor.app.ui.settings.email.bindemail;

import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.settings.email.EmailState;
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailClickListener;
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailFragment;
import com.velnolor.app.ui.settings.email.changeemail.EmailStateSwitchMap;

import databinding.ChangeEmailInputBinding;
import databinding.InputEmailBinding;
import databinding.SetPwdBinding;
import app.databinding.VerifyCodeLayoutBinding;

import group.deny.snsauth.Canceled;
import group.deny.snsauth.AuthManager;
import group.deny.snsauth.AuthResult;
import group.deny.snsauth.Failure;
import group.deny.snsauth.Succeed;

import kotlin.jvm.functions.Function2;

import app.util.ModelMappersKt;

/** LiveData observer shared by the email screens and the SNS auth flow; the switch id picks the target. */
public final class StateObserver implements Observer {
  /**
   * A BindEmailOrForgotPwdFragment, ChangeEmailFragment or AuthManager, cast in onChanged
   * according to switchId.
   */
  public final Object target;
  /**
   * 0 for the bind-email fragment, 1 for the change-email fragment, anything else for AuthManager
   * results.
   */
  public final int switchId;

  public StateObserver(Object obj, int i) {
    this.switchId = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Enabled flag for the input-email next button; it stays false unless the email field has
    // text.
    boolean z = false;
    int i = this.switchId;
    Object obj2 = this.target;
    switch (i) {
      case 0:
        BindEmailOrForgotPwdFragment bindEmailOrForgotPwdFragment = (BindEmailOrForgotPwdFragment) obj2;
        EmailState emailState = (EmailState) obj;
        int i2 = BindEmailOrForgotPwdFragment.DEFAULT_TYPE2;
        ModelMappersKt.requireParameterNotNull(bindEmailOrForgotPwdFragment, "this$0");
        // A null state is skipped and falls through to the final return.
        if (emailState != null) {
          // Maps the state to 1, 2 or 3; an unlisted state gives 0 and reaches the final return.
          int stateIndex = BindEmailStateSwitchMap.$SwitchMap$com$velnolor$app$ui$settings$email$EmailState[emailState.ordinal()];
          if (stateIndex == 1) {
            View view = bindEmailOrForgotPwdFragment.getInputEmailRoot().root;
            ModelMappersKt.requireNotNullNamed(view, "getRoot(...)");
            // Animates only when the email panel is GONE, as when stepping back from a later
            // panel; otherwise only the panel's contents are refreshed below.
            if (view.getVisibility() == 8) {
              ConstraintLayout constraintLayout = bindEmailOrForgotPwdFragment.getInputEmailRoot().root;
              ModelMappersKt.requireNotNullNamed(constraintLayout, "getRoot(...)");
              bindEmailOrForgotPwdFragment.slideInFromLeft(constraintLayout);
              View view2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().root;
              ModelMappersKt.requireNotNullNamed(view2, "getRoot(...)");
              // Slides out whichever later panel is on screen: the verify panel if VISIBLE, else
              // the set-password panel. E.g. going back from set-password picks the set-password
              // root.
              ConstraintLayout constraintLayout2 = view2.getVisibility() == 0 ? bindEmailOrForgotPwdFragment.getVerifyCodeRoot().root : null;
              if (constraintLayout2 == null) {
                constraintLayout2 = bindEmailOrForgotPwdFragment.getSetPwdRoot().root;
              }
              ModelMappersKt.requireNotNullValue(constraintLayout2);
              bindEmailOrForgotPwdFragment.slideOutToRight(constraintLayout2);
            }
            InputEmailBinding inputEmailRoot = bindEmailOrForgotPwdFragment.getInputEmailRoot();
            inputEmailRoot.description.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_enter_your_email_des));
            InputEmailBinding inputEmailRoot2 = bindEmailOrForgotPwdFragment.getInputEmailRoot();
            // New listeners are attached on every entry to this step; id 5 clears the email field.
            inputEmailRoot2.clearButton.setOnClickListener(new BindEmailClickListener(bindEmailOrForgotPwdFragment, 5));
            InputEmailBinding inputEmailRoot3 = bindEmailOrForgotPwdFragment.getInputEmailRoot();
            CharSequence text = bindEmailOrForgotPwdFragment.getInputEmailRoot().emailInput.getText();
            // Next is enabled only for non-empty text: null or "" leaves z false, while "a" sets
            // it true. The address itself is checked on tap.
            if (text != null ? text.length() > 0 : false) {
              z = true;
            }
            inputEmailRoot3.nextButton.setEnabled(z);
            InputEmailBinding inputEmailRoot4 = bindEmailOrForgotPwdFragment.getInputEmailRoot();
            // Id 6 reaches the default branch of BindEmailClickListener, which validates and
            // submits the email.
            inputEmailRoot4.nextButton.setOnClickListener(new BindEmailClickListener(bindEmailOrForgotPwdFragment, 6));
            return;
          } else if (stateIndex == 2) {
            ConstraintLayout constraintLayout3 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().root;
            ModelMappersKt.requireNotNullNamed(constraintLayout3, "getRoot(...)");
            // Forward move: the verify panel enters from the right while the email panel leaves to
            // the left.
            bindEmailOrForgotPwdFragment.slideInFromRight(constraintLayout3);
            ConstraintLayout constraintLayout4 = bindEmailOrForgotPwdFragment.getInputEmailRoot().root;
            ModelMappersKt.requireNotNullNamed(constraintLayout4, "getRoot(...)");
            bindEmailOrForgotPwdFragment.slideOutToLeft(constraintLayout4);
            ConstraintLayout constraintLayout5 = bindEmailOrForgotPwdFragment.getSetPwdRoot().root;
            ModelMappersKt.requireNotNullNamed(constraintLayout5, "getRoot(...)");
            // The set-password panel is hidden at once rather than animated, so only the email
            // panel's exit is seen.
            constraintLayout5.setVisibility(8);
            // Restores taps on the verify button, which BindEmailClickListener case 2 turns off
            // while a code is checked.
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().nextButton.setClickable(true);
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeInput.requestFocus();
            // Each entry starts with an empty code field that already has focus.
            Editable text2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeInput.getText();
            if (text2 != null) {
              text2.clear();
            }
            VerifyCodeLayoutBinding verifyCodeRoot = bindEmailOrForgotPwdFragment.getVerifyCodeRoot();
            // Highlight and text paint get the same parsed ARGB color on each entry.
            verifyCodeRoot.codeInput.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
            bindEmailOrForgotPwdFragment.getVerifyCodeRoot().codeInput.setTextPaintColor(Color.parseColor("#FFFF6666"));
            VerifyCodeLayoutBinding verifyCodeRoot2 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot();
            // The description shows a masked pendingEmail, so the email step must set pendingEmail
            // before this state arrives.
            verifyCodeRoot2.descriptionText.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_verify_code_des, UiUtils.maskEmail(bindEmailOrForgotPwdFragment.pendingEmail)));
            VerifyCodeLayoutBinding verifyCodeRoot3 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot();
            // Id 2 stores the typed code and sends it for verification.
            verifyCodeRoot3.nextButton.setOnClickListener(new BindEmailClickListener(bindEmailOrForgotPwdFragment, 2));
            return;
          } else if (stateIndex != 3) {
            return;
          } else {
            ConstraintLayout constraintLayout6 = bindEmailOrForgotPwdFragment.getSetPwdRoot().root;
            ModelMappersKt.requireNotNullNamed(constraintLayout6, "getRoot(...)");
            // Forward move: the set-password panel enters from the right while the verify panel
            // leaves to the left.
            bindEmailOrForgotPwdFragment.slideInFromRight(constraintLayout6);
            ConstraintLayout constraintLayout7 = bindEmailOrForgotPwdFragment.getVerifyCodeRoot().root;
            ModelMappersKt.requireNotNullNamed(constraintLayout7, "getRoot(...)");
            bindEmailOrForgotPwdFragment.slideOutToLeft(constraintLayout7);
            ConstraintLayout constraintLayout8 = bindEmailOrForgotPwdFragment.getInputEmailRoot().root;
            ModelMappersKt.requireNotNullNamed(constraintLayout8, "getRoot(...)");
            // The email panel is hidden without animation; only the verify panel's exit is
            // animated.
            constraintLayout8.setVisibility(8);
            // Restores taps on the password button, which BindEmailClickListener case 4 turns off
            // while the password is sent.
            bindEmailOrForgotPwdFragment.getSetPwdRoot().nextButton.setClickable(true);
            // codeType "bind" shows the extra description and the set-password title; any other
            // type hides the description and uses the set-new-password title.
            if (ModelMappersKt.equalsNullSafe(bindEmailOrForgotPwdFragment.codeType, "bind")) {
              View view4 = bindEmailOrForgotPwdFragment.getSetPwdRoot().setPwdDes;
              ModelMappersKt.requireNotNullNamed(view4, "setPwdDes");
              view4.setVisibility(0);
              SetPwdBinding setPwdRoot = bindEmailOrForgotPwdFragment.getSetPwdRoot();
              setPwdRoot.title.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_set_pwd));
            } else {
              View view5 = bindEmailOrForgotPwdFragment.getSetPwdRoot().setPwdDes;
              ModelMappersKt.requireNotNullNamed(view5, "setPwdDes");
              view5.setVisibility(8);
              SetPwdBinding setPwdRoot2 = bindEmailOrForgotPwdFragment.getSetPwdRoot();
              setPwdRoot2.title.setText(bindEmailOrForgotPwdFragment.getString(R.string.email_set_new_pwd));
            }
            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.requestFocus();
            // The password field is emptied and focused on each entry.
            Editable text3 = bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.getText();
            if (text3 != null) {
              text3.clear();
            }
            // Starts masked with the matching hide icon, which keeps BindEmailClickListener case 3
            // in step: its next tap sees the password method and switches to shown.
            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            bindEmailOrForgotPwdFragment.getSetPwdRoot().passwordToggle.setImageResource(R.drawable.ic_email_input_hide_pwd);
            SetPwdBinding setPwdRoot3 = bindEmailOrForgotPwdFragment.getSetPwdRoot();
            setPwdRoot3.passwordToggle.setOnClickListener(new BindEmailClickListener(bindEmailOrForgotPwdFragment, 3));
            SetPwdBinding setPwdRoot4 = bindEmailOrForgotPwdFragment.getSetPwdRoot();
            // Id 3 toggles visibility; id 4 checks the password rule and submits it.
            setPwdRoot4.nextButton.setOnClickListener(new BindEmailClickListener(bindEmailOrForgotPwdFragment, 4));
            return;
          }
        }
        return;
      case 1:
        ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) obj2;
        EmailState emailState2 = (EmailState) obj;
        int i3 = ChangeEmailFragment.DEFAULT_VALUE;
        ModelMappersKt.requireParameterNotNull(changeEmailFragment, "this$0");
        // A null state gives -1 and an unlisted one gives 0; both skip every branch and return.
        // Index 2 shows the verify panel and index 1 the email input panel.
        int i4 = emailState2 == null ? -1 : EmailStateSwitchMap.$SwitchMap$com$velnolor$app$ui$settings$email$EmailState[emailState2.ordinal()];
        if (i4 != 1) {
          if (i4 != 2) {
            return;
          }
          VerifyCodeLayoutBinding verifyCodeLayoutBinding = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding == null) {
            // throwUninitializedProperty reports the unset binding, and throw null makes sure the
            // branch cannot go on even if the helper returned. The same guard comes before every
            // later read of verifyCodeRoot and inputEmailRoot.
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          ConstraintLayout constraintLayout9 = verifyCodeLayoutBinding.root;
          ModelMappersKt.requireNotNullNamed(constraintLayout9, "getRoot(...)");
          // Forward move: the verify panel enters from the right while the input panel leaves to
          // the left.
          changeEmailFragment.slideInFromRight(constraintLayout9);
          ChangeEmailInputBinding changeEmailInputBinding = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding == null) {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
          ConstraintLayout constraintLayout10 = changeEmailInputBinding.root;
          ModelMappersKt.requireNotNullNamed(constraintLayout10, "getRoot(...)");
          changeEmailFragment.slideOutToLeft(constraintLayout10);
          VerifyCodeLayoutBinding verifyCodeLayoutBinding2 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding2 == null) {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          // Focuses the code field and makes next clickable again each time this state arrives.
          verifyCodeLayoutBinding2.codeInput.requestFocus();
          VerifyCodeLayoutBinding verifyCodeLayoutBinding3 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding3 == null) {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          verifyCodeLayoutBinding3.nextButton.setClickable(true);
          VerifyCodeLayoutBinding verifyCodeLayoutBinding4 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding4 == null) {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          Editable text4 = verifyCodeLayoutBinding4.codeInput.getText();
          if (text4 != null) {
            // Each entry starts with an empty code field.
            text4.clear();
          }
          VerifyCodeLayoutBinding verifyCodeLayoutBinding5 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding5 == null) {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          // Highlight and text paint get the same parsed color, as on the bind screen.
          verifyCodeLayoutBinding5.codeInput.setHighlightPaintColor(Color.parseColor("#FFFF6666"));
          VerifyCodeLayoutBinding verifyCodeLayoutBinding6 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding6 == null) {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          verifyCodeLayoutBinding6.codeInput.setTextPaintColor(Color.parseColor("#FFFF6666"));
          VerifyCodeLayoutBinding verifyCodeLayoutBinding7 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding7 == null) {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
          // On this screen the masked address comes from emailDraft rather than pendingEmail.
          verifyCodeLayoutBinding7.descriptionText.setText(changeEmailFragment.getString(R.string.email_verify_code_des, UiUtils.maskEmail(changeEmailFragment.emailDraft)));
          VerifyCodeLayoutBinding verifyCodeLayoutBinding8 = changeEmailFragment.verifyCodeRoot;
          if (verifyCodeLayoutBinding8 != null) {
            verifyCodeLayoutBinding8.nextButton.setOnClickListener(new ChangeEmailClickListener(changeEmailFragment, 2));
            return;
          } else {
            ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
            throw null;
          }
        } else {
          ChangeEmailInputBinding changeEmailInputBinding2 = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding2 == null) {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
          View view6 = changeEmailInputBinding2.root;
          ModelMappersKt.requireNotNullNamed(view6, "getRoot(...)");
          // Animates only when the input panel is GONE, sliding it in from the left and the verify
          // panel out to the right.
          if (view6.getVisibility() == 8) {
            ChangeEmailInputBinding changeEmailInputBinding3 = changeEmailFragment.inputEmailRoot;
            if (changeEmailInputBinding3 == null) {
              ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
              throw null;
            }
            ConstraintLayout constraintLayout11 = changeEmailInputBinding3.root;
            ModelMappersKt.requireNotNullNamed(constraintLayout11, "getRoot(...)");
            changeEmailFragment.slideInFromLeft(constraintLayout11);
            VerifyCodeLayoutBinding verifyCodeLayoutBinding9 = changeEmailFragment.verifyCodeRoot;
            if (verifyCodeLayoutBinding9 == null) {
              ModelMappersKt.throwUninitializedProperty("mVerifyCodeRoot");
              throw null;
            }
            ConstraintLayout constraintLayout12 = verifyCodeLayoutBinding9.root;
            ModelMappersKt.requireNotNullNamed(constraintLayout12, "getRoot(...)");
            changeEmailFragment.slideOutToRight(constraintLayout12);
          }
          ChangeEmailInputBinding changeEmailInputBinding4 = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding4 == null) {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
          // Focus goes to secondaryInput, not to emailInput.
          changeEmailInputBinding4.secondaryInput.requestFocus();
          ChangeEmailInputBinding changeEmailInputBinding5 = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding5 == null) {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
          changeEmailInputBinding5.nextButton.setClickable(true);
          ChangeEmailInputBinding changeEmailInputBinding6 = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding6 == null) {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
          boolean z2 = String.valueOf(changeEmailInputBinding6.emailInput.getText()).length() > 0;
          ChangeEmailInputBinding changeEmailInputBinding7 = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding7 == null) {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
          changeEmailInputBinding6.nextButton.setEnabled(z2 && String.valueOf(changeEmailInputBinding7.secondaryInput.getText()).length() > 0);
          ChangeEmailInputBinding changeEmailInputBinding8 = changeEmailFragment.inputEmailRoot;
          if (changeEmailInputBinding8 != null) {
            changeEmailInputBinding8.nextButton.setOnClickListener(new ChangeEmailClickListener(changeEmailFragment, 3));
            return;
          } else {
            ModelMappersKt.throwUninitializedProperty("mInputEmailRoot");
            throw null;
          }
        }
      default:
        // For any other switchId the target is an AuthManager and the value an AuthResult.
        AuthManager authManager = (AuthManager) obj2;
        AuthResult authResult = (AuthResult) obj;
        ModelMappersKt.requireParameterNotNull(authManager, "this$0");
        // Null is skipped, which keeps the null written by the reset below from being treated as a
        // result.
        if (authResult != null) {
          // Each result type passes its code or token, with the auth type, to the callback it is
          // paired with here. A callback left null is skipped, but the result is still reset
          // below.
          // The screens set the callbacks under crossed names: successCallback ends a canceled
          // sign-in, cancelCallback reports a failed one, failureCallback takes the social info.
          if (authResult instanceof Canceled) {
            Function2 function2 = authManager.successCallback;
            if (function2 != null) {
              Canceled canceled = (Canceled) authResult;
              function2.invoke(canceled.errorCode, canceled.authType);
            }
          } else if (authResult instanceof Failure) {
            Function2 function22 = authManager.cancelCallback;
            if (function22 != null) {
              Failure failure = (Failure) authResult;
              function22.invoke(failure.errorCode, failure.authType);
            }
          } else if (authResult instanceof Succeed) {
            Function2 function23 = authManager.failureCallback;
            if (function23 != null) {
              Succeed succeed = (Succeed) authResult;
              function23.invoke(succeed.token, succeed.authType);
            }
          }
          // Reset the delivered result so it is not handled again.
          authManager.getAuthFragment().getViewModel().results.setValue(null);
        }
        return;
    }
  }
}
