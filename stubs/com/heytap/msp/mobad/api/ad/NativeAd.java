// Stand-in for the OPPO (heytap) ad SDK's native ads: loadAd answers with one ad whose creative
// type comes from CREATIVE_TYPES by position id (3 when absent); it fails while the SDK is not
// initialised or the position id is blank.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NativeAd {
    public static final Map<String, Integer> CREATIVE_TYPES = new HashMap<>();
    /**
     * The ad that the last load gave.
     */
    public static NativeAdData lastAd;
    private final String posId;
    private final INativeAdListener listener;
    private NativeAdData ad;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.getInstance().load(posId, new MobAdManager.LoadCallback() {
            @Override
            public void onLoaded() {
                Integer type = CREATIVE_TYPES.get(posId);
                ad = new NativeAdData(posId, type == null ? 3 : type);
                lastAd = ad;
                listener.onAdSuccess(Collections.singletonList(ad));
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onAdFailed(new NativeAdError(code, msg));
            }
        });
    }

    public void destroyAd() {
        if (ad != null) {
            ad.valid = false;
        }
    }
}
