// Stand-in for SensorsData's exposure listener
// (com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener), absent from the
// served SDK: asked whether a view's exposure counts, then told of it. SAExposureData is the SDK's.
package com.sensorsdata.analytics.android.sdk.core.business.exposure;

import android.view.View;

public interface SAExposureListener {
    boolean shouldExposure(View view, SAExposureData exposureData);

    void didExposure(View view, SAExposureData exposureData);
}
