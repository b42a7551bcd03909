/*
 * Copies the BannerView and DashLineView attribute arrays and their index constants from the app's
 * R.styleable under the same names, so views read them from this class. The private constructor
 * keeps it from being instantiated.
 */
package res;

import com.velnolor.app.R;

/**
 * The BannerView attributes of the app's R.styleable, under the names the banner reads.
 */
public final class StyleableResources {
    /**
     * The array given to obtainStyledAttributes. Each BannerView_ constant after it is an index
     * into the TypedArray that call returns.
     */
    public static final int[] BannerView = R.styleable.BannerView;
    public static final int BannerView_elritix_indicator_size = R.styleable.BannerView_elritix_indicator_size;
    public static final int BannerView_elritix_indicator_bottom_margin = R.styleable.BannerView_elritix_indicator_bottom_margin;
    public static final int BannerView_elritix_indicator_color_default = R.styleable.BannerView_elritix_indicator_color_default;
    public static final int BannerView_elritix_indicator_color_selected = R.styleable.BannerView_elritix_indicator_color_selected;
    public static final int BannerView_elritix_indicator_newshap = R.styleable.BannerView_elritix_indicator_newshap;
    public static final int BannerView_elritix_ratio = R.styleable.BannerView_elritix_ratio;
    /**
     * DashLineView's own array. The four constants after it index a TypedArray obtained with this
     * array, not with BannerView's.
     */
    public static final int[] DashLineView = R.styleable.DashLineView;
    public static final int DashLineView_orientation = R.styleable.DashLineView_orientation;
    public static final int DashLineView_line_color = R.styleable.DashLineView_line_color;
    public static final int DashLineView_line_space = R.styleable.DashLineView_line_space;
    public static final int DashLineView_blank_space = R.styleable.DashLineView_blank_space;

    /**
     * Private, so the class serves only as a holder of static constants.
     */
    private StyleableResources() {
    }
}
