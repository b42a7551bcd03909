/*
 * Gives typed, final references to the children of an inflated menu dialog view. The static bind
 * method looks up each required child by id in a fixed order. It then either builds the binding
 * through the private constructor or throws on the first absent child. Nothing is inflated here,
 * so the caller supplies the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout external_web_menu_dialog. */
public final class MenuDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View copyButton;

  @NonNull
  public final View externalView;

  /**
   * bind assigns the lookup result to a RecyclerView, so a view with this id of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View refreshButton;

  @NonNull
  public final View reportButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final TextView titleView;

  private MenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelButton, @NonNull View copyButton, @NonNull View externalView, @NonNull RecyclerView recyclerView, @NonNull View refreshButton, @NonNull View reportButton, @NonNull View shareButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.copyButton = copyButton;
    this.externalView = externalView;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.reportButton = reportButton;
    this.shareButton = shareButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it still names the missing view for the error
    // message.
    int id;
    // Any break skips the constructor call and jumps past this block, so the first absent view is
    // reported: with copy_button missing, cancel_button is found, id is left at R.id.copy_button,
    // and the throw names it.
    missingId: {
      id = R.id.cancel_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      View copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.external_view;
      View externalView = ViewBindings.findChildViewById(rootView, id);
      if (externalView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      View refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      View reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when every child was found.
      return new MenuDialogBinding((ConstraintLayout) rootView, cancelButton, copyButton, externalView, recyclerView, refreshButton, reportButton, shareButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
