// Stand-in for the OPPO (heytap) ad SDK's interstitial: once loaded, showAd opens a plain dialog;
// 查看 is a click, and closing the dialog closes the ad.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().load(posId, new MobAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                loaded = true;
                listener.onAdReady();
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // The real SDK draws its own interstitial creative; this stub shows a plain AlertDialog
        // instead, where every dismissal, 关闭 included, reports onAdClose.
        new AlertDialog.Builder(activity)
                .setMessage("插屏广告 " + posId)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAdClick();
                    }
                })
                .setNegativeButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onAdClose();
                    }
                })
                .show();
        listener.onAdShow();
    }
}
