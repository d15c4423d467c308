// Stand-in for the OPPO (heytap) ad SDK, which is not served: init remembers the app id, exit
// forgets it; the ad classes ask loadError before they load.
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

    public static String message(int code) {
        return code == CODE_NOT_INIT ? "sdk not init" : "posId is blank";
    }

    /**
     * Results come back on the main thread, after the call that asked for them.
     */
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
