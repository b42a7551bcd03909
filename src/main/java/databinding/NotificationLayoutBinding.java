/*
 * Binds fragment_notification_layout. inflate creates the view tree and calls bind, which resolves
 * the toolbar, two StatusLayouts, the refresh container and the Epoxy list by ID. bind also wraps
 * the head view in its own NotificationHeadLayoutBinding. The head binding is built partway
 * through the lookups, so its required children are checked before swipe_refresh and the views
 * after it. The result keeps the root private and exposes the children, including the nested head
 * binding, through final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout fragment_notification_layout: the notification list. */
public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * A nested binding rather than a View; its own getRoot gives the head view found under
   * R.id.head.
   */
  @NonNull
  public final NotificationHeadLayoutBinding head;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StatusLayout statusLayoutList;

  @NonNull
  public final EpoxyRecyclerView messageList;

  private NotificationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull StatusLayout statusLayout, @NonNull NotificationHeadLayoutBinding head, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StatusLayout statusLayoutList, @NonNull EpoxyRecyclerView messageList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.statusLayout = statusLayout;
    this.head = head;
    this.swipeRefresh = swipeRefresh;
    this.statusLayoutList = statusLayoutList;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, which bind expects;
    // with attachment the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_notification_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.head;
      // Only the presence of the head view is checked here; its children are checked by the nested
      // bind call.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // If the head view lacks one of its own children, NotificationHeadLayoutBinding.bind throws
      // with that child's ID. In that case this method's missingId handling is never reached.
      NotificationHeadLayoutBinding binding_head = NotificationHeadLayoutBinding.bind(head);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.status_layout_list;
      StatusLayout statusLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutList == null) {
        break missingId;
      }

      id = R.id.message_list;
      EpoxyRecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((ConstraintLayout) rootView, toolbar, statusLayout, binding_head, swipeRefresh, statusLayoutList, messageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
