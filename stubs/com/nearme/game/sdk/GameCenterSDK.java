// Stand-in for the OPPO game-center SDK (a sign-in service, not served): init remembers the
// secret; doLogin fails before init and otherwise signs in with a new token; onExit lets the game
// exit; the game-center pages are only logged.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

import java.util.UUID;

public class GameCenterSDK {
    public static final int CODE_NOT_INIT = 1010;
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK instance = new GameCenterSDK();
    private String appSecret;

    public static void init(String appSecret, Context context) {
        instance.appSecret = appSecret;
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        if (appSecret == null) {
            callback.onFailure("not init", CODE_NOT_INIT);
        } else {
            callback.onSuccess(UUID.randomUUID().toString());
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        Log.d(TAG, "onExit");
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject");
    }

    public void launchGameCenter(Context context) {
        Log.d(TAG, "launchGameCenter");
    }
}
