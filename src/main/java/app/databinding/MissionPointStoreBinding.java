/*
 * Binds a ConstraintLayout-rooted layout that holds a point store image and a name text. bind
 * requires four views, mission_daily_button, mission_daily_name, mission_point_store and
 * mission_point_store_view, and throws a NullPointerException naming the first missing one. Only
 * the name text and the ShapeableImageView are kept. The button container and the
 * AppCompatTextView are presence checks only.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;

import androidx.viewbinding.ViewBinding;

public final class MissionPointStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView missionDailyName;

    /**
     * Filled from the id mission_point_store_view, not mission_point_store, which is looked up as
     * a text view.
     */
    @NonNull
    public final ShapeableImageView pointStoreView;

    public MissionPointStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView missionDailyName, @NonNull ShapeableImageView pointStoreView) {
        this.rootView = rootView;
        this.missionDailyName = missionDailyName;
        this.pointStoreView = pointStoreView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionPointStoreBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.mission_daily_button;
            // Here mission_daily_button must resolve to a ConstraintLayout. MissionDailyBinding
            // expects a FrameLayout under the same id, so each binding only fits a layout whose
            // view has the type it expects.
            ConstraintLayout missionDailyButton = ViewBindings.findChildViewById(rootView, id);
            if (missionDailyButton == null) {
                break missingId;
            }

            id = R.id.mission_daily_name;
            TextView missionDailyName = ViewBindings.findChildViewById(rootView, id);
            if (missionDailyName == null) {
                break missingId;
            }

            id = R.id.mission_point_store;
            AppCompatTextView missionPointStore = ViewBindings.findChildViewById(rootView, id);
            if (missionPointStore == null) {
                break missingId;
            }

            id = R.id.mission_point_store_view;
            ShapeableImageView missionPointStoreView = ViewBindings.findChildViewById(rootView, id);
            if (missionPointStoreView == null) {
                break missingId;
            }

            return new MissionPointStoreBinding((ConstraintLayout) rootView, missionDailyName, missionPointStoreView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
