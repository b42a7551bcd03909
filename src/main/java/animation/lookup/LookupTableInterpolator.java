/*
 * Maps an input fraction to an output by linear interpolation in a table of evenly spaced samples,
 * clamping inputs outside 0..1.
 */
package animation.lookup;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {
   public final float[] table;
   public final float step;

   public LookupTableInterpolator(float[] values) {
      this.table = values;
      this.step = (float)1 / (float)(values.length - 1);
   }

   @Override
   public final float getInterpolation(float t) {
      if (t >= 1f) {
         return 1.0F;
      }
      if (t <= 0f) {
         return 0.0F;
      }
      float[] table = this.table;
      // With 5 values (step 0.25) and t 0.6, position is 2 and the result lies 40% of the way from
      // table[2] to table[3]. The min keeps position+1 inside the table.
      int position = Math.min((int)((float)(table.length - 1) * t), table.length - 2);
      float step = this.step;
      float start = table[position];
      // blend between the two neighbouring table entries
      return (table[position + 1] - start) * ((t - position * step) / step) + start;
   }
}
