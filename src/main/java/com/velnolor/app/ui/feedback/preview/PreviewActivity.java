/*
 * Shows a full-screen pager of images from the intent's "thumb" URL array, starting at the
 * "position" extra. Under the pager sits a row of dots, one per image. Page changes go to a
 * DialogListener built with this activity and 0. The dot container and the two dot drawables are
 * kept in public fields, so they stay reachable after onCreate. The toolbar's up arrow acts as
 * back.
 */
package com.velnolor.app.ui.feedback.preview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import photopreview.DialogListener;
import photopreview.PreviewPagerAdapter;

import app.book.db.ScreenUtils;

@SensorsDataIgnoreTrackAppViewScreen
public final class PreviewActivity extends BaseActivity {

    /**
     * This is the starting page used when the intent has no "position" extra.
     */
    public static final int INITIAL_INDEX = 0;

    public PhotoViewPager mViewPreview;

    public LinearLayoutCompat mIndicatorContainer;

    /**
     * Each pair of drawables is a single instance shared by every dot view: mDefault is the
     * unselected dot and mSelected the selected one.
     */
    public GradientDrawable mDefault;
    public GradientDrawable mSelected;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                // The title is blank, so the toolbar shows only the up arrow.
                actionBar.setTitle("");
            }
        }
        String[] urls;
        {
            Intent intent = getIntent();
            urls = intent.getStringArrayExtra("thumb");
            // A missing "thumb" extra becomes an empty array. The adapter then gets no pages and
            // no dots are built.
            if (urls==null){
                urls=new String[0];
            }
            int position = intent.getIntExtra("position", INITIAL_INDEX);

            mViewPreview = findViewById(R.id.preview_page);
            FragmentManager manager = getSupportFragmentManager();
            PreviewPagerAdapter adapter = new PreviewPagerAdapter(manager, urls);
            mViewPreview.setAdapter(adapter);

            mViewPreview.addOnPageChangeListener(new DialogListener(this, 0));

            int pages = urls.length;
            // With zero images, mIndicatorContainer, mDefault and mSelected stay null.
            if (pages > 0) {
                mIndicatorContainer = findViewById(R.id.preview_indicator);
                // Each dot is 8dp wide. A corner radius equal to the full width rounds the square
                // into a circle.
                int w = (int) ScreenUtils.dpToPx(8);
                mDefault = new GradientDrawable();
                mDefault.setSize(w, w);
                // Unselected dots are translucent white, and the selected dot is solid white.
                mDefault.setColor(Color.parseColor("#4dffffff"));
                mDefault.setCornerRadius(w);
                mSelected = new GradientDrawable();
                mSelected.setSize(w, w);
                mSelected.setColor(ContextCompat.getColor(this, R.color.white));
                mSelected.setCornerRadius(w);

                for (int i = 0; i < pages; i++) {
                    ImageView iv = new ImageView(this);
                    // Dot 0 starts with the selected drawable and the others with the default one.
                    iv.setImageDrawable(i == 0 ? mSelected : mDefault);
                    // 2dp padding on each side leaves a 4dp gap between neighbouring dots.
                    iv.setPadding((int) ScreenUtils.dpToPx(2), 0, (int) ScreenUtils.dpToPx(2), 0);
                    // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
                    mIndicatorContainer.addView(iv, new LinearLayout.LayoutParams(-2, -1));
                }
            }
            // The position is not checked against the page count. ViewPager clamps an out-of-range
            // index to the first or last page.
            mViewPreview.setCurrentItem(position);
        }

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled as back, and the item still goes to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean value = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return value;
    }

}
