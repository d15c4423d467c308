/*
 * Native ad callbacks: load success with a source string, load error, click, close.
 */
package game.happy.sdk.oppoad.listener;

public interface OppoNativeAdListener {

    void loadSuccess(String source);
    void loadError(String error);
    void onClick();
    void onClose();
}
