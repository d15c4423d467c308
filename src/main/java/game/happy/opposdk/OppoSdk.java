/*
 * Wraps the game-center SDK in a lazily created singleton that holds the app secret and an
 * initialized flag. initOnApplication must run first. It sets the flag, compares the given key
 * with the manifest's app_key meta-data, shows a warning on a mismatch, and then initializes the
 * SDK. login, exitGame, chaoXiuXian and moreGame each check the flag. If it is set they forward to
 * GameCenterSDK.getInstance(), relaying SDK results to the caller's callbacks; otherwise they log
 * an error.
 */
package game.happy.opposdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class OppoSdk {
    private static OppoSdk oppoSdk;
    private String appSecret;
    private boolean sdkInit = false;

    private OppoSdk() {

    }

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static OppoSdk getInstance() {
        if (oppoSdk == null) {
            oppoSdk = new OppoSdk();
        }
        return oppoSdk;
    }

    public void initOnApplication(String AppSecret, String AppKey, Context applicationContext) {
        appSecret = AppSecret;
        // The flag is set before the key check, so a mismatched or missing app_key still leaves
        // every later call usable.
        sdkInit = true;
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is needed for metaData to be filled in; a failed lookup leaves
            // applicationInfo null and falls through to the else branch.
            applicationInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (applicationInfo != null && applicationInfo.metaData != null) {
            Bundle bundle = applicationInfo.metaData;
            // A missing app_key reads as an empty string, which differs from any non-empty AppKey
            // and so triggers the warning.
            String appKey = bundle.getString("app_key", "");
            if (!appKey.equals(AppKey)) {
                Toast.makeText(applicationContext, "初始化用的appKey和build.gradle配置的appKey不一样", Toast.LENGTH_LONG).show();
                Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
                Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
                Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
                Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
                Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            }
        } else {
            // Meta-data that cannot be read shows the same mismatch warning, because the key
            // cannot be confirmed.
            Toast.makeText(applicationContext, "初始化用的appKey和build.gradle配置的appKey不一样", Toast.LENGTH_LONG).show();
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
        }
        // The SDK is initialized with the secret whatever the check found; AppKey is used only for
        // the comparison above.
        GameCenterSDK.init(appSecret, applicationContext);

    }

    /**
     * Before init, the failure callback fires at once with "msg: not init"; after init, the result
     * arrives later through the SDK's ApiCallback. A null callback is ignored on every path.
     */
    public void login(Context activity, LoginCallback loginCallback) {
        if (sdkInit) {
            GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {


                @Override
                public void onSuccess(String s) {
                    if (loginCallback != null) {
                        loginCallback.loginSuccess(s);
                    }
                }

                @Override
                public void onFailure(String s, int code) {
                    if (loginCallback != null) {
                        // The SDK's message and code are packed into one string. For example, s =
                        // "x" and code = 5 give "msg:x>>>>>code:5".
                        loginCallback.loginFailed("msg:" + s + ">>>>>code:" + code);
                    }

                }
            });
        } else {
            if (loginCallback != null) {
                loginCallback.loginFailed("msg: not init");
            }
            Log.e("OppoSdk", "not init");
        }
    }

    /**
     * The caller's callback runs only if the SDK's exit flow invokes exitGame. Before init nothing
     * is called back, so the caller gets no signal either way.
     */
    public void exitGame(Activity activity, ExitGameCallback exitGameCallback) {
        if (sdkInit) {
            GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
                @Override
                public void exitGame() {
                    //执行游戏退出动作
                    if (exitGameCallback != null) {
                        exitGameCallback.exitGame();
                    }
                }
            });
        } else {
            Log.e("OppoSdk", "not init");
        }
    }

    /**
     * Forwards to jumpLeisureSubject once initialized; otherwise it only logs.
     */
    public void chaoXiuXian() {
        if (sdkInit) {
            GameCenterSDK.getInstance().jumpLeisureSubject();
        } else {
            Log.e("OppoSdk", "not init");
        }
    }

    /**
     * Opens the game center with the given context once initialized; otherwise it only logs.
     */
    public void moreGame(Context context) {
        if (sdkInit) {
            GameCenterSDK.getInstance().launchGameCenter(context);
        } else {
            Log.e("OppoSdk", "not init");
        }
    }
}
