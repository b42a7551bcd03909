package group.deny.ad.core;

import app.model.AdsConfig;

import com.elritix.common.transform.RxStore;

import config.AdConfig;

import group.deny.ad.core.database.AdsConfigDao;
import group.deny.ad.core.database.AdsConfigEntity;
import group.deny.ad.core.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After a successful fetch: stamps the update time, then replaces the current user's stored
 * configs with the fetched ones. A page that was already stored keeps its last show time.
 */
public final class StoreFetchedAdsConfigs implements Function1<AdsConfig, Unit> {
    public final AdsDataRepository repository;

    public StoreFetchedAdsConfigs(AdsDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public Unit invoke(AdsConfig container) {
        this.repository.setConfigUpdateTime(System.currentTimeMillis());
        AdsConfigDao dao = ((AppDatabase) this.repository.dependencies.localProvider.database.delegate).adsConfigDao();
        int userId = this.repository.dependencies.getUserId();
        // Read before the delete, or the kept show times would be gone.
        List<AdsConfigEntity> cached = dao.getAdsConfigsByUserId(userId);
        List<AdsConfigEntity> entities = new ArrayList<>();
        for (AdConfig config : container.ads.values()) {
            AdsConfigEntity entity = new AdsConfigEntity(config.id, userId, config.platform, config.page,
                    config.pageTitle, config.desc, config.reward, config.showNum, config.interval, 0L,
                    config.totalNum, config.versionId, config.pageId, config.advertisType,
                    config.nextAdIntervalTime, config.loopUnit, config.loopNum);
            for (AdsConfigEntity old : cached) {
                if (old.page.equals(entity.page)) {
                    entity.lastShowTime = old.lastShowTime;
                    break;
                }
            }
            entities.add(entity);
        }
        dao.deleteByUserId(userId);
        dao.insertAll(entities);
        RxStore.invalidate("ads");
        return Unit.INSTANCE;
    }
}
