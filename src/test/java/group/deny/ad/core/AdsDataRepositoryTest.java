package group.deny.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import apiserver.ApiServer;

import config.AdConfig;

import group.deny.ad.manager.AdManager;

import host.ApiHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rc.AdRewardResult;

/** J30: the ad slots the server configures reach the app's ad manager (stored per account, day counts). */
@RunWith(RobolectricTestRunner.class)
public class AdsDataRepositoryTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void slotsFollowTheAccountAndAClaimedVideoUsesADayShow() {
        group.deny.ad.admob.AdManager ads = AdManager.getAdManager();
        // A guest gets the guest slots at start; the rewarded video slot is for accounts.
        ApiHost.settle(() -> ads.getAdConfigMap().containsKey("chapter_end"));
        assertEquals("ca-app-pub-0000000000000000/1000000002", ads.pageAdIds.get("chapter_end"));
        assertFalse(ads.getAdConfigMap().containsKey("reward_item_list"));

        ApiHost.login(server, "ads@mail.example");
        ApiHost.settle(() -> ads.getAdConfigMap().containsKey("reward_item_list"));
        AdConfig video = ads.getAdConfigMap().get("reward_item_list");
        assertEquals(3, video.showNum);

        // A watched video pays its bonus; the fetched list then has one show less today.
        AdsDataRepository repository = (AdsDataRepository) AdManager.adsRepository;
        AdRewardResult reward = (AdRewardResult) repository.getRewardByAd(video.getRewardId(), video.getRewardType()).blockingGet();
        assertEquals(5, reward.getReward());
        repository.fetchAdsConfig().blockingGet();
        ApiHost.settle(() -> ads.getAdConfigMap().get("reward_item_list").showNum == 2);
        assertEquals(2, ads.getAdConfigMap().get("reward_item_list").showNum);

        // A failed fetch keeps the stored slots (they carry a config version).
        server.stop();
        repository.fetchAdsConfig().onErrorReturnItem(0).blockingGet();
        ApiHost.settle(() -> false);
        assertEquals(2, ads.getAdConfigMap().get("reward_item_list").showNum);
    }
}
