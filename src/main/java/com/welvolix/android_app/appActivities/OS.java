/*
 * Shows a screen of two cards that both lead to the Genders screen, optionally by way of a
 * full-screen ad. Creation starts the ad loads, hides the layout behind a dialog for two seconds,
 * builds a loading dialog and then wires the cards. The remote flag os_inter decides both whether
 * the interstitial is loaded and whether a tap shows it. On the ad path, moving on relies on
 * Ad_Fulls calling navigate.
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

public class OS extends AppCompatActivity {

    SP shared;
    private Dialog loadingDialog;
    private CardView android, ios;
    private Ad_Banners adBanners;
    private Ad_Fulls adFulls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os);
        initialize();
    }

    private void initialize() {

        shared = new SP(this);

        loadNative();
        // adFulls is created only here, and the click handlers test the same flag before showInter
        // uses it.
        if (LINK.allJsonData.os_inter){
            loadInter();
        }
        loadBanner();
        startViewDialog();
        // Must run before initializeButtons, because both tap paths use loadingDialog.
        loadingDialog();
        android = findViewById(R.id.android);
        ios = findViewById(R.id.ios);
        initializeButtons();
    }

    /**
     * Builds, without showing, a full-width, wrap-height dialog that back presses and outside taps
     * cannot close.
     */
    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_window);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(loadingDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(wmlp);
    }

    /**
     * The layout view scv is revealed and this non-cancelable cover is dismissed 2000 ms after
     * creation.
     */
    private void startViewDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_main);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        }, 2000);
        dialog.show();
    }

    private void initializeButtons() {

        // Both cards act the same, and neither passes a choice on to Genders.
        android.setOnClickListener(view -> {
            if (LINK.allJsonData.os_inter){
                showInter();
                return;
            }
            navigate();
        });

        ios.setOnClickListener(view -> {
            if (LINK.allJsonData.os_inter){
                showInter();
                return;
            }
            navigate();
        });

    }

    /**
     * After 2000 ms with the loading dialog up, a connection shows the ad and leaves the dialog
     * for navigate to close. With no connection, it shows the no-internet dialog, closes the
     * loading one and stays on this screen.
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
     * Called directly or as the ad listener. The loading dialog closes 1000 ms after Genders
     * starts, and dismissing it when it is hidden does nothing.
     */
    private void navigate() {
        startActivity(new Intent(this, Genders.class));
        new Handler().postDelayed(() -> {
            loadingDialog.dismiss();
        },1000);
    }

    private void loadInter() {
        adFulls = new Ad_Fulls(this, this);
        adFulls.setOnInterListener(this::navigate);
        adFulls.loadInter();
    }

    private void loadNative() {
        new Ad_NativeTwo(this, this).loadNative();
    }

    private void loadBanner(){
        adBanners = new Ad_Banners(this,this);
        adBanners.loadBanner();
    }

    /**
     * Adds nothing to the default behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
