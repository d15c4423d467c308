package org.cocos2d.HuanZhuangGame;

import android.graphics.drawable.Drawable;

import game.happy.sdk.MainApplication;
import game.happy.sdk.Params;

/**
 * The game's Application: its ids and keys for the SDKs, its game screen, name and icon.
 */
public class GameApplication extends MainApplication {
    @Override
    protected Class<?> getGameActivity() {
        return GameActivity.class;
    }

    @Override
    public Params getParams_2() {
        return new Params()
                .setLabelName("huanzhuang")
                .setOppoAdAppId("30500001")
                .setOppoAdSplashId("300001")
                .setOppoAdNativeBannerId("300002")
                .setOppoAdNativeInterId("300003")
                .setOppoAdRewardId("300004")
                .setTdAppId("TD-HUANZHUANG")
                .setTdChannel("oppo")
                .setOppoAppKey("hzgame-app-key")
                .setOppoAppSecret("hzgame-app-secret")
                .setKeFuEmail("kefu@example.com");
    }

    @Override
    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    @Override
    public Drawable getAppIcon() {
        return getApplicationInfo().loadIcon(getPackageManager());
    }

    @Override
    public Drawable getJianKangZhongGao() {
        return null;
    }
}
