/*
 * Forwards the unlock page's bulk unlock tap to a new ChapterUnlockListener on the held fragment,
 * passing price, affordability, auto-unlock flag and balance type unchanged.
 */
package app.framework.common.ui.reader_group;


/** Unlock page bulk unlock button: ChapterUnlockListener. */
public final class WelvaNoFragment$extraViewFactory$2$1$generateExtraView$7 implements listener.UnlockClickListenerSource {
    public final WelvaNoFragment fragment;

    public WelvaNoFragment$extraViewFactory$2$1$generateExtraView$7(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(int coinPrice, boolean affordable, boolean autoUnlock, int balanceType) {
        new ChapterUnlockListener(this.fragment).invoke(coinPrice, affordable, autoUnlock, balanceType);
    }
}
