package com.velnolor.app.ui.rewards;

import host.Screens;
import static com.velnolor.app.ui.login.LoginActivityTest.await;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import app.model.BenefitItem;
import com.velnolor.app.ui.rewards.dialog.CheckInSuccessDialog;
import com.velnolor.app.ui.rewards.domain.CheckInGroup;
import com.velnolor.app.ui.rewards.epoxy.MissionCheckInItem;
import group.deny.velnolor.injection.AppInjection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the rewards page: check in once a day and finish a mission. */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {
    private static final String EMAIL = "reader@mail.example";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("velnolor.api.base_url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void checkInOnceAndAWatchedVideoFinishesAMissionStep() {
        logInFromTheApp(server, EMAIL);

        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        RewardsFragment page = find(activity, RewardsFragment.class);
        MissionCheckInItem card = await(() -> findView(page.requireView(), MissionCheckInItem.class));
        // The page opens at its top: the check-in card's title and "Rules" below the toolbar.
        Screens.settle();
        assertFalse("the list opens scrolled", page.requireView().findViewById(com.velnolor.app.R.id.mission_list).canScrollVertically(-1));

        // Logging in finished "Open the app for the first time": its row shows it done, with no "Go" to tap.
        View firstOpen = await(() -> row(page.requireView(), "Open the app for the first time"));
        assertFalse("the done task's button is off", firstOpen.findViewById(com.velnolor.app.R.id.mission_daily_button).isEnabled());
        assertEquals(null, host.ApiHost.findText(firstOpen, "Go"));

        // Check in: the reward dialog shows the day's bonus and today is marked at once; its OK
        // closes it and the reloaded week still has today taken (no ad waits behind it).
        android.graphics.drawable.Drawable.ConstantState toCheckIn = card.findViewById(com.velnolor.app.R.id.check_in_button).getBackground().getCurrent().getConstantState();
        Screens.tap(card.findViewById(com.velnolor.app.R.id.check_in_button));
        CheckInSuccessDialog dialog = await(() -> find(page, CheckInSuccessDialog.class));
        assertEquals(1, dialog.getRecommend().getConsecutiveDays());
        assertEquals("+5", dialog.mBinding.rewardText.getText().toString());
        assertEquals("Checked in: +5 bonus", dialog.mBinding.messageView.getText().toString());
        View done = await(() -> findView(page.requireView(), MissionCheckInItem.class)).findViewById(com.velnolor.app.R.id.check_in_button);
        assertTrue(done.isSelected());
        // The day's words are on the button (a tap on them is a tap on it), which looks done now.
        assertTrue("button " + Screens.texts(done) + ", drawn as before: " + (done.getBackground().getCurrent().getConstantState() == toCheckIn), Screens.texts(done).contains("Check in tomorrow for 5 vouchers")
                && done.getBackground().getCurrent().getConstantState() != toCheckIn);
        // In the week, today is drawn unlike the days to come, and its taken reward can still be read.
        View week = (View) done.getParent();
        android.widget.ImageView today = week.findViewById(com.velnolor.app.R.id.day_image1), next = week.findViewById(com.velnolor.app.R.id.day_image2);
        assertTrue("today drawn as the next day", today.getDrawable().getCurrent().getConstantState() != next.getDrawable().getCurrent().getConstantState());
        Screens.assertReadable(week);
        host.Screens.tap(dialog.mBinding.adButton);
        await(() -> find(page, CheckInSuccessDialog.class) == null ? page : null);
        await(() -> {
            CheckInGroup g = (CheckInGroup) page.getRewardsViewModel().missionPageSubject.getValue();
            return g != null && g.signedCount == 1 && g.signState == 2 ? g : null;
        });

        // The offerwall's entry is listed; a mission's video that fails to load ends the wait.
        assertNotNull(await(() -> host.ApiHost.findText(page.requireView(), "Try apps and games for bonus")));
        await(() -> findView(page.requireView(), com.velnolor.app.ui.rewards.epoxy.MissionDailyItem.class))
                .findViewById(com.velnolor.app.R.id.mission_daily_button).performClick();
        host.ApiHost.settle(() -> !page.getMDialog().isShowing());
        assertFalse(page.getMDialog().isShowing());
        assertEquals("Failed to load", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A watched video finishes one step of the daily mission; the reloaded list shows it.
        BenefitItem video = (BenefitItem) page.getMissionViewModel().missions.get(0);
        assertEquals(0, video.getProgress());
        page.showBenefitAd(video);
        page.onRewardEarned("mission", 1);
        BenefitItem after = await(() -> {
            BenefitItem b = (BenefitItem) page.getMissionViewModel().missions.get(0);
            return b.getProgress() == 1 ? b : null;
        });
        assertEquals(3, after.getMax());
    }

    /** A guest's rewards page (shown to guests as it is) shows the guest account's check-in week, not an error, and its missions readable. */
    @Test
    public void aGuestSeesTheCheckInWeek() {
        com.velnolor.app.ui.login.LoginActivityTest.logOut();
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        RewardsFragment page = find(activity, RewardsFragment.class);
        MissionCheckInItem card = await(() -> findView(page.requireView(), MissionCheckInItem.class));
        assertTrue(card.isShown());
        assertEquals(null, host.ApiHost.findText(page.requireView(), "Something went wrong"));
        await(() -> host.ApiHost.findText(page.requireView(), "Go"));
        host.Screens.assertReadable(page.requireView());
    }

    /** The check-in card's "Rules" opens the rules, headed by their title, which its close button closes. */
    @Test
    public void theCheckInRulesCloseByTheirButton() {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        RewardsFragment page = find(activity, RewardsFragment.class);
        MissionCheckInItem card = await(() -> findView(page.requireView(), MissionCheckInItem.class));
        Screens.tap(card.findViewById(com.velnolor.app.R.id.check_rule_button));
        Screens.settle();
        com.velnolor.app.ui.dialog.NormalRulesDialog rules = find(activity, com.velnolor.app.ui.dialog.NormalRulesDialog.class);
        assertEquals(java.util.Arrays.asList("Check-in rules", activity.getString(com.velnolor.app.R.string.rewards_rules_desc)), Screens.texts(rules.requireView()));
        Screens.tap(rules.requireView().findViewById(com.velnolor.app.R.id.rules_close));
        Screens.settle();
        assertEquals(null, find(activity, com.velnolor.app.ui.dialog.NormalRulesDialog.class));
    }

    /** A mission row the list shows again for another task shows that task's "Go", then its reward. */
    @Test
    public void aMissionRowShownAgainShowsItsNewTask() {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        com.velnolor.app.ui.rewards.epoxy.MissionDailyItem row = new com.velnolor.app.ui.rewards.epoxy.MissionDailyItem(activity);
        row.daily = task("0", "already_received");
        row.bind();
        row.daily = task("1008", "hang_in_the_air");
        row.bind();
        android.widget.TextView go = row.findViewById(com.velnolor.app.R.id.mission_daily_button_text);
        assertTrue("the button shows its Go", go.getVisibility() == View.VISIBLE && "Go".contentEquals(go.getText()));
        row.daily = task("0", "receive");
        row.bind();
        assertEquals(View.VISIBLE, row.findViewById(com.velnolor.app.R.id.mission_daily_desc).getVisibility());
    }

    /** The offerwall entry highlights the last number of its description. */
    @Test
    public void theOfferwallHighlightsItsLastNumber() {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        com.velnolor.app.ui.rewards.epoxy.MissionPointWallItem wall = new com.velnolor.app.ui.rewards.epoxy.MissionPointWallItem(activity);
        String desc = "Earn 300 points, then 30 more";
        wall.pointWall = new app.model.PointWall(desc, "", "offerwall_rewards", 1, "Offerwall");
        wall.bind();
        android.text.Spanned shown = (android.text.Spanned) ((android.widget.TextView) wall.findViewById(com.velnolor.app.R.id.mission_daily_name)).getText();
        android.text.style.ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(desc.lastIndexOf("30"), shown.getSpanStart(spans[0]));
    }

    /** A dialog recommend's event list, serialized as into an intent or bundle, reads back whole. */
    @Test
    public void aDialogEventListSurvivesSerialization() throws Exception {
        app.model.DialogEventList list = new app.model.DialogEventList("check_in", java.util.Collections.singletonList(
                new app.model.DialogEvent(3, "Voucher", "", 5, 7, 1, "5 vouchers", 9, "")));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        app.model.DialogEventList back = (app.model.DialogEventList) new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Voucher", back.getEventList().get(0).prizeName);
    }

    private static BenefitItem task(String statusCode, String state) {
        return new BenefitItem(7, "vouchers", 5, statusCode, "Read for 10 minutes", "", "", 1, 0, "", "", "", 0, "", "", "", 1, 1, 0, 0, 0L, 0, 1, 0, 0, state);
    }

    /**
     * Logs in through the login screen with the app's main screen open, as a new user does: the
     * app's login work then finishes the "Open the app for the first time" task (task.finish).
     */
    public static void logInFromTheApp(ApiServer server, String email) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class, new android.content.Intent(app, com.velnolor.app.ui.main.MainActivity.class)).setup();
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(app);
        java.util.Set<java.util.UUID> before = new java.util.HashSet<>();
        finishWork(work).forEach(w -> before.add(w.getId()));
        com.velnolor.app.ui.login.LoginActivityTest.logIn(server, email);
        await(() -> finishWork(work).stream().anyMatch(w -> !before.contains(w.getId())
                && w.getState() == androidx.work.WorkInfo.State.SUCCEEDED) ? true : null);
    }

    private static java.util.List<androidx.work.WorkInfo> finishWork(androidx.work.WorkManager work) {
        try {
            return work.getWorkInfosForUniqueWork("FinishBenefitsWorker").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The mission row of the task with the given title, or null. */
    private static com.velnolor.app.ui.rewards.epoxy.MissionDailyItem row(View root, String title) {
        if (root instanceof com.velnolor.app.ui.rewards.epoxy.MissionDailyItem
                && title.equals(((com.velnolor.app.ui.rewards.epoxy.MissionDailyItem) root).daily.getTitle())) {
            return (com.velnolor.app.ui.rewards.epoxy.MissionDailyItem) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                com.velnolor.app.ui.rewards.epoxy.MissionDailyItem found = row(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
