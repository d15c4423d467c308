// Stand-in for the OPPO (heytap) ad SDK's reward video: once loaded, showAd opens a plain dialog
// in place of the video; 看完 plays it to the end and rewards, 关闭 closes it early.
package com.heytap.msp.mobad.api.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Loading goes through MobAdManager, and loadAd ignores its params, so a fetch timeout set on them
 * has no effect here, unlike the real SDK.
 */
public class RewardVideoAd {
    private final Context context;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        MobAdManager.getInstance().load(posId, new MobAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                ready = true;
                listener.onAdSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onAdFailed(code, msg);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage("激励视频 " + posId)
                .setPositiveButton("看完", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onVideoPlayComplete();
                        listener.onReward(posId);
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This always reports position 0, where the real SDK passes how far the
                        // video had played.
                        listener.onVideoPlayClose(0);
                    }
                })
                .show();
        listener.onVideoPlayStart();
    }
}
