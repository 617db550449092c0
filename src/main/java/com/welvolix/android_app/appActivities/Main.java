/*
 * A home screen that takes one of two paths from the config. A suspended app shows only its notice
 * and returns early, so no ads, dialog or buttons are set up. Otherwise the start card opens OS
 * either directly or after an interstitial. When main_inter is set, Ad_Fulls is built here and its
 * listener calls navigate, and the start handler checks the same flag so that showInter never runs
 * without adFulls. Rating is recorded in SP, and onBackPressed reads it to decide whether the exit
 * popup appears.
 */
package com.welvolix.android_app.appActivities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;
import com.welvolix.android_app.ads.Ad_Banners;
import com.welvolix.android_app.ads.Ad_Fulls;
import com.welvolix.android_app.utils.InternetChecker;
import com.welvolix.android_app.utils.SP;

/**
 * Home screen. A suspended app shows only its notice and a link. Otherwise the start card opens OS,
 * with an interstitial first when main_inter is set, and the config decides whether the CPA card,
 * the rate button and the exit popup that asks for a rating are there.
 */
public class Main extends AppCompatActivity {

    private SP shared;
    private Dialog loadingDialog;
    private Ad_Fulls adFulls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        shared = new SP(this);

        // This early return leaves adFulls and loadingDialog null and wires no start, CPA or rate
        // handlers.
        if (LINK.allJsonData.app_suspended) {
            findViewById(R.id.suspended).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.suspendedTitle)).setText(LINK.allJsonData.suspended_title);
            ((TextView) findViewById(R.id.suspendedMessage)).setText(LINK.allJsonData.suspended_message);
            findViewById(R.id.suspendedButton).setOnClickListener(view -> openUrl(LINK.allJsonData.suspended_URL));
            return;
        }

        findViewById(R.id.content).setVisibility(View.VISIBLE);
        if (LINK.allJsonData.main_inter) {
            adFulls = new Ad_Fulls(this, this);
            // Runs when the interstitial ends, whether it was shown or not, so the user always
            // reaches OS.
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
        new Ad_Banners(this, this).loadBanner();
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only navigate or the no-network path closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_window);
        // The transparent window background leaves only the loading_window layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.start).setOnClickListener(view -> {
            if (LINK.allJsonData.main_inter) {
                showInter();
                return;
            }
            navigate();
        });

        if (LINK.allJsonData.show_cpa) {
            findViewById(R.id.cpa).setVisibility(View.VISIBLE);
            Glide.with(this).load(LINK.allJsonData.cpa_image).into((ImageView) findViewById(R.id.cpaImage));
            Button cpaButton = findViewById(R.id.cpaButton);
            cpaButton.setText(LINK.allJsonData.cpa_button_text);
            cpaButton.setOnClickListener(view -> openUrl(LINK.allJsonData.cpa_url));
        }
        if (LINK.allJsonData.rate) {
            findViewById(R.id.rate).setVisibility(View.VISIBLE);
            findViewById(R.id.rate).setOnClickListener(view -> rate());
        }
    }

    /**
     * As on OS: the loading dialog stays up for 2000 ms, then the interstitial shows and its
     * listener opens OS. With no network, the dialog closes and the user stays here.
     */
    private void showInter() {
        loadingDialog.show();
        // A Handler built without a looper binds to the calling thread's looper, here the main
        // thread, so the ad is shown on the UI thread.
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

    private void navigate() {
        startActivity(new Intent(this, OS.class));
        // The dialog stays up for 1000 ms while OS opens. When main_inter is off it was never
        // shown, and dismissing a dialog that is not showing does nothing.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    /**
     * Opens the app's store page and remembers that the user has rated.
     */
    private void rate() {
        // Recorded before the store opens, so the exit popup stays away even if the user comes
        // back without rating.
        shared.setIsRated(true, this);
        openUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onBackPressed() {
        // The popup takes the place of Back only when it is enabled and the user has not rated.
        // Exit finishes the screen, and Rate opens the store and leaves this screen open.
        if (LINK.allJsonData.rating_exit_popup && !shared.getIsRated(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate, (dialog, which) -> rate())
                    .setNegativeButton(R.string.exit, (dialog, which) -> finish())
                    .show();
            return;
        }
        super.onBackPressed();
    }
}
