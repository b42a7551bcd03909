package group.deny.ad.core;

import com.elritix.common.transform.RxStore;

import group.deny.ad.core.database.AdsConfigDao;
import group.deny.ad.core.database.AdsConfigEntity;
import group.deny.ad.core.database.AppDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a failed fetch: the error itself is ignored. The stored configs are dropped only when the
 * first one has no version (versionId <= 0); otherwise the cache is kept.
 */
public final class DropStaleAdsConfigs implements Function1<Throwable, Unit> {
    public final AdsDataRepository repository;

    public DropStaleAdsConfigs(AdsDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        AdsConfigDao dao = ((AppDatabase) this.repository.dependencies.localProvider.database.delegate).adsConfigDao();
        int userId = this.repository.dependencies.getUserId();
        List<AdsConfigEntity> cached = dao.getAdsConfigsByUserId(userId);
        if (!cached.isEmpty() && cached.get(0).versionId <= 0) {
            dao.deleteByUserId(userId);
            RxStore.invalidate("ads");
        }
        return Unit.INSTANCE;
    }
}
