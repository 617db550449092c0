/*
 * Drives the app's screens through their views under Robolectric and checks which activity each
 * action starts: the card path from Main to List, ad-gated cards, the suspended notice, the exit
 * popup, list rows, Details and rewarded unlocks. All tests share the static LINK.allJsonData,
 * which setUp rebuilds before each one. Ad callbacks arrive through the main looper, so many
 * checks idle it first.
 */
package com.welvolix.android_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.welvolix.android_app.appActivities.Age;
import com.welvolix.android_app.appActivities.Details;
import com.welvolix.android_app.appActivities.Genders;
import com.welvolix.android_app.appActivities.List;
import com.welvolix.android_app.appActivities.Main;
import com.welvolix.android_app.appActivities.OS;
import com.welvolix.android_app.appActivities.Setup;
import com.welvolix.android_app.oneRow.Item;
import com.welvolix.android_app.utils.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Turns the three card interstitials off so a click starts the next screen at once. It then
     * adds an ad row at index 2, where Splash puts one for native_rate 2, so positions 0 and 1 are
     * guides, 2 is the ad row and 3 is a locked guide.
     */
    @Before
    public void setUp() throws Exception {
        LINK.allJsonData = Fixtures.config();
        LINK.allJsonData.main_inter = false;
        LINK.allJsonData.gender_inter = false;
        LINK.allJsonData.setup_inter = false;
        LINK.allJsonData.guides.add(2, new Item(-1, null, null, null, null, false, true));
    }

    /**
     * Pops the next started activity, so a second call gives null unless another activity was
     * started.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Runs every main-looper task that falls due within millis; idle(0) runs only what is already
     * due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startCardAndChoiceCardsWalkToList() {
        Activity screen = Robolectric.setupActivity(Main.class);
        // Paired by index with screens: start on Main opens OS, ios opens Genders, and so on to
        // continuee opening List.
        int[] cards = {R.id.start, R.id.ios, R.id.female, R.id.old, R.id.continuee};
        Class<?>[] screens = {OS.class, Genders.class, Age.class, Setup.class, List.class};
        for (int i = 0; i < cards.length; i++) {
            // Each screen after Main starts with scv invisible and must show it within 2000 ms of
            // looper time.
            if (i > 0) {
                assertEquals(View.INVISIBLE, screen.findViewById(R.id.scv).getVisibility());
                idle(2000);
                assertEquals(View.VISIBLE, screen.findViewById(R.id.scv).getVisibility());
            }
            screen.findViewById(cards[i]).performClick();
            Intent intent = next(screen);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Built from the started intent itself, so its extras reach the next screen.
            screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
        }
    }

    @Test
    public void flaggedCardOpensNextScreenOnceAfterTheAdAndStaysOffline() {
        LINK.allJsonData.gender_inter = true;
        Genders genders = Robolectric.setupActivity(Genders.class);
        genders.findViewById(R.id.male).performClick();
        // With gender_inter on, Age has started once 2000 ms of looper time pass, and the null
        // that follows proves it started only once.
        idle(2000);
        assertEquals(Age.class.getName(), next(genders).getComponent().getClassName());
        assertNull(next(genders));

        Genders offline = Robolectric.setupActivity(Genders.class);
        // This screen has no active network, so after 3000 ms a dialog is showing and nothing has
        // started.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        offline.findViewById(R.id.female).performClick();
        idle(3000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(offline));
    }

    @Test
    public void suspendedConfigShowsOnlyTheNoticeAndItsLink() {
        // Set before setup, because the views are checked straight after it with no click or idle.
        LINK.allJsonData.app_suspended = true;
        Main main = Robolectric.setupActivity(Main.class);
        assertEquals(View.GONE, main.findViewById(R.id.content).getVisibility());
        assertEquals(LINK.allJsonData.suspended_title, text(main.findViewById(R.id.suspended), R.id.suspendedTitle));
        main.findViewById(R.id.suspendedButton).performClick();
        assertEquals(Uri.parse(LINK.allJsonData.suspended_URL), next(main).getData());
    }

    @Test
    public void cpaCardOpensItsUrlAndExitPopupAsksUntilRated() {
        Main main = Robolectric.setupActivity(Main.class);
        assertEquals(LINK.allJsonData.cpa_button_text, text(main.findViewById(R.id.cpa), R.id.cpaButton));
        main.findViewById(R.id.cpaButton).performClick();
        assertEquals(Uri.parse(LINK.allJsonData.cpa_url), next(main).getData());

        main.onBackPressed();
        assertFalse(main.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive click: the rated flag in SP, then a link ending in
        // the package name.
        idle(0);
        assertTrue(new SP(main).getIsRated(main));
        assertTrue(next(main).getData().toString().endsWith(main.getPackageName()));
        // Once rated, back finishes Main with no popup.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void listShowsGuidesLocksAndAdRows() {
        List list = Robolectric.setupActivity(List.class);
        ListView listView = list.findViewById(R.id.listView);
        View first = listView.getAdapter().getView(0, null, listView);
        assertEquals("Getting started", text(first, R.id.title));
        assertEquals(list.getString(R.string.unlocked), text(first, R.id.lock));
        assertEquals(list.getString(R.string.locked), text(listView.getAdapter().getView(3, null, listView), R.id.lock));
        // Row 2 is the ad row from setUp; it gets its one child only after idle(0) lets the native
        // ad load answer.
        ViewGroup adRow = (ViewGroup) listView.getAdapter().getView(2, null, listView);
        idle(0);
        assertEquals(1, adRow.getChildCount());
    }

    @Test
    public void guideOpensDetailsWhichShowsItAndHandsResultBack() throws Exception {
        HttpServer server = Fixtures.serve(0);
        // Replaces the setUp config, so there is no ad row and position 1 is the second guide,
        // Saving battery. With clicks_to_show_inter at 2, the first open reaches Details at once.
        LINK.allJsonData = Fixtures.config();
        LINK.allJsonData.clicks_to_show_inter = 2;
        List list = Robolectric.setupActivity(List.class);
        ListView listView = list.findViewById(R.id.listView);
        listView.performItemClick(null, 1, 1);
        Intent intent = next(list);
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(1, intent.getIntExtra("result", -1));

        Details details = Robolectric.buildActivity(Details.class, intent).setup().get();
        View page = details.findViewById(R.id.nativeAd).getRootView();
        assertEquals("Saving battery", text(page, R.id.title));
        assertTrue(text(page, R.id.text).contains("brightness"));
        // Polls off the looper until the loading animation is gone, so back is pressed on a ready
        // page.
        Fixtures.waitFor(() -> details.findViewById(R.id.animationView).getVisibility() == View.GONE);
        details.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Robolectric does not pass results between activities, so Details' result intent is
        // handed to List by hand.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());

        // The second guide opened goes through the interstitial, then on to Details.
        listView.performItemClick(null, 0, 0);
        // The interstitial shows first; Details starts only after idle(0), now with result 2.
        assertNull(next(list));
        idle(0);
        assertEquals(2, next(list).getIntExtra("result", -1));
        server.stop(0);
    }

    @Test
    public void lockedGuideUnlocksForGoodAfterCompletedAdOnly() {
        // With Rewarded set to none, the click only toasts ad_loading and the guide stays locked.
        LINK.allJsonData.Rewarded = "none";
        List list = Robolectric.setupActivity(List.class);
        ListView listView = list.findViewById(R.id.listView);
        Item guide = LINK.allJsonData.guides.get(3);
        listView.performItemClick(null, 3, 3);
        idle(0);
        assertTrue(guide.isLocked());
        assertEquals(list.getString(R.string.ad_loading), ShadowToast.getTextOfLatestToast());

        // A new List picks up Rewarded set to facebook. Once the ad completes, the guide is
        // unlocked both in memory and in SP, and no Details opens.
        LINK.allJsonData.Rewarded = "facebook";
        list = Robolectric.setupActivity(List.class);
        listView = list.findViewById(R.id.listView);
        listView.performItemClick(null, 3, 3);
        idle(0);
        assertFalse(guide.isLocked());
        assertFalse(new SP(list).getLocked(guide.getId()));
        assertNull(next(list));
    }
}
