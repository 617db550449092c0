/*
 * Robolectric tests of the ad routing classes, run against the sample config with an OS activity
 * as host. Each test sets provider names in LINK.allJsonData, and ShadowLooper idling runs the
 * posted callbacks so that loads and shows complete before the assertions. The rewarded cases pass
 * a listener that records what it hears, and the interstitial cases count onInterDone calls across
 * every provider, with and without a finished load.
 */
package com.welvolix.android_app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.welvolix.android_app.ads.Ad_Fulls;
import com.welvolix.android_app.ads.Ad_Reward;
import com.welvolix.android_app.appActivities.OS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String[] PROVIDERS = {"facebook", "applovin", "startapp"};
    private OS host;

    @Before
    public void setUp() throws Exception {
        // A fresh config for each test, because the tests change provider fields in place.
        LINK.allJsonData = Fixtures.config();
        // OS is used as host because its layout holds bannerAd, bannerContainer and nativeAd.
        host = Robolectric.setupActivity(OS.class);
    }

    /** What the listener heard, then rewardedState. */
    private String showRewarded(String provider, boolean max, boolean loaded) {
        LINK.allJsonData.Rewarded = provider;
        LINK.allJsonData.max = max;
        Ad_Reward reward = new Ad_Reward(host, host);
        StringBuilder heard = new StringBuilder();
        reward.setRewardedListener(new Ad_Reward.RewardedListener() {
            @Override
            public void onRewardedFailed() {
                heard.append("failed ");
            }

            @Override
            public void onRewardedCompleted() {
                heard.append("completed ");
            }

            @Override
            public void onAdClosed() {
                heard.append("closed ");
            }
        });
        reward.loadRewarded();
        // Idling before the show lets the load callbacks run. Skipping it shows an ad that has not
        // loaded.
        if (loaded) {
            ShadowLooper.idleMainLooper();
        }
        reward.showRewarded();
        ShadowLooper.idleMainLooper();
        // The result is the recorded calls followed by the state, for example "completed closed
        // 0".
        return heard + "" + reward.rewardedState;
    }

    @Test
    public void rewardedCompletesWithEachProvider() {
        // Both AppLovin paths are covered: max true uses the MAX rewarded ad, and max false uses
        // loadIncentivized and showIncentivized.
        assertEquals("completed closed 0", showRewarded("facebook", true, true));
        assertEquals("completed closed 0", showRewarded("applovin", true, true));
        assertEquals("completed closed 0", showRewarded("applovin", false, true));
        assertEquals("completed closed 0", showRewarded("startapp", true, true));
    }

    @Test
    public void rewardedFailsBeforeItLoadedOrWithUnknownProvider() {
        // An unloaded Facebook ad ends with state 2 and an unknown provider name with state 1;
        // each reports one failure.
        assertEquals("failed 2", showRewarded("facebook", true, false));
        assertEquals("failed 1", showRewarded("none", true, true));
    }

    @Test
    public void interstitialShowReachesListenerOnceWhetherLoadedOrNot() {
        for (String provider : PROVIDERS) {
            for (boolean loaded : new boolean[]{true, false}) {
                LINK.allJsonData.Interstitial = provider;
                Ad_Fulls adFulls = new Ad_Fulls(host, host);
                // A one-element array, because the lambda can only capture an effectively final
                // variable.
                int[] done = {0};
                adFulls.setOnInterListener(() -> done[0]++);
                adFulls.loadInter();
                if (loaded) {
                    ShadowLooper.idleMainLooper();
                }
                adFulls.showInterstitial();
                ShadowLooper.idleMainLooper();
                // Exactly one call in each of the six cases, which the showing guard in Ad_Fulls
                // ensures even when a provider reports more than once.
                assertEquals(provider + " loaded " + loaded, 1, done[0]);
            }
        }
    }

    @Test
    public void bannerAndNativeLandInTheScreenWithEachProvider() {
        for (String provider : PROVIDERS) {
            LINK.allJsonData.Banner = provider;
            LINK.allJsonData.Native = provider;
            // A new screen for each provider, so each check counts the children of fresh
            // containers.
            OS screen = Robolectric.setupActivity(OS.class);
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.bannerContainer).getVisibility());
            assertEquals(provider, 1, ((ViewGroup) screen.findViewById(R.id.bannerAd)).getChildCount());
            assertEquals(provider, 1, ((ViewGroup) screen.findViewById(R.id.nativeAd)).getChildCount());
        }
    }
}
