/*
 * Shows a setup screen with one continue card that leads to the List screen, passing through a
 * full-screen ad when the remote setup_inter flag is set. Creation starts native and banner ad
 * loads, builds the interstitial only under that flag, hides the layout for two seconds and
 * prepares a loading dialog before wiring the card. On the ad path, the move to List waits for
 * Ad_Fulls to call navigate.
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

public class Setup extends AppCompatActivity {

    SP shared;
    private Dialog loadingDialog;
    private CardView continuee;
    private Ad_Banners adBanners;
    private Ad_Fulls adFulls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup);
        initialize();
    }

    private void initialize() {

        shared = new SP(this);

        loadNative();
        // The click handler repeats this test, so showInter runs only when adFulls was created
        // here.
        if (LINK.allJsonData.setup_inter) {
            loadInter();
        }
        loadBanner();
        startViewDialog();
        // The dialog has to exist before the card is wired, since showInter and navigate both use
        // it.
        loadingDialog();
        continuee = findViewById(R.id.continuee);
        initializeButtons();
    }

    /**
     * Prepares, without showing, the non-cancelable wait dialog: full width, height wrapped to its
     * content, centred on a transparent background.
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
     * Covers the screen with a non-cancelable dialog; 2000 ms later it reveals scv, hides the
     * animation and closes itself.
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

        continuee.setOnClickListener(v -> {
            if (LINK.allJsonData.setup_inter) {
                showInter();
                return;
            }
            navigate();
        });

    }

    /**
     * The 2000 ms delay keeps the loading dialog up before connectivity is checked. Offline, the
     * user gets the no-internet dialog and remains here; online, the dialog stays open until
     * navigate closes it.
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
     * Reached directly or through the ad listener. Closing the loading dialog 1000 ms after List
     * starts does no harm when it is not showing.
     */
    private void navigate() {
        startActivity(new Intent(this, List.class));
        new Handler().postDelayed(() -> {
            loadingDialog.dismiss();
        },1000);
    }

    private void loadInter() {
        adFulls = new Ad_Fulls(this, this);
        // Ad_Fulls holds navigate as its callback, so leaving this screen after the ad depends on
        // Ad_Fulls calling it.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
