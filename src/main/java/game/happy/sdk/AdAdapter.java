package game.happy.sdk;

/**
 * The game's own ads, handed to SDKHelper.initSDKHelper; may be null. A method that returns true
 * has shown the game's ad in place of the built-in one.
 */
public interface AdAdapter {
    boolean showBannerAd();

    /**
     * The game calls callback.showNextInter() when its interstitial is done, to schedule the next.
     */
    boolean showInterAd(InterCallback callback);
}
