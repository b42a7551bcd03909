/*
 * Gives typed access to the read_end_fragment layout: a CoordinatorLayout root with a toolbar, a
 * StatusLayout, a RecyclerView list, a read-now TextView, and a FrameLayout paired with an
 * AppCompatImageView. Either inflate method builds the tree and delegates to bind. bind checks all
 * six children in a fixed order and builds the binding only if none is missing. The first absent
 * child ends the search, and its resource name goes into a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout read_end_fragment. */
public final class ReadEndFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RecyclerView bookEndList;

  @NonNull
  public final TextView readNow;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  private ReadEndFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull StatusLayout statusLayout, @NonNull RecyclerView bookEndList, @NonNull TextView readNow, @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.statusLayout = statusLayout;
    this.bookEndList = bookEndList;
    this.readNow = readNow;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadEndFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root for bind, while parent
    // still yields matching layout params. addView is then called only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.read_end_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadEndFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run toolbar, status_layout, book_end_list, read_now, gift_success_frame,
    // gift_success_image. If the first four are found and gift_success_frame is not, the message
    // names gift_success_frame and gift_success_image is never searched.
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

      id = R.id.book_end_list;
      RecyclerView bookEndList = ViewBindings.findChildViewById(rootView, id);
      if (bookEndList == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = ViewBindings.findChildViewById(rootView, id);
      if (readNow == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ReadEndFragmentBinding((CoordinatorLayout) rootView, toolbar, statusLayout, bookEndList, readNow, giftSuccessFrame, giftSuccessImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
