/*
 * Binds an inflated view whose FrameLayout root contains a RecyclerView found by the channel_list
 * ID. bind is the only factory and builds the binding only when that list is found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnolor.app.R;

/** View binding for layout recommend_home_channels. */
public final class RecommendChannelsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView channelList;

  private RecommendChannelsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView channelList) {
    this.rootView = rootView;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendChannelsBinding bind(@NonNull View rootView) {
    int id;
    // When channel_list is absent, the block is left and the NullPointerException names that ID.
    // The cast to FrameLayout requires the root to be of that type.
    missingId: {
      id = R.id.channel_list;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      return new RecommendChannelsBinding((FrameLayout) rootView, channelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
