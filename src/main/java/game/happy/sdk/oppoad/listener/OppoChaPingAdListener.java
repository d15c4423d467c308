/*
 * Interstitial ad callbacks for readiness, shown, clicked and closed, while onAdFailed receives a
 * message string.
 */
package game.happy.sdk.oppoad.listener;

/**
 * OPPO 插屏广告回调监听
 */
public interface OppoChaPingAdListener {

    void onAdReady();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
