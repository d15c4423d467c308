// Stand-in for the OPPO (heytap) ad SDK's reward video listener.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick(long position);

    void onReward(Object... objects);

    void onVideoPlayStart();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long position);

    void onVideoPlayComplete();
}
