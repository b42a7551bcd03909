/*
 * Binds the password step layout, with a ConstraintLayout root, to its title, description,
 * password field, visibility toggle, complete button and progress bar. inflate creates the layout
 * from R.layout.set_pwd_layout and passes it on to bind. bind finds the seven children in field
 * order and throws a NullPointerException naming the first one that is absent. The constructor
 * also stores several views under a second field name, so two fields can refer to one view. The
 * binding holds only view references and no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout set_pwd_layout: the password step. */
public final class SetPwdBinding implements ViewBinding {
  /**
   * Private, and the same object as root; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The root view under the name the Java state observer reads. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView setPwdDes;

  /**
   * Declared as a plain View, so the lookup under R.id.password_container accepts any view class
   * and cannot fail on type.
   */
  @NonNull
  public final View passwordContainer;

  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final ProgressBar completeLoadingProgress;

  /** The same view as {@link #editPwd}, under the name that other callers use. */
  @NonNull
  public final AppCompatEditText passwordInput;

  /** The same view as {@link #completeButton}, under the name that other callers use. */
  @NonNull
  public final TextView nextButton;

  /**
   * Only bind calls this private constructor; the aliases root, passwordInput and nextButton are
   * not parameters and are filled from rootView, editPwd and completeButton.
   */
  private SetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView setPwdDes, @NonNull View passwordContainer, @NonNull AppCompatEditText editPwd, @NonNull ImageView passwordToggle, @NonNull TextView completeButton, @NonNull ProgressBar completeLoadingProgress) {
    this.rootView = rootView;
    // Points at the same object as rootView, so either field reaches the one root.
    this.root = rootView;
    this.title = title;
    this.setPwdDes = setPwdDes;
    this.passwordContainer = passwordContainer;
    this.editPwd = editPwd;
    this.passwordToggle = passwordToggle;
    this.completeButton = completeButton;
    this.completeLoadingProgress = completeLoadingProgress;
    // Both aliases are assigned from arguments, so they never hold views that differ from editPwd
    // and completeButton.
    this.passwordInput = editPwd;
    this.nextButton = completeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.set_pwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; the first null result ends the search and is reported through the
   * exception.
   */
  @NonNull
  public static SetPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the child that
    // failed.
    missingId: {
      id = R.id.title;
      // findChildViewById searches below rootView but not the root itself, and returns null when
      // nothing carries the id.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.set_pwd_des;
      TextView setPwdDes = ViewBindings.findChildViewById(rootView, id);
      if (setPwdDes == null) {
        break missingId;
      }

      id = R.id.password_container;
      View passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      AppCompatEditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.complete_button;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.complete_loading_progress;
      ProgressBar completeLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (completeLoadingProgress == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new SetPwdBinding((ConstraintLayout) rootView, title, setPwdDes, passwordContainer, editPwd, passwordToggle, completeButton, completeLoadingProgress);
    }
    // getResourceName turns the failed id into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
