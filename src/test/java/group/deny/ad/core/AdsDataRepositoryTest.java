package group.deny.ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import apiserver.ApiServer;

import com.velnolor.app.ui.login.LoginActivityTest;

import config.AdConfig;

import group.deny.ad.manager.AdManager;

import host.ApiHost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        AdsDataRepository repository = (AdsDataRepository) AdManager.adsRepository;
        // A guest gets the guest slots at start; the rewarded video slot is for accounts.
        ApiHost.settle(() -> slots(repository).containsKey("chapter_end"));
        assertEquals("ca-app-pub-0000000000000000/1000000002", slots(repository).get("chapter_end").id);
        assertFalse(slots(repository).containsKey("reward_item_list"));

        // A new account gets its own list: the app fetches it again on the change of user.
        ApiHost.login(server, "ads@mail.example");
        AdConfig video = LoginActivityTest.await(() -> slots(repository).get("reward_item_list"));
        assertEquals(3, video.showNum);

        // A watched video pays its bonus; the fetched list then has one show less today.
        AdRewardResult reward = (AdRewardResult) repository.getRewardByAd(video.getRewardId(), video.getRewardType()).blockingGet();
        assertEquals(5, reward.getReward());
        repository.fetchAdsConfig().blockingGet();
        assertEquals(2, slots(repository).get("reward_item_list").showNum);

        // A failed fetch keeps the stored slots (they carry a config version).
        server.stop();
        repository.fetchAdsConfig().onErrorReturnItem(0).blockingGet();
        assertEquals(2, slots(repository).get("reward_item_list").showNum);
    }

    /** The signed-in user's stored slots by page, as the app's ad manager receives them. */
    private static Map<String, AdConfig> slots(AdsDataRepository repository) {
        Map<String, AdConfig> byPage = new HashMap<>();
        for (Object config : (List<?>) repository.getAllConfigFlow().blockingFirst()) {
            byPage.put(((AdConfig) config).page, (AdConfig) config);
        }
        return byPage;
    }
}
