package com.velnolor.app.ui.library;

import banner.BannerItem;
import com.elritix.domain.model.ActOperation;

public final class LibraryItem implements BannerItem {
    // 1 when built with the two-argument constructor, otherwise 0.
    public final int type;
    public final ActOperation act;
    // The same operation, under the name the banner adapter reads it by.
    public final ActOperation operation;

    /**
     * The int argument is never read; passing it only selects type 1.
     */
    public LibraryItem(ActOperation actOperation, int i) {
        this.type = 1;
        this.act = actOperation;
        this.operation = actOperation;
    }

    public LibraryItem(ActOperation actOperation) {
        this.type = 0;
        this.act = actOperation;
        this.operation = actOperation;
    }
}
