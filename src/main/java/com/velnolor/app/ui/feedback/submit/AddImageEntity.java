package com.velnolor.app.ui.feedback.submit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Marks the add-image tile in the image list, with view type 1.
 */
public final class AddImageEntity implements MultiItemEntity {
    @Override
    public final int getItemType() {
        return 1;
    }
}
