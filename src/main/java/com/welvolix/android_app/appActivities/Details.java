/*
 * Shows one guide entry picked by the position extra: its title, two HTML texts and an image from
 * LINK.allJsonData.guides. The result extra is held unchanged and handed back when the user
 * presses back. A banner and a native ad are loaded beneath the content.
 */
package com.welvolix.android_app.appActivities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;
import com.welvolix.android_app.ads.Ad_Banners;
import com.welvolix.android_app.ads.Ad_Natives;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class Details extends AppCompatActivity {
    private Ad_Banners adBanners;
    /**
     * Round-tripped to the caller unchanged; stays 0 when the activity starts without extras.
     */
    private int result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);
        TextView title = findViewById(R.id.title);
        ImageView imageView = findViewById(R.id.image);
        TextView textView = findViewById(R.id.text);
        TextView textViewTwo = findViewById(R.id.textTwo);
        Bundle bundle = getIntent().getExtras();
        LottieAnimationView animationView = findViewById(R.id.animationView);
        if (bundle != null) {
            // getInt gives 0 for a missing key, so a missing position shows the first guide; a
            // position past the end of the list throws.
            int position = bundle.getInt("position");
            result = bundle.getInt("result");
            title.setText(LINK.allJsonData.guides.get(position).getTitle());
            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices use the single-argument form,
            // which parses in the same legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(LINK.allJsonData.guides.get(position).getText(), Html.FROM_HTML_MODE_LEGACY));
                textViewTwo.setText(Html.fromHtml(LINK.allJsonData.guides.get(position).getText_two(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(LINK.allJsonData.guides.get(position).getText()));
                textViewTwo.setText(Html.fromHtml(LINK.allJsonData.guides.get(position).getText_two()));
            }
            // thumbnail(0.25f) also loads the same image at a quarter of its size, so something
            // can appear before the full image arrives.
            Glide.with(this)
                    .load(LINK.allJsonData.guides.get(position).getImage())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide. The animation
                            // stays visible, because only onResourceReady hides it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the loading animation once an image is ready. Returning false
                            // lets Glide still place it in imageView.
                            animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .thumbnail(0.25f)
                    .into(imageView);
        }
        loadBanner();
        loadNative();
    }


    private void loadNative() {
        new Ad_Natives(this, this).loadNative();
    }

    private void loadBanner() {
        adBanners = new Ad_Banners(this, this);
        adBanners.loadBanner();
    }

    @Override
    public void onBackPressed() {
        // The result goes back with RESULT_OK; for example, result 3 from the caller returns as
        // result 3.
        Intent i = new Intent();
        i.putExtra("result", result);
        // The activity finishes without calling super.onBackPressed.
        setResult(RESULT_OK, i);
        finish();
    }
}
