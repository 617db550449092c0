/*
 * A list screen backed directly by LINK.allJsonData.guides, which the adapter, the click handler
 * and the reward callback all read by position. A tap takes one of three paths: a placeholder row
 * does nothing, a locked guide shows a rewarded ad, and an unlocked guide opens Details, sometimes
 * after an interstitial. The ad results arrive later through listeners, so the position a tap
 * belongs to is kept in a field until the callback runs. An unlock is written both to the Item and
 * to SP, so it shows at once and stays unlocked for good.
 */
package com.welvolix.android_app.appActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welvolix.android_app.LINK;
import com.welvolix.android_app.R;
import com.welvolix.android_app.ads.Ad_Fulls;
import com.welvolix.android_app.ads.Ad_NativeTwo;
import com.welvolix.android_app.ads.Ad_Reward;
import com.welvolix.android_app.oneRow.Item;
import com.welvolix.android_app.utils.SP;

/**
 * The guides of LINK.allJsonData. An unlocked guide opens Details, every clicks_to_show_inter-th
 * time through an interstitial; a locked guide is unlocked for good by a completed rewarded ad; a
 * placeholder row (id -1) shows a native ad.
 */
public class List extends AppCompatActivity {

    /**
     * The request code that tells the result from Details apart from other results.
     */
    private static final int DETAILS = 1;
    private SP shared;
    private Ad_Fulls adFulls;
    private Ad_Reward adReward;
    private BaseAdapter adapter;
    // Guides opened so far. Details hands it back as "result", so it survives this screen being
    // recreated while Details is open.
    private int clicks;
    /**
     * The tapped position, saved for the interstitial listener, because onInterDone carries no
     * position.
     */
    private int interPosition;
    // The locked guide whose rewarded ad is showing, -1 when none.
    private int unlocking = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        shared = new SP(this);

        adFulls = new Ad_Fulls(this, this);
        // Opens the saved guide when the interstitial ends, whether it was shown, was not ready or
        // failed.
        adFulls.setOnInterListener(() -> openDetails(interPosition));
        adFulls.loadInter();

        adReward = new Ad_Reward(this, this);
        adReward.setRewardedListener(new Ad_Reward.RewardedListener() {
            @Override
            public void onRewardedFailed() {
                // Cleared so that a later onAdClosed does not show a second toast.
                unlocking = -1;
                // rewardedState 2: the ad failed; otherwise it is still loading.
                Toast.makeText(List.this, adReward.rewardedState == 2 ? R.string.ad_failed : R.string.ad_loading,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardedCompleted() {
                // unlocking still holds the position set in onGuideClick, so it is read here
                // before being cleared.
                Item item = LINK.allJsonData.guides.get(unlocking);
                unlocking = -1;
                // The in-memory item is updated so the row redraws at once; the SP entry, keyed by
                // the guide's id, keeps it unlocked the next time the config loads.
                item.setLocked(false);
                shared.setLocked(item.getId(), false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAdClosed() {
                // After a completion, unlocking is already -1, so the close that follows stays
                // silent. A close without a completion clears the pending unlock and shows the
                // toast.
                if (unlocking != -1) {
                    unlocking = -1;
                    Toast.makeText(List.this, R.string.ad_closed, Toast.LENGTH_LONG).show();
                }
            }
        });
        adReward.loadRewarded();

        ListView listView = findViewById(R.id.listView);
        adapter = new GuideAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onGuideClick(position));
    }

    private void onGuideClick(int position) {
        Item item = LINK.allJsonData.guides.get(position);
        if (item.isNative()) {
            return;
        }
        if (item.isLocked()) {
            // Remembered before the show, because the result comes back through the callbacks
            // above.
            unlocking = position;
            adReward.showRewarded();
            return;
        }
        clicks++;
        // With clicks_to_show_inter 3, taps 1 and 2 open Details directly and tap 3 goes through
        // an interstitial (3 % 3 == 0). The value must be positive, because zero makes the modulo
        // throw.
        if (clicks % LINK.allJsonData.clicks_to_show_inter == 0) {
            interPosition = position;
            adFulls.showInterstitial();
            return;
        }
        openDetails(position);
    }

    private void openDetails(int position) {
        Intent intent = new Intent(this, Details.class);
        intent.putExtra("position", position);
        // The count goes to Details, which hands it back on RESULT_OK.
        intent.putExtra("result", clicks);
        startActivityForResult(intent, DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DETAILS && resultCode == RESULT_OK && data != null) {
            // If the extra is missing, the current count is kept.
            clicks = data.getIntExtra("result", clicks);
        }
    }

    private class GuideAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return LINK.allJsonData.guides.size();
        }

        @Override
        public Item getItem(int position) {
            return LINK.allJsonData.guides.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make ListView recycle placeholder rows only into placeholder rows,
            // which getView relies on when it reuses convertView.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).isNative() ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = getItem(position);
            if (item.isNative()) {
                // A recycled placeholder row keeps the ad it already holds.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.row_native, parent, false);
                    new Ad_NativeTwo(List.this, List.this).loadNative((ViewGroup) convertView);
                }
                return convertView;
            }
            if (convertView == null) {
                // Recycled guide rows get every field set again below, so no title, lock state or
                // image carries over from an earlier guide.
                convertView = getLayoutInflater().inflate(R.layout.row, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.lock)).setText(item.isLocked() ? R.string.locked : R.string.unlocked);
            Glide.with(List.this).load(item.getImage()).into((ImageView) convertView.findViewById(R.id.image));
            return convertView;
        }
    }
}
