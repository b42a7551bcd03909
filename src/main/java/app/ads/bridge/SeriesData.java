/*
 * Copies a ListBuilder's keys, values and bounds into fixed arrays, unboxing each Double. It also
 * allocates a zeroed counts array and starts index at 0.
 */
package app.ads.bridge;

import series.ListBuilder;

public final class SeriesData {

    public final String[] keys;
    public final double[] values;
    public final double[] bounds;
    public final int[] counts;
    public int index;

    public SeriesData(ListBuilder listBuilder) {
        // keys and counts are sized from values.size(). toArray returns a fresh, larger array when
        // there are more keys than values, and leaves trailing nulls when there are fewer.
        int size0 = listBuilder.values.size();
        this.keys = (String[])listBuilder.keys.toArray(new String[size0]);
        int size1 = listBuilder.values.size();
        this.values = new double[size1];

        int valueIndex = 0;
        for(int valueCount = this.values.length; valueIndex < valueCount; ++valueIndex) {
            // A null element in values or bounds throws NullPointerException when it is unboxed.
            this.values[valueIndex] = ((Double)listBuilder.values.get(valueIndex)).doubleValue();
        }

        int size3 = listBuilder.bounds.size();
        this.bounds = new double[size3];

        int boundIndex = 0;
        for(int boundCount = this.bounds.length; boundIndex < boundCount; ++boundIndex) {
            this.bounds[boundIndex] = ((Double)listBuilder.bounds.get(boundIndex)).doubleValue();
        }

        this.counts = new int[size0];
        this.index = 0;
    }
}
