package app.model;

import com.elritix.domain.model.RankingTab;
import java.util.List;

/**
 * The tabs of the ranking screen.
 */
public final class RankingTabList {
    public final List<RankingTab> tabs;

    public RankingTabList(List<RankingTab> tabs) {
        this.tabs = tabs;
    }
}
