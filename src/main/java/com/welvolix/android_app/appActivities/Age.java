/*
 * Shows the age choice screen and opens Setup once either card is tapped. Startup loads native and
 * banner ads, loads an interstitial only when age_inter is set, and covers the content with a
 * full-screen dialog for two seconds. With age_inter on, a tap opens a loading dialog, waits two
 * seconds and shows the interstitial, whose done callback runs navigate. With it off, navigate
 * runs directly. navigate starts Setup and closes the loading dialog a second later.
 */
package com.welvolix.android_app.appActivities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;
import com.welvolix.android_app.ads.Ad_Banners;
import com.welvolix.android_app.ads.Ad_Fulls;
import com.welvolix.android_app.ads.Ad_NativeTwo;
import com.welvolix.android_app.utils.InternetChecker;
import com.welvolix.android_app.utils.SP;

public class Age extends AppCompatActivity {
    /**
     * Both cards run the same handler, and the choice is not stored.
     */
    private CardView old, young;
    private Dialog loadingDialog;
    private Ad_Fulls adFulls;
    private Ad_Banners adBanners;
    SP shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age);
        initialize();
    }

    /**
     * The cards must be found before initializeButtons attaches listeners to them. loadInter runs
     * here so the interstitial has time to load before the first tap.
     */
    private void initialize() {
        shared = new SP(this);
        loadNative();
        if (LINK.allJsonData.age_inter) {
            loadInter();
        }
        loadBanner();
        startViewDialog();
        loadingDialog();
        old = findViewById(R.id.old);
        young = findViewById(R.id.young);
        initializeButtons();
    }

    /**
     * Built once and reused by showInter and navigate. It cannot be cancelled by the user, so only
     * those code paths close it.
     */
    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_window);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(loadingDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(lp);
    }


    /**
     * The Handler posts to the looper of the thread running onCreate. 2000 ms after show, the scv
     * content becomes visible and this covering dialog closes.
     */
    private void startViewDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_main);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(lp);

        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        }, 2000);

        dialog.show();
    }

    private void initializeButtons() {
        // adFulls exists only when age_inter was true in initialize, so this check must match that
        // one, or showInter would reach an unset adFulls.
        old.setOnClickListener(view -> {
            if (LINK.allJsonData.age_inter) {
                showInter();
            } else {
                navigate();
            }
        });

        young.setOnClickListener(view -> {
            if (LINK.allJsonData.age_inter) {
                showInter();
            } else {
                navigate();
            }
        });
    }

    /**
     * The interstitial ends in navigate through the listener set in loadInter. On the offline
     * branch the dialog is closed here and no navigation happens.
     */
    private void showInter() {
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            InternetChecker internetChecker = new InternetChecker(this);
            if (internetChecker.isNetworkAvailable()) {
                adFulls.showInterstitial();
            } else {
                internetChecker.showNoInternetDialog();
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * The one-second delay keeps the loading dialog over this screen while Setup opens. Without an
     * interstitial the dialog was never shown, so the dismiss changes nothing visible.
     */
    private void navigate() {
        startActivity(new Intent(this, Setup.class));
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    private void loadInter() {
        adFulls = new Ad_Fulls(this, this);
        adFulls.setOnInterListener(this::navigate);
        adFulls.loadInter();
    }

    private void loadNative() {
        new Ad_NativeTwo(this, this).loadNative();
    }

    private void loadBanner() {
        adBanners = new Ad_Banners(this, this);
        adBanners.loadBanner();
    }

    /**
     * Plain back navigation; no ad is shown on leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
