/*
 * Binds one selected-language row, its name text and its select icon. bind needs an already
 * inflated row, throws for the first missing child and exposes the row root twice, as root and
 * rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout dia_language_selected_item. */
public final class DiaLanguageSelectedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the row root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ImageView selectIcon;

  private DiaLanguageSelectedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView languageName, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.root = root;
    this.languageName = languageName;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind exists, so an adapter must inflate dia_language_selected_item itself and pass the
   * row view here.
   */
  @NonNull
  public static DiaLanguageSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // If select_icon is missing, id still holds R.id.select_icon when the block ends, and that
      // name goes into the exception below.
      return new DiaLanguageSelectedItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, languageName, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
