/*
 * Base Application that a game subclasses to supply its config, app name, icon and game activity
 * class. onCreate stores the instance in the static field and caches params, then starts LabelUtil
 * when a label name is set. initSDK depends on that state, so it must run after onCreate. It
 * checks the manifest's app_key meta-data against the configured key, then starts analytics and
 * OPPO ads for each id that is non-empty.
 */
package game.happy.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.game.tdutil.TDUtil;

import game.happy.sdk.oppoad.OppoAdUtil;

public abstract class MainApplication extends Application {
    /* 项目自己的application要 extends */
    protected Params params;
    /**
     * Set in onCreate; SDKHelper reads application.params through this field, so it is null until
     * Application.onCreate has run.
     */
    public static MainApplication application;

    @Override public void onCreate() {
        super.onCreate();
        application = this;
        // getParams_2 is called once and its result is cached; a null return would throw on the
        // next line's getLabelName call.
        params = getParams_2();
        if (!TextUtils.isEmpty(params.getLabelName()))
            LabelUtil.getInstance().init(this, params.getLabelName());
    }

    public void initSDK() {
        Log.e("MainApplication", "初始化SDK");
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is what fills appInfo.metaData; without the flag metaData is null and
            // the key check below always takes the crash branch.
            appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //manifest中的app_key与配置不一致时提示并故意崩溃
        if (appInfo == null || appInfo.metaData == null ||
                !appInfo.metaData.getString("app_key", "").equals(params.getOppoAppKey())) {
            Toast.makeText(application, "初始化用的appKey和build.gradle配置的appKey不一样", Toast.LENGTH_LONG).show();
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            Log.e("OppoSdk", "初始化用的appKey和build.gradle配置的appKey不一样");
            // Integer division by zero throws ArithmeticException, so none of the SDK setup below
            // runs on a key mismatch.
            int i = 1 / 0;
        }

        //TD初始化
        if (!TextUtils.isEmpty(params.getTdAppId()))
            TDUtil.getInstance().init(this, params.getTdAppId(), params.getTdChannel());
        // Each SDK starts only when its id is non-empty, so a build can leave any of them blank.
        if (!TextUtils.isEmpty(params.getOppoAdAppId())) {
            OppoAdUtil.getInstance().onApplication(this, params.getOppoAdAppId(), false);
        }

        if (!TextUtils.isEmpty(params.getOppoAdSplashId())) {
            OppoAdUtil.getInstance().initSpalshOnApplication(
                    this, params.getOppoAdSplashId(),
                    getGameActivity(),
                    getAppIcon(), getAppName(), "休闲娱乐首选");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext makes secondary dex classes loadable before
        // onCreate and the SDK code it reaches.
        MultiDex.install(this);
    }

    protected abstract Class<?> getGameActivity();

    public abstract Params getParams_2();

    public abstract String getAppName();

    public abstract Drawable getAppIcon();

    public abstract Drawable getJianKangZhongGao();
}
