/*
 * Binds a help panel in a ConstraintLayout containing four SpecialTextView tips. bind requires all
 * four tips, searched from help_tip1 to help_tip4, and throws naming the first missing one. The
 * binding then carries only the root and the fourth tip.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnolor.app.R;
import com.velnolor.app.widgets.SpecialTextView;

import androidx.viewbinding.ViewBindings;

public final class HelpTipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SpecialTextView helpTip4;

  public HelpTipBinding(@NonNull ConstraintLayout rootView, @NonNull SpecialTextView helpTip4) {
    this.rootView = rootView;
    this.helpTip4 = helpTip4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_tip1;
      SpecialTextView helpTip1 = ViewBindings.findChildViewById(rootView, id);
      if (helpTip1 == null) {
        break missingId;
      }

      id = R.id.help_tip2;
      SpecialTextView helpTip2 = ViewBindings.findChildViewById(rootView, id);
      if (helpTip2 == null) {
        break missingId;
      }

      id = R.id.help_tip3;
      SpecialTextView helpTip3 = ViewBindings.findChildViewById(rootView, id);
      if (helpTip3 == null) {
        break missingId;
      }

      id = R.id.help_tip4;
      SpecialTextView helpTip4 = ViewBindings.findChildViewById(rootView, id);
      if (helpTip4 == null) {
        break missingId;
      }

      // Tips one to three must be present for bind to return, but only helpTip4 is passed to the
      // constructor. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HelpTipBinding((ConstraintLayout) rootView, helpTip4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
