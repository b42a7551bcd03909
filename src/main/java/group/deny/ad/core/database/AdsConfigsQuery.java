package group.deny.ad.core.database;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What LocalProvider.getAllConfigFlow emits on each "ads" invalidation: the stored configs of the
 * user that userId gives at that moment.
 */
public final class AdsConfigsQuery implements Function0<List<AdsConfigEntity>> {
    public final LocalProvider provider;
    public final Function0 userId;

    public AdsConfigsQuery(LocalProvider provider, Function0 userId) {
        this.provider = provider;
        this.userId = userId;
    }

    @Override
    public List<AdsConfigEntity> invoke() {
        AdsConfigDao dao = ((AppDatabase) this.provider.database.delegate).adsConfigDao();
        return dao.getAdsConfigsByUserId((Integer) this.userId.invoke());
    }
}
