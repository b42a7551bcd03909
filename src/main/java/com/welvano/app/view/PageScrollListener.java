package com.welvano.app.view;

import com.welvano.app.model.PageItem$PageStyle;

/** Told when another page of a chapter comes into view. */
public interface PageScrollListener {
    void onPageScrolled(int pageIndex, int pageCount, int chapterId, PageItem$PageStyle pageType);
}
