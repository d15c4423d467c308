/*
 * Banner ad callbacks covering ready, failure with message, show, click and close.
 */
package game.happy.sdk.oppoad.listener;

public interface OppoBannerAdListener {

    void onAdReady();

    void onAdFailed(String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();

}
