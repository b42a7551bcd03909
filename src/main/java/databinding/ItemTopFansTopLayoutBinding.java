/*
 * Gives typed access to three avatar images, three name texts and two reward views. bind resolves
 * them by ID under an inflated root, and the private constructor stores them in final fields.
 * Because the constructor is private, bind is the only way to get an instance. It returns one only
 * when all eight children exist.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

/** View binding for layout item_top_fans_top_layout. */
public final class ItemTopFansTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is typed as ShapeableImageView, so the layout must declare avatar1 with that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final View reward2;

  @NonNull
  public final View reward3;

  private ItemTopFansTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2, @NonNull ShapeableImageView avatar3, @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3, @NonNull View reward2, @NonNull View reward3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.reward2 = reward2;
    this.reward3 = reward3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopFansTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several children are absent, only the first in this order is reported, from avatar1
      // through avatar3, name1 through name3, then reward2 and reward3. Each break leaves id at
      // the failing value.
      id = R.id.avatar1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.reward2;
      View reward2 = ViewBindings.findChildViewById(rootView, id);
      if (reward2 == null) {
        break missingId;
      }

      id = R.id.reward3;
      View reward3 = ViewBindings.findChildViewById(rootView, id);
      if (reward3 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast requires a
      // ConstraintLayout root.
      return new ItemTopFansTopLayoutBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3, name1, name2, name3, reward2, reward3);
    }
    // The resource name from getResources replaces the bare integer, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
