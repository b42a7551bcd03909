package com.velnolor.app.ui.exclusive;

import com.airbnb.epoxy.DiffResult;
import com.airbnb.epoxy.OnModelBuildFinishedListener;
import com.velnolor.app.ui.home.HomeBuildModelsRunnable;
import com.velnolor.app.ui.home.HomeFragment;

import com.velnolor.app.BaseBindingFragment;

/**
 * Keeps only the owner fragment and an index. This class declares no methods of its own.
 */
public final class ExclusiveCallback implements OnModelBuildFinishedListener {
    public final int index;
    public final BaseBindingFragment owner;

    public ExclusiveCallback(BaseBindingFragment baseBindingFragment, int i6) {
        this.index = i6;
        this.owner = baseBindingFragment;
    }

    /**
     * Once the first models are laid out, the owner's visibility refresh runs after the next
     * frame: index 0 the exclusive page, 1 the home page, 2 the notification list, 3 the ranking
     * page. Each removes
     * this listener itself.
     */
    @Override
    public void onModelBuildFinished(DiffResult result) {
        Runnable refresh;
        if (index == 0) {
            refresh = new ExclusiveRefreshRunnable((ExclusiveFragment) owner);
        } else if (index == 1) {
            refresh = new HomeBuildModelsRunnable((HomeFragment) owner);
        } else if (index == 3) {
            refresh = new com.velnolor.app.ui.ranking.RankingVisibilityRunnable((com.velnolor.app.ui.ranking.RankingFragment) owner);
        } else {
            refresh = new com.velnolor.app.ui.message.NotificationFragmentRunnable((com.velnolor.app.ui.message.NotificationFragment) owner);
        }
        if (owner.getView() != null) {
            owner.getView().post(refresh);
        }
    }
}
