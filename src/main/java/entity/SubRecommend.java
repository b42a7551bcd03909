package entity;

import app.model.StoreRecommend;
import java.util.List;

/**
 * A sub page of recommendations: its title and its recommendation sections.
 */
public final class SubRecommend {
    public final String title;
    public final List<StoreRecommend> recommends;

    public SubRecommend(String title, List<StoreRecommend> recommends) {
        this.title = title;
        this.recommends = recommends;
    }
}
