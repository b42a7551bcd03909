/*
 * Abstract source for a navigator: the indicator count, one LinePagerIndicator, and a
 * ContentLayout title for each index, plus a DataSetObservable for change notifications.
 */
package ui.indicator;

import android.content.Context;
import android.database.DataSetObservable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class CommonNavigatorAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * 返回指示器的个数
     */
    public abstract int getCount();

    /**
     * 创建指示器
     */
    public abstract LinePagerIndicator createIndicator(Context context);

    /**
     * 创建对应每个指示器的title
     */
    public abstract ContentLayout createTitleView(Context context, int index);
}
