package app.framework.common.ui.reader_group;

/**
 * Holds a single WelvaNoFragment reference and has no behaviour of its own.
 */
public final class FragmentHolder {
    public final WelvaNoFragment fragment;

    public FragmentHolder(WelvaNoFragment fragment) {
        this.fragment = fragment;
    }
}
