/*
 * Single-layout list adapter that stores the selected index and highlights the row at that index
 * through the view's selected state.
 */
package com.velnolor.app.ui.ranking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elritix.domain.model.RankingSelect;
import com.velnolor.app.R;

import java.util.ArrayList;

/**
 * The ranking page's side list: one row per ranking of the group, the selected one highlighted.
 */
public final class RankingTabAdapter extends BaseQuickAdapter<RankingSelect, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until a selection is set.
     */
    private int selectedPosition;

    public RankingTabAdapter() {
        super(R.layout.ranking_tab_item, new ArrayList<>());
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every row, so both the old and the new highlight update.
        notifyDataSetChanged();
    }

    public final RankingSelect getSelected() {
        return getData().get(selectedPosition);
    }

    @Override
    public final void convert(BaseViewHolder helper, RankingSelect item) {
        helper.setText(R.id.ranking_tab_title, item.getRankTitle());
        // Compares the holder's adapter position with the stored index.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
