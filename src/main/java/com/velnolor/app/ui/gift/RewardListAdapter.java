/*
 * Binds RewardItem rows into item_reward views, marks the row whose position equals
 * selectedPosition, and labels row 0 as free.
 */
package com.velnolor.app.ui.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import app.model.RewardItem;

public final class RewardListAdapter extends BaseQuickAdapter<RewardItem, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts selected; convert reads it only while binding, so a
     * changed value shows once rows are rebound.
     */
    public int selectedPosition;

    public RewardListAdapter() {
        super(R.layout.item_reward);
    }

    @Override
    public final void convert(BaseViewHolder helper, RewardItem item) {
        // The item is stored as the view's tag, so a child-click handler can recover it from the
        // clicked view.
        helper.setText(R.id.item_reward_coin, helper.getBindingAdapterPosition() == 0 ? mContext.getResources().getString(R.string.free) : (item.coin + item.coinUnit))
                .setVisible(R.id.item_reward_selected, selectedPosition == helper.getBindingAdapterPosition())
                .setEnabled(R.id.item_reward_coin, selectedPosition == helper.getBindingAdapterPosition())
                .addOnClickListener(R.id.item_reward_view)
                .setTag(R.id.item_reward_view, item)
                .setImageResource(R.id.item_reward_image, item.imageRes);
    }
}
