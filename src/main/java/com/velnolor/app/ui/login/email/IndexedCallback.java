package com.velnolor.app.ui.login.email;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.ui.ranking.RankingFragment;
import com.velnolor.app.ui.ranking.adapter.RankingTabAdapter;

import app.util.ModelMappersKt;
import io.reactivex.functions.Function;
import resource.Resource;

/**
 * Callbacks of the ranking page, by kind: 2 a click on a ranking tab (the fragment selects it
 * and loads its first page), 3 a failed ranking request turned into an error Resource.
 */
public final class IndexedCallback implements BaseQuickAdapter.OnItemClickListener, Function {
    private final Object owner;
    private final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankingFragment fragment = (RankingFragment) owner;
        RankingTabAdapter tabAdapter = fragment.getTabAdapter();
        // A click on the tab already shown reloads nothing.
        if (tabAdapter.getSelectedPosition() == position) {
            return;
        }
        tabAdapter.setSelectedPosition(position);
        fragment.loadRankingList(1);
    }

    @Override
    public final Object apply(Object obj) {
        Throwable it = (Throwable) obj;
        ModelMappersKt.requireParameterNotNull(it, "it");
        return Resource.error(ModelMappersKt.toResolvedError(it).getCode(), ModelMappersKt.toResolvedError(it).getDesc());
    }
}
