// Stand-in for the OPPO (heytap) ad SDK's splash: it shows at once and is dismissed after a short
// time; it fails while the SDK is not initialised or the position id is blank.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

public class SplashAd {
    public static final long SHOW_MILLIS = 2000;
    private final Runnable dismiss;
    private boolean destroyed = false;

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener) {
        dismiss = new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        };
        MobAdManager.getInstance().load(posId, new MobAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                if (!destroyed) {
                    listener.onAdShow();
                    MobAdManager.post(dismiss, SHOW_MILLIS);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!destroyed) {
                    listener.onAdFailed(code, msg);
                }
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
        MobAdManager.cancel(dismiss);
    }
}
