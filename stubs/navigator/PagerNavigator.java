// Stand-in for MagicIndicator's navigator type (the code names it navigator.PagerNavigator): what a
// MagicIndicator shows and forwards page changes to; CommonNavigator is one.
package navigator;

public interface PagerNavigator {
    void onPageSelected(int position);
}
