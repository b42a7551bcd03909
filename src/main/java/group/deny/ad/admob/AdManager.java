/*
 * Keeps a cache of ad state per ad unit id and loads banner, native, interstitial and rewarded ads
 * into it on demand. A page name maps to a unit id through pageAdIds, and that id keys
 * adCacheById; each loader prunes the unit's list and adds a LOADING entry only when the pruned
 * list is empty. loadAdForConfig and consumeAdByPage decide whether a load is needed and route
 * through loadAd, which picks the loader from the page name. Progress is published on the LiveData
 * fields with setValue, so these calls belong on the main thread. initialize should run first,
 * since the loaders use the stored context.
 */
package group.deny.ad.admob;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;


import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;

import config.AdConfig;


import group.deny.ad.core.AdsDataRepository;
import group.deny.ad.core.AdsRepository;


import interstitial.InterstitialAdUnit;

import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.EmptyList;


import rewarded.RewardedAdUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;


import com.velnolor.app.ui.wallet.FunctionConsumer;

public final class AdManager {
    public static final int INITIAL_STATE;

    /**
     * Set by initialize, and replaced only when initialize runs again while context is still null.
     */
    public LambdaSubscriber configSubscription;
    public Context context;
    /**
     * Holds the config subscription made in initialize.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Page name to ad unit id; a missing or empty id makes consumeAdByPage report failure.
     */
    public final LinkedHashMap<String, String> pageAdIds = new LinkedHashMap<>();
    /**
     * Ad unit id to its cached AdState entries; a loader creates and stores the list on first use,
     * while the readers fall back to a throwaway empty list.
     */
    public final LinkedHashMap<String, List<AdState>> adCacheById = new LinkedHashMap<>();
    /**
     * Scanned by loadAd's fallback for pages its switch does not name; empty until something
     * assigns it.
     */
    public List adConfigs = EmptyList.INSTANCE;
    /**
     * Built on the first getAdConfigMap call by AdConfigsInitializer; Kotlin's default lazy mode
     * synchronizes that first build.
     */
    public final Lazy adConfigMapLazy = LazyKt.lazy(AdConfigsInitializer.INSTANCE);

    public final MutableLiveData interstitialState = new MutableLiveData();
    /**
     * Carries the placement with the state, since many rewarded placements share this one stream.
     */
    public final MutableLiveData<Pair<String, LoadingState>> rewardedState = new MutableLiveData<>();
    /**
     * The banner and native streams carry only the state, not which placement it belongs to.
     */
    public final MutableLiveData<LoadingState> bannerState = new MutableLiveData<>();
    public final MutableLiveData<LoadingState> nativeState = new MutableLiveData<>();

    /**
     * False while the config is inside its wait window, otherwise true for any nonzero showNum.
     * With interval 30 and a show 10 s ago, 10000 < 30000 gives false; after 40 s the wait has
     * passed, yet showNum 0 still gives false. Multiplying by 1000L keeps the arithmetic in long.
     */
    public static boolean shouldReload(AdConfig config) {
        if (config.interval > 0 && System.currentTimeMillis() - config.lastShowTime < config.interval * 1000L) {
            return false;
        }
        int rate = config.showNum;
        return rate < 0 || rate > 0;
    }

    /**
     * Starts a load unless shouldReload refuses or a ready ad is already cached. The cache key
     * comes from pageAdIds, while the load itself is keyed by config.id.
     */
    public final void loadAdForConfig(AdConfig config) {
        if (!shouldReload(config)) return;

        String placement = (String) pageAdIds.get(config.page);
        List cached = (List) adCacheById.get(placement);
        // A page with no cached list, including one absent from pageAdIds, counts as having no
        // ready ad, so a load follows.
        if (cached == null) cached = new ArrayList();

        Iterable items = cached;
        boolean hasReady = false;
        // Empty collections skip the scan; the first ready entry ends it.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                if (((AdState) it.next()).isReady()) { hasReady = true; break; }
            }
        }
        if (hasReady) return;
        loadAd(config.page, config.id);
    }

    /**
     * Picks the loader from the page name: the bookshelf, mine, home and reader bottom pages load
     * banners; book_store, detail and the two reader native pages load native ads; plug_screen and
     * h5_interstitial1 to 10 load interstitials; every other named page loads a rewarded ad.
     */
    public final void loadAd(String placement, String unitId) {
        // Java's string switch form: a case tests the hash, then equals, and a hash match with a
        // different string breaks out to the fallback below.
        switch (placement.hashCode()) {
            case -2124160950:
                if (placement.equals("bookshelf_banner")) {
                    loadBannerAd(placement, unitId);
                    return;
                }
                break;
            case -1762433896:
                if (placement.equals("mine_banner")) {
                    loadBannerAd(placement, unitId);
                    return;
                }
                break;
            case -1655831541:
                if (placement.equals("book_store")) {
                    loadNativeAd(placement, unitId);
                    return;
                }
                break;
            case -1335224239:
                if (placement.equals("detail")) {
                    loadNativeAd(placement, unitId);
                    return;
                }
                break;
            case -808380881:
                if (placement.equals("reader_bottom_native")) {
                    loadNativeAd(placement, unitId);
                    return;
                }
                break;
            case -739238260:
                if (placement.equals("home_banner")) {
                    loadBannerAd(placement, unitId);
                    return;
                }
                break;
            case 92815:
                if (placement.equals("banner_ad_close")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 12725444:
                if (placement.equals("reader_sub")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 39009594:
                if (placement.equals("reward_item_list")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 215543967:
                if (placement.equals("reader_fullscreen_native")) {
                    loadNativeAd(placement, unitId);
                    return;
                }
                break;
            case 354670409:
                if (placement.equals("lottery")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 500712937:
                if (placement.equals("chapter_end")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 527425533:
                if (placement.equals("h5_interstitial10")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 582335839:
                if (placement.equals("h5_rewarded10")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 654994727:
                if (placement.equals("reader_bottom")) {
                    loadBannerAd(placement, unitId);
                    return;
                }
                break;
            case 759133245:
                if (placement.equals("plug_screen")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1536888764:
                if (placement.equals("check_in")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 1797466560:
                if (placement.equals("shelf_top")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404303:
                if (placement.equals("h5_rewarded1")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404302:
                if (placement.equals("h5_rewarded2")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404301:
                if (placement.equals("h5_rewarded3")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404300:
                if (placement.equals("h5_rewarded4")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404299:
                if (placement.equals("h5_rewarded5")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404298:
                if (placement.equals("h5_rewarded6")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404297:
                if (placement.equals("h5_rewarded7")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404296:
                if (placement.equals("h5_rewarded8")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case -535404295:
                if (placement.equals("h5_rewarded9")) {
                    loadRewardedAd(placement, unitId);
                    return;
                }
                break;
            case 1818129043:
                if (placement.equals("h5_interstitial1")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129044:
                if (placement.equals("h5_interstitial2")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129045:
                if (placement.equals("h5_interstitial3")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129046:
                if (placement.equals("h5_interstitial4")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129047:
                if (placement.equals("h5_interstitial5")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129048:
                if (placement.equals("h5_interstitial6")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129049:
                if (placement.equals("h5_interstitial7")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129050:
                if (placement.equals("h5_interstitial8")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            case 1818129051:
                if (placement.equals("h5_interstitial9")) {
                    loadInterstitialAd(placement, unitId);
                    return;
                }
                break;
            default:
                break;
        }

        // Unknown placement: fall back to a rewarded config of type 2 for this page
        AdConfig match = null;
        for (Object item : adConfigs) {
            AdConfig config = (AdConfig) item;
            // The first config for this page with advertisType 2 wins and its id replaces unitId;
            // with no match nothing loads.
            if (placement.equals(config.page) && config.advertisType == 2) {
                match = config;
                break;
            }
        }
        if (match != null) {
            loadRewardedAd(placement, match.id);
        }
    }

    /** The ad cached for the page, taken out of the cache when remove is true (consumeAdByPage). */
    public final AdState getAdStateForPage(String page, boolean remove) {
        return consumeAdByPage(page, remove);
    }

    /**
     * True once the config's wait since its last show has passed (an interval of 0 or less never
     * makes it wait).
     */
    public static boolean isExpired(AdConfig config) {
        // With interval 60 and a show 59 s ago, 59000 >= 60000 fails, so the result is false.
        return config.interval <= 0 || System.currentTimeMillis() - config.lastShowTime >= config.interval * 1000L;
    }

    /**
     * Returns the last ready ad cached under the page's unit id, removing it when remove is true,
     * and starts a new load once the list is empty. With [A ready, B loading, C ready] the loop
     * keeps C; removing it leaves [A, B], so no load starts.
     */
    public final AdState consumeAdByPage(String page, boolean remove) {
        String unitId = (String) pageAdIds.get(page);
        // No unit id for the page: all three state streams get FAILED whatever the page's ad type,
        // and null is returned.
        if (unitId == null || unitId.length() == 0) {
            LoadingState failed = LoadingState.FAILED;
            rewardedState.setValue(new Pair(page, failed));
            bannerState.setValue(failed);
            nativeState.setValue(failed);
            return null;
        }

        List cached = (List) adCacheById.get(unitId);
        if (cached == null) cached = new ArrayList();
        // Entries matched by ConsumeAdByPageFilter are dropped in place before the ready scan.
        kotlin.collections.CollectionsKt.removeAll((List) cached, ConsumeAdByPageFilter.INSTANCE);

        AdState result = null;
        // No break, so a later ready entry replaces an earlier one.
        for (AdState item : (List<AdState>) cached) {
            if (item.isReady()) {
                result = item;
            }
        }

        if (remove && result != null) {
            cached.remove(result);
        }

        // An emptied list, whether nothing was cached or the last entry was just taken, triggers a
        // fresh load for the page.
        if (cached.isEmpty()) {
            loadAd(page, unitId);
        }

        return result;
    }

    public final Map<String, AdConfig> getAdConfigMap() {
        return (Map) adConfigMapLazy.getValue();
    }

    /**
     * Loads an anchored adaptive banner unless the pruned cache still holds an entry, which stands
     * for a load in flight or done. The placeholder is cached and LOADING is posted before the
     * request, so repeated calls during a load return early; AdViewLoadListener gets the same
     * state object to update.
     */
    private void loadBannerAd(String placement, String unitId) {
        List cached = (List) adCacheById.get(unitId);
        if (cached == null) {
            cached = new ArrayList();
            adCacheById.put(unitId, cached);
        }
        kotlin.collections.CollectionsKt.removeAll((List) cached, LoadBannerAdFilter.INSTANCE);
        cached.size();

        if (cached.size() >= 1) return;

        LoadingState loading = LoadingState.LOADING;
        // The timestamp is taken now, so AdState's 50-minute age counts from the request.
        BannerAdState bannerState = new BannerAdState(loading, SystemClock.elapsedRealtime());
        cached.add(bannerState);
        this.bannerState.setValue(loading);

        AdView adView = new AdView(this.context);
        float widthPx = this.context.getResources().getDisplayMetrics().widthPixels;
        float density = this.context.getResources().getDisplayMetrics().density;
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.7, so 392.
        int widthDp = (int) (widthPx / density);

        AdSize size = AdSize.BANNER;
        // Sizes the banner for that width in the current orientation.
        size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, widthDp);
        adView.setAdSize(size);
        adView.setAdUnitId(unitId);
        adView.setAdListener(new AdViewLoadListener(placement, unitId, bannerState, this, adView));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Same placeholder rule as the banner loader; the request goes through InterstitialAdUnit.load
     * with a listener holding the cached state, and interstitialState is not set here.
     */
    private void loadInterstitialAd(String placement, String unitId) {
        List cached = (List) adCacheById.get(unitId);
        if (cached == null) {
            cached = new ArrayList();
            adCacheById.put(unitId, cached);
        }
        kotlin.collections.CollectionsKt.removeAll((List) cached, LoadInterstitialAdFilter.INSTANCE);

        if (cached.size() > 0) return;

        LoadingState loading = LoadingState.LOADING;
        InterstitialAdState adState = new InterstitialAdState(loading, SystemClock.elapsedRealtime());
        // Only the state object is cached while loading; its ad field starts empty.
        adState.interstitialAd = null;
        cached.add(adState);

        AdRequest request = new AdRequest.Builder().build();

        InterstitialAdUnit.load(this.context, unitId, request, new InterstitialLoadListener(placement, unitId, adState));
    }

    /**
     * Follows the same single-entry placeholder rule. The ad loads through AdMob's AdLoader; a
     * failure reaches AdFailureHandler.
     */
    private void loadNativeAd(String placement, String unitId) {
        List cached = (List) adCacheById.get(unitId);
        if (cached == null) {
            cached = new ArrayList();
            adCacheById.put(unitId, cached);
        }
        kotlin.collections.CollectionsKt.removeAll((List) cached, LoadNativeAdFilter.INSTANCE);

        if (cached.size() >= 1) return;

        LoadingState loading = LoadingState.LOADING;
        NativeAdState nativeState = new NativeAdState(loading, SystemClock.elapsedRealtime());
        nativeState.nativeAd = null;
        cached.add(nativeState);
        this.nativeState.setValue(loading);

        // Video ads start muted; the ad choices mark sits bottom right.
        VideoOptions mediaOpts = new VideoOptions.Builder().setStartMuted(true).build();

        Context ctx = this.context;
        if (ctx != null) {
            // The loaded-ad listener and the failure handler both get the cached state, so either
            // outcome updates the same entry.
            NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(placement, unitId, nativeState, this);
            AdFailureHandler failureHandler = new AdFailureHandler(placement, unitId, this, nativeState);
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(mediaOpts)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                    .build();
            AdLoader baseAdLoader = new AdLoader.Builder(ctx, unitId)
                    .forUnifiedNativeAd(nativeAdListener)
                    .withAdListener(failureHandler)
                    .withNativeAdOptions(adOptions)
                    .build();

            AdRequest request = new AdRequest.Builder().build();
            baseAdLoader.loadAd(request);
        }
    }

    /**
     * Public rewarded loader with the same placeholder rule; rewardedState gets (placement,
     * LOADING) before RewardedAdUnit.load starts, and RewardedAdLoadListener receives the cached
     * state.
     */
    public final void loadRewardedAd(String placement, String unitId) {
        List cached = (List) adCacheById.get(unitId);
        if (cached == null) {
            cached = new ArrayList();
            adCacheById.put(unitId, cached);
        }
        kotlin.collections.CollectionsKt.removeAll((List) cached, LoadRewardedAdFilter.INSTANCE);

        if (cached.size() > 0) return;

        LoadingState loading = LoadingState.LOADING;
        RewardedAdState adState = new RewardedAdState(loading, SystemClock.elapsedRealtime());
        adState.rewardedAd = null;
        cached.add(adState);
        rewardedState.setValue(new Pair(placement, loading));

        AdRequest request = new AdRequest.Builder().build();

        RewardedAdUnit.load(this.context, unitId, request, new RewardedAdLoadListener(placement, unitId, adState, this));
    }

    /**
     * Stores the context and subscribes to the repository's config flow, observed on the main
     * thread, handing each emission to AdConfigsChangeHandler through FunctionConsumer. Once a
     * non-null context is stored, later calls return at once.
     */
    public final void initialize(Context context) {
        if (this.context != null) return;
        this.context = context;

        LambdaSubscriber existing = configSubscription;
        if (existing != null) {
            // RxJava 2's CompositeDisposable.remove also disposes the old subscription, so a
            // repeat subscription replaces the earlier one.
            disposables.remove(existing);
        }

        // The repository is read from a static field of the other AdManager class.
        AdsRepository repo = group.deny.ad.manager.AdManager.adsRepository;
        io.reactivex.Flowable configPublisher = ((AdsDataRepository) repo).getAllConfigFlow()
                .observeOn(AndroidSchedulers.mainThread());

        AdConfigsChangeHandler onConfigs = new AdConfigsChangeHandler(this);
        FunctionConsumer configFlow = new FunctionConsumer(23, onConfigs);

        io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.Flowable itemConsumer =
                configPublisher.doOnNext(configFlow);

        // The cast relies on RxJava 2 returning a LambdaSubscriber from subscribe(); the
        // disposable is kept both in the field and in disposables.
        io.reactivex.disposables.Disposable disposable = itemConsumer.subscribe();
        configSubscription = (LambdaSubscriber) disposable;
        disposables.add(disposable);
    }

    static {
        INITIAL_STATE = 0;
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdManagerInstanceFactory.INSTANCE);
    }
}
