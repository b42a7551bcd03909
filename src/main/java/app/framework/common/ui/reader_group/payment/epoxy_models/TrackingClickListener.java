/*
 * Reports view clicks to the Sensors Data auto-track helper. Before tracking, the branch chosen by
 * pageType reads the initMarker field of one class; values 0 to 5 each name a class, and any other
 * value uses SearchFilterLayout. Every branch makes the same trackViewOnClick call and differs
 * only in which class is read.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;

import com.velnolor.app.ui.home.tag.FilterLayout;
import com.velnolor.app.ui.library.LibraryFragment;
import com.velnolor.app.ui.login.LoginFragment;
import com.velnolor.app.ui.login.email.LoginEmailFragment;
import com.velnolor.app.ui.login.email.LoginEmailVerifyCodeFragment;
import com.velnolor.app.ui.search.result.SearchFilterLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {

    /**
     * Chosen once in the constructor; it selects the class whose marker is read on every click.
     */
    public final int pageType;

    public TrackingClickListener(int pageType) {
        this.pageType = pageType;
    }


    @Override
    public final void onClick(View view) {
        // each branch reads a static field of its origin class, which makes sure that class is initialized
        switch (pageType) {
            case 0: {
                int marker = ReaderPaymentChannelTitleItem.initMarker;
                // Records the tapped view with the analytics helper, after the marker read.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            case 1: {
                int marker = FilterLayout.initMarker;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                int marker = LibraryFragment.initMarker;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            case 3: {
                int marker = LoginFragment.initMarker;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                int marker = LoginEmailFragment.initMarker;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                int marker = LoginEmailVerifyCodeFragment.initMarker;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Any value outside 0 to 5, including a negative one, lands here.
            default: {
                int marker = SearchFilterLayout.initMarker;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
