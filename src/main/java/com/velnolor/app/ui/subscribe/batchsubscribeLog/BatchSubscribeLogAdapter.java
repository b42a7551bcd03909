/*
 * Binds each list item, which must be a BatchDetail, to an item_batch_record row showing its
 * title; the list starts empty, and the cast in convert fails for any other item type.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.BatchDetail;

import java.util.ArrayList;

public final class BatchSubscribeLogAdapter
extends BaseQuickAdapter {
    public BatchSubscribeLogAdapter() {
        super(R.layout.item_batch_record, new ArrayList());
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        BatchDetail record = (BatchDetail) item;
        helper.setText(R.id.item_batch_record_title, record.title);
    }
}
