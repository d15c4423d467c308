// Stand-in for the OPPO (heytap) ad SDK, which is not served: init remembers the app id, exit
// forgets it; every ad loads through load(), which fails while it is not initialised or the
// position id is blank.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class MobAdManager {
    private static final int CODE_NOT_INIT = 1001;
    private static final int CODE_NO_POS_ID = 1002;
    private static MobAdManager instance;
    private static Handler handler;
    private String appId;

    public static synchronized MobAdManager getInstance() {
        if (instance == null) {
            instance = new MobAdManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitParams initParams) {
        this.appId = appId;
        Log.d("MobAdManager", "init appId=" + appId + " debug=" + initParams.debug);
    }

    public void exit(Context context) {
        appId = null;
        Log.d("MobAdManager", "exit");
    }

    /**
     * The failure code for a load at this position, or 0 when the ad may load.
     */
    public int loadError(String posId) {
        if (TextUtils.isEmpty(appId)) {
            return CODE_NOT_INIT;
        }
        return posId == null || posId.trim().isEmpty() ? CODE_NO_POS_ID : 0;
    }

    /**
     * A load at this position: the answer comes on the main thread, after the call that asked.
     */
    public void load(String posId, final LoadCallback callback) {
        final int code = loadError(posId);
        post(new Runnable() {
            @Override
            public void run() {
                if (code != 0) {
                    callback.onFailed(code, code == CODE_NOT_INIT ? "sdk not init" : "posId is blank");
                } else {
                    callback.onLoaded();
                }
            }
        }, 0);
    }

    public interface LoadCallback {
        void onLoaded();

        void onFailed(int code, String msg);
    }

    public static void post(Runnable runnable, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
