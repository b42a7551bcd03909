package entity;

import app.model.ChannelPage;
import app.model.StoreRecommend;
import java.util.List;

/**
 * A sub page of recommendations: its title and its recommendation sections. The screens read it
 * as the ChannelPage it is.
 */
public final class SubRecommend extends ChannelPage {

    public SubRecommend(String title, List<StoreRecommend> recommends) {
        super(title, recommends);
    }
}
