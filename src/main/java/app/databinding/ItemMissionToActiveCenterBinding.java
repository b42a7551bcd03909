package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding for item_mission_to_active_center_layout.xml (the rewards list's row that opens the active centre); its callers use only the root. */
public final class ItemMissionToActiveCenterBinding implements androidx.viewbinding.ViewBinding {
  public final TextView rootView;

  private ItemMissionToActiveCenterBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemMissionToActiveCenterBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMissionToActiveCenterBinding((TextView) view);
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return rootView;
  }
}
