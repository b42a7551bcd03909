/*
 * Binds the four text views of a dialog layout, a title, a content body and two buttons, to final
 * fields over a ConstraintLayout root. bind checks the ids in a fixed order and builds the
 * instance only if all four are found; getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

@SuppressWarnings("unused")
public final class DialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 内容
   */
  @NonNull
  public final TextView content;

  /**
   * 取消
   */
  @NonNull
  public final TextView negative;

  /**
   * 确定
   */
  @NonNull
  public final TextView positive;

  /**
   * 标题
   */
  @NonNull
  public final TextView title;

  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // content, title, negative and positive take their ids from the app's R. Whichever lookup fails first is the one reported.
      id = com.velnolor.app.R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // R.id.negative and R.id.positive come from the imported R, which is the same class as the
      // fully qualified com.velnolor.app.R used for content and title.
      id = R.id.negative;
      TextView negative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = com.velnolor.app.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after all four lookups, so a missing child is reported before a root
      // of the wrong class is noticed.
      return new DialogBinding((ConstraintLayout) rootView, content, negative, positive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only positive is absent, content and negative are found first and the message names
    // positive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
