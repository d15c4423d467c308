// Stand-in for the OPPO (heytap) ad SDK's splash: it shows at once and is dismissed after a short
// time; it fails while the SDK is not initialised or the position id is blank.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

public class SplashAd {
    public static final long SHOW_MILLIS = 2000;
    private final Runnable dismiss;
    private final Runnable show;

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener) {
        final int code = MobAdManager.getInstance().loadError(posId);
        dismiss = new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        };
        show = new Runnable() {
            @Override
            public void run() {
                if (code != 0) {
                    listener.onAdFailed(code, MobAdManager.message(code));
                    return;
                }
                listener.onAdShow();
                MobAdManager.post(dismiss, SHOW_MILLIS);
            }
        };
        MobAdManager.post(show, 0);
    }

    public void destroyAd() {
        MobAdManager.cancel(show);
        MobAdManager.cancel(dismiss);
    }
}
