/*
 * Holds typed references to a screen's toolbar and three included sub-layouts, found once by id so
 * callers never search the tree again. Either inflate overload creates the view tree and hands its
 * root to bind. bind checks each required id in a fixed order and wraps each found include root in
 * its own binding. The instance is built only when every lookup succeeds, so its public fields are
 * never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.VerifyCodeLayoutBinding;
import com.velnolor.app.R;

/** View binding for layout fragment_bind_email: bind email or forgot password. */
public final class FragmentBindEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it comes from a cast in bind, so the bound view must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InputEmailLayoutBinding inputMailRoot;

  @NonNull
  public final VerifyCodeLayoutBinding verifyCodeRoot;

  @NonNull
  public final SetPwdBinding setPwdRoot;

  private FragmentBindEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull InputEmailLayoutBinding inputMailRoot, @NonNull VerifyCodeLayoutBinding verifyCodeRoot, @NonNull SetPwdBinding setPwdRoot) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inputMailRoot = inputMailRoot;
    this.verifyCodeRoot = verifyCodeRoot;
    this.setPwdRoot = setPwdRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the next step
    // attaches, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // and skips the return to reach the error path.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.input_mail_root;
      View inputMailRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputMailRoot == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so anything it throws surfaces
      // before the later ids are checked.
      InputEmailLayoutBinding binding_inputMailRoot = InputEmailLayoutBinding.bind(inputMailRoot);

      id = R.id.verify_code_root;
      View verifyCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeRoot == null) {
        break missingId;
      }
      VerifyCodeLayoutBinding binding_verifyCodeRoot = VerifyCodeLayoutBinding.bind(verifyCodeRoot);

      id = R.id.set_pwd_root;
      View setPwdRoot = ViewBindings.findChildViewById(rootView, id);
      if (setPwdRoot == null) {
        break missingId;
      }
      SetPwdBinding binding_setPwdRoot = SetPwdBinding.bind(setPwdRoot);

      return new FragmentBindEmailBinding((ConstraintLayout) rootView, toolbar, binding_inputMailRoot, binding_verifyCodeRoot, binding_setPwdRoot);
    }
    // Example: the toolbar is found but input_mail_root is not, so id still holds
    // R.id.input_mail_root and the message ends in id/input_mail_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
