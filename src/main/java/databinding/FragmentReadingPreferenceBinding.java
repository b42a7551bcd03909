/*
 * Binds a reading preference screen: a toolbar, a status layout and a RecyclerView under a
 * LinearLayout root. Either inflate overload creates the tree and hands its root to bind. bind
 * resolves the three ids in order, throws on the first missing one and otherwise builds an
 * immutable set of references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;
import group.deny.app.widgets.StatusLayout;

/** View binding for layout fragment_reading_preference. */
public final class FragmentReadingPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Found under the id list and typed as a plain RecyclerView, so any subclass placed there also
   * binds.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentReadingPreferenceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull StatusLayout statusLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.statusLayout = statusLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes the layout params; the manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reading_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before each lookup so the error path can name the first view that was not
      // found.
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast fails if the layout's top element
      // is not a LinearLayout.
      return new FragmentReadingPreferenceBinding((LinearLayout) rootView, toolbar, statusLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without status_layout fails here with a message ending in
    // id/status_layout, even if list is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
