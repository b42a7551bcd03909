/*
 * ViewModel holding a fixed tag string that ExposureListener reads on each exposure.
 */
package group.deny.app.analytics;

import androidx.lifecycle.ViewModel;

public final class ExposureViewModel extends ViewModel {
    public final String tag = "SAExposureViewModel";
}
