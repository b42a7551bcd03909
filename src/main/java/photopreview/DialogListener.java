package photopreview;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.velnolor.app.ui.feedback.preview.PreviewActivity;

/**
 * The preview pager's page listener: the dot of the page shown is drawn selected, the others not.
 * kind 0 is the feedback image preview (the only one).
 */
public final class DialogListener extends ViewPager.SimpleOnPageChangeListener {
    private final PreviewActivity activity;

    public DialogListener(PreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // No dots are made for an empty preview.
        if (activity.mIndicatorContainer == null) {
            return;
        }
        for (int i = 0; i < activity.mIndicatorContainer.getChildCount(); i++) {
            ((ImageView) activity.mIndicatorContainer.getChildAt(i))
                    .setImageDrawable(i == position ? activity.mSelected : activity.mDefault);
        }
    }
}
