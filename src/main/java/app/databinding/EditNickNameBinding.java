/*
 * Binds a nickname editing screen with a CoordinatorLayout root: an EditText for the name, a save
 * text view and a toolbar. bind looks these up in order and then also requires the topPanel app
 * bar. It throws with the name of the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBindings;

public final class EditNickNameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  public EditNickNameBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText nickName,
      @NonNull TextView save, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nickName = nickName;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ex_nick_name;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is looked up through its fully qualified R class and must exist under the root
      // for bind to succeed. It is searched last, so it is reported only when the three earlier
      // views were found.
      id = com.velnolor.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last step; a root of another type throws
      // ClassCastException.
      return new EditNickNameBinding((CoordinatorLayout) rootView, nickName, save, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
