/*
 * Receives exposure callbacks from the Sensors Data SDK, one view and its exposure data at a time,
 * tagged by a shared ExposureViewModel.
 */
package group.deny.app.analytics;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData;
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ExposureListener implements SAExposureListener {
    public final ExposureViewModel viewModel;

    public ExposureListener(ExposureViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final boolean shouldExposure(View view, SAExposureData data) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "exposureData");
        // Every exposure is accepted; view and data are only checked for null, which throws
        // NullPointerException.
        return true;
    }

    @Override
    public final void didExposure(View view, SAExposureData data) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "exposureData");
        // The tag comes from the ExposureViewModel passed in at construction.
        String tag = this.viewModel.tag;
        Objects.toString(data.getProperties());
    }
}
