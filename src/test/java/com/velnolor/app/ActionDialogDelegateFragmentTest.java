/*
 * Opens RewardsActivity against a local ApiServer and checks the popups that
 * ActionDialogDelegateFragment shows for its page. It checks the enter popup's layout, closes it,
 * and checks that the exit popup stops the first back press while a second one finishes the
 * activity. It then calls tryTriggerDialog with built exit popups to check that only a campaign
 * still inside its start and end times is offered. The server's URL goes into
 * velnolor.api.base_url before any activity is built.
 */
package com.velnolor.app;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import android.app.Dialog;
import android.os.Looper;
import apiserver.ApiServer;
import com.velnolor.app.ui.rewards.RewardsActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: the server's popups for a page: one on entering, one that holds back the first exit. */
@RunWith(RobolectricTestRunner.class)
public class ActionDialogDelegateFragmentTest {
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
    public void enterPopupShowsAndTheExitPopupHoldsBackOnce() {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        // await keeps looking up the delegate by its tag until it is found.
        ActionDialogDelegateFragment delegate = await(() ->
                (ActionDialogDelegateFragment) activity.getSupportFragmentManager().findFragmentByTag("ActionDialogDelegateFragment"));
        assertEquals("lottery", delegate.page);
        // The enter popup is taken as the latest dialog once one exists.
        Dialog enter = await(ShadowDialog::getLatestDialog);
        assertTrue(enter.isShowing());
        // The enter popup keeps its card's 300dp width.
        shadowOf(Looper.getMainLooper()).idle();
        // 300dp in pixels is 300 times the density, rounded; for example, a density of 2.0 gives
        // 600.
        assertEquals(Math.round(300 * enter.getContext().getResources().getDisplayMetrics().density),
                ((android.view.ViewGroup) enter.findViewById(android.R.id.content)).getChildAt(0).getWidth());
        // More than half the decor width counts as spanning the popup.
        assertTrue("the action button spans the popup: " + enter.findViewById(R.id.action_button).getWidth() + " of " + enter.getWindow().getDecorView().getWidth(), enter.findViewById(R.id.action_button).getWidth() > enter.getWindow().getDecorView().getWidth() / 2);
        host.Screens.tap(enter.findViewById(R.id.close_button));
        assertFalse(enter.isShowing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing stays false because the back press went to the exit popup instead of closing
        // the activity.
        assertFalse("the exit popup holds back the first exit", activity.isFinishing());
        Dialog exit = ShadowDialog.getLatestDialog();
        // A different Dialog object shows that a new popup appeared, not the enter one again.
        assertNotSame(enter, exit);
        assertTrue(exit.isShowing());
        // list finds the first RecyclerView inside the dialog's views.
        assertEquals("the retention dialog lists the popup's three books", 3, list(exit.getWindow().getDecorView()).getAdapter().getItemCount());
        host.Screens.tap(exit.findViewById(R.id.close_button));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("shown once, it lets the next exit pass", activity.isFinishing());

        // A popup is offered while its campaign runs (start_time to end_time), not once it ended.
        long now = System.currentTimeMillis() / 1000;
        // In epoch seconds with now at 1000000, start is 996400 and end is 1086400, so now lies
        // inside the campaign.
        assertTrue("running until tomorrow", delegate.tryTriggerDialog("lottery", exitPop(601, now - 3600, now + 86400, now - 60), "exit"));
        // Start is two hours back and end one hour back, so now lies past the end even though
        // update is a day ahead.
        assertFalse("ended an hour ago", delegate.tryTriggerDialog("lottery", exitPop(602, now - 7200, now - 3600, now + 86400), "exit"));
    }

    /**
     * Builds a UserActionPop whose only entry, under "exit", is a detail for page lottery with the
     * given id and times; most other fields are empty or zero.
     */
    private static app.userdialog.UserActionPop exitPop(int id, long start, long end, long update) {
        app.userdialog.UserActionPopActionDetail detail = new app.userdialog.UserActionPopActionDetail(id, "", "", "", "",
                start, end, update, "", 0, 1, 0, 0, new float[0], new float[0], null, "lottery", "", "", "", "");
        return new app.userdialog.UserActionPop(false, java.util.Collections.singletonMap("exit", detail));
    }

    /**
     * Depth-first search returning the first RecyclerView at or below v, or null when there is
     * none.
     */
    private static androidx.recyclerview.widget.RecyclerView list(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
