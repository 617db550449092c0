/*
 * Fetches the remote configuration, stores it in the shared LINK.allJsonData that later screens
 * read, starts the ad SDKs and then opens Main. Without a connection, or when the request fails,
 * it swaps the progress bar for a retry button and shows an error dialog. The retry button repeats
 * the same check and fetch. After parsing, the guide list is adjusted in place: lock flags are
 * merged with saved state, then ad placeholder items are inserted.
 */
package com.welvolix.android_app.appActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;
import com.welvolix.android_app.oneRow.Item;
import com.welvolix.android_app.utils.AllJsonData;
import com.welvolix.android_app.utils.InternetChecker;
import com.welvolix.android_app.utils.SP;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Splash extends AppCompatActivity {

    private InternetChecker internetChecker;
    private Button tryAgainButton;
    private ProgressBar progressBar;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        internetChecker = new InternetChecker(this);
        // Only a reachable network triggers the fetch; otherwise the user must tap retry.
        if (internetChecker.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
            internetChecker.showErrorDialog();
        }

        tryAgainButton.setOnClickListener(view -> {
            // Shows the progress bar first, so a failed check below can switch straight back to
            // the retry state.
            visibilityHandler(false);
            if (internetChecker.isNetworkAvailable()) {
                loadData();
            } else {
                visibilityHandler(true);
                internetChecker.showErrorDialog();
            }
        });
    }

    private void loadData() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                LINK.configUrl, null, response -> {
            // Done only schedules Main 700 ms later, so both list edits below finish before Main
            // starts. Locks are merged before placeholders are added, so the lock pass sees only
            // real guides.
            LINK.allJsonData = new Gson().fromJson(String.valueOf(response), AllJsonData.class);
            Done();
            putLockedItems();
            putNativeItems();
        }, error -> {
            visibilityHandler(true);
            internetChecker.showErrorDialog();
        });

        // The queue is built once and reused by later retries.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(jsonObjectRequest);
        requestQueue.getCache().clear();
    }

    /**
     * true means the retry state, with the button shown and progress hidden; false is the reverse.
     */
    private void visibilityHandler(boolean b) {
        if (b) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        tryAgainButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void Done() {

        // A suspended app skips the ad SDK setup but still moves on to Main.
        if (!LINK.allJsonData.app_suspended) {

            // AppLovin Ad Settings
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, configuration -> {
            });

            // StartApp Ad Settings
            StartAppSDK.init(this, LINK.allJsonData.startapp_id, false);
        }

        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, Main.class));
            // finish keeps back presses in Main from returning here.
            finish();
        }, 700);
    }

    /**
     * A guide stays locked only when both the saved flag and the config say so. If the saved flag
     * is set, setLocked(isLocked()) keeps the config value; otherwise the lock is cleared.
     */
    private void putLockedItems() {
        SP sp = new SP(this);
        for (int i = 0; i < LINK.allJsonData.guides.size(); i++) {
            Item item = LINK.allJsonData.guides.get(i);
            if (sp.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    // Inserts placeholder items where native ads are shown in the guide list
    private void putNativeItems() {
        // Sizes 2 and 3 get one placeholder at the end; size 4 gets one at index 2, making it the
        // third of five entries.
        if (LINK.allJsonData.guides.size() == 2) {
            LINK.allJsonData.guides.add(new Item(-1, null, null, null, null,
                    false, true));
        }else if (LINK.allJsonData.guides.size() == 3) {
            LINK.allJsonData.guides.add(new Item(-1, null, null, null, null,
                    false, true));
        }else if (LINK.allJsonData.guides.size() == 4) {
            LINK.allJsonData.guides.add(2, new Item(-1, null, null, null, null,
                    false, true));
        }else {
            // Example: native_rate 2 and 6 guides give a period of 3. i=3 inserts at index 2 (size
            // 7), i=6 inserts at index 5 (size 8). The bound is re-read on every pass, so the
            // inserts are counted. With 0 or 1 guides, or native_rate below 1, nothing is added.
            int nativeRate = LINK.allJsonData.native_rate;
            for (int i = 0; nativeRate > 0 && i < LINK.allJsonData.guides.size(); i++) {
                if (i % (nativeRate + 1) == 0) {
                    if (i != 0) {
                        LINK.allJsonData.guides.add((i-1), new Item(-1, null, null, null, null,
                                false, true));
                    }
                }
            }
        }
    }
}
