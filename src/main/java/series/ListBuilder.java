package series;

import java.util.ArrayList;
import java.util.List;

/** Collects a series' keys with their values and bounds, in order, for app.ads.bridge.SeriesData. */
public final class ListBuilder {
    public final List<String> keys = new ArrayList<>();
    public final List<Double> values = new ArrayList<>();
    public final List<Double> bounds = new ArrayList<>();
}
