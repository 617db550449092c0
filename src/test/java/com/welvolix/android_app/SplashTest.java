/*
 * Runs Splash against a local config server and checks that it fills LINK.allJsonData, applies
 * stored unlocks, inserts native ad rows and opens Main. When the load fails or the device is
 * offline, it checks instead that Splash shows the retry button and a dialog.
 */
package com.welvolix.android_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.welvolix.android_app.appActivities.Main;
import com.welvolix.android_app.appActivities.Splash;
import com.welvolix.android_app.oneRow.Item;
import com.welvolix.android_app.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The load finishes off the main thread, so waitFor polls until the config is set; 700 ms of
     * looper time then let Splash start Main.
     */
    private static void assertOpensMain(Splash splash) throws InterruptedException {
        Fixtures.waitFor(() -> LINK.allJsonData != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodConfigOpensMainWithStoredUnlocksAndAdPlaceholders() throws Exception {
        HttpServer server = Fixtures.serve(0);
        // Cleared so the wait sees this load, not a config left behind by another test.
        LINK.allJsonData = null;
        // Stored before Splash starts, so the load can apply it.
        new SP(org.robolectric.RuntimeEnvironment.getApplication()).setLocked(3, false);
        assertOpensMain(Robolectric.setupActivity(Splash.class));
        server.stop(0);

        // 5 guides, native_rate 2: one placeholder, at index 2.
        assertEquals(6, LINK.allJsonData.guides.size());
        assertTrue(LINK.allJsonData.guides.get(2).isNative());
        for (Item item : LINK.allJsonData.guides) {
            // 3 is stored unlocked; 5 stays locked as the config says.
            assertEquals("guide " + item.getId(), item.getId() == 5, item.isLocked());
        }

        // native_rate 0 adds none.
        LINK.allJsonData = Fixtures.config();
        LINK.allJsonData.native_rate = 0;
        // putNativeItems is private and is called on a Splash that is never set up; it reads and
        // changes LINK.allJsonData.
        Method putNativeItems = Splash.class.getDeclaredMethod("putNativeItems");
        putNativeItems.setAccessible(true);
        putNativeItems.invoke(new Splash());
        assertEquals(5, LINK.allJsonData.guides.size());
    }

    @Test
    public void offlineOrServerErrorShowsRetryAndDialogAndRetryLoads() throws Exception {
        // Under serve(1) the first load fails and the retry succeeds, as the checks below require.
        HttpServer server = Fixtures.serve(1);
        LINK.allJsonData = null;
        Splash splash = Robolectric.setupActivity(Splash.class);
        View retry = splash.findViewById(R.id.try_again_button);
        Fixtures.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(LINK.allJsonData);
        retry.performClick();
        assertOpensMain(splash);
        server.stop(0);

        // The no-network state set through the old screen also holds for the new one, which shows
        // retry and the dialog at once, with no wait.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        splash = Robolectric.setupActivity(Splash.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.try_again_button).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
