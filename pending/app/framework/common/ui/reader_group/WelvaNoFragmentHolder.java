/*
 * Wraps a WelvaNoFragment as a u0.c_2 and adds no behaviour.
 */
package app.framework.common.ui.reader_group;

public final class WelvaNoFragmentHolder implements u0.c_2 {
   public final WelvaNoFragment fragment;

   public WelvaNoFragmentHolder(WelvaNoFragment fragment) {
      this.fragment = fragment;
   }
}
