/*
 * Binds the reader's login layout, with a FrameLayout root, to five typed child views: a
 * background frame, a TailorView mark, two text views and a read-ahead button. The static bind
 * method looks them up in field order under the given root and either builds the binding or
 * throws, naming the first child it could not find. There is no inflate method, so the caller must
 * supply an already inflated root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.ui.reader_group.widgets.TailorView;
import com.velnolor.app.R;

/** View binding for layout reader_login_layout. */
public final class ReaderLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loginBg;

  @NonNull
  public final TailorView loginMark;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginTips;

  @NonNull
  public final TextView readAheadButton;

  private ReaderLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loginBg, @NonNull TailorView loginMark, @NonNull TextView loginText, @NonNull TextView loginTips, @NonNull TextView readAheadButton) {
    this.rootView = rootView;
    this.loginBg = loginBg;
    this.loginMark = loginMark;
    this.loginText = loginText;
    this.loginTips = loginTips;
    this.readAheadButton = readAheadButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches below rootView and never matches rootView itself, so the root is taken by
   * a cast at the end.
   */
  @NonNull
  public static ReaderLoginBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.login_bg;
      FrameLayout loginBg = ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.login_mark;
      TailorView loginMark = ViewBindings.findChildViewById(rootView, id);
      if (loginMark == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.login_tips;
      TextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.read_ahead_button;
      TextView readAheadButton = ViewBindings.findChildViewById(rootView, id);
      if (readAheadButton == null) {
        break missingId;
      }

      // All five children were found; a root that is not a FrameLayout fails here with a
      // ClassCastException.
      return new ReaderLoginBinding((FrameLayout) rootView, loginBg, loginMark, loginText, loginTips, readAheadButton);
    }
    // getResourceName turns the failed id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
