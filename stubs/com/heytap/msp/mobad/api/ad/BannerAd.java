// Stand-in for the OPPO (heytap) ad SDK's banner: a plain view with the ad's text and a close
// mark; loadAd fails while the SDK is not initialised or the position id is blank.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String posId;
    private final LinearLayout adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new LinearLayout(activity);
        adView.setBackgroundColor(Color.rgb(55, 71, 79));
        adView.setVisibility(View.GONE);
        TextView text = new TextView(activity);
        text.setText("广告 " + posId);
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 24, 24, 24);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        adView.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.rgb(255, 205, 210));
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adView.setVisibility(View.GONE);
                listener.onAdClose();
            }
        });
        adView.addView(close);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    /**
     * Unlike the real SDK, which fetches a banner creative over the network, this stub only checks
     * initialisation and the position id through MobAdManager, then shows its local text view.
     */
    public void loadAd() {
        MobAdManager.getInstance().load(posId, new MobAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                adView.setVisibility(View.VISIBLE);
                listener.onAdReady();
                listener.onAdShow();
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onAdFailed(code, msg);
            }
        });
    }
}
