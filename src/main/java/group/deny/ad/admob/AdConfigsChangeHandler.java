package group.deny.ad.admob;

import config.AdConfig;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes each new list of stored configs into the AdManager: the list, the page to ad unit id map
 * and the page to config map are replaced (pages absent from the list drop out; a repeated page
 * keeps its last config), the ad hosts are told, then an ad is requested for every config.
 */
public final class AdConfigsChangeHandler implements Function1<List, Unit> {
    public final AdManager manager;

    public AdConfigsChangeHandler(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public Unit invoke(List list) {
        AdManager manager = this.manager;
        manager.adConfigs = list;
        manager.pageAdIds.clear();
        Map<String, AdConfig> configMap = manager.getAdConfigMap();
        configMap.clear();
        for (Object item : list) {
            AdConfig config = (AdConfig) item;
            manager.pageAdIds.put(config.page, config.id);
            configMap.put(config.page, config);
        }
        // The ad hosts (AdDelegateFragment) hand the new configs to their screens.
        manager.interstitialState.setValue(true);
        for (Object item : list) {
            manager.loadAdForConfig((AdConfig) item);
        }
        return Unit.INSTANCE;
    }
}
