package org.cocos2d.HuanZhuangGame;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import game.happy.sdk.SDKHelper;

/**
 * Stands in for the Cocos2d game screen: a plain view, and the SDK helper started as the game
 * starts it.
 */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("换装游戏");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(136, 14, 79));
        view.setGravity(Gravity.CENTER);
        setContentView(view);
        SDKHelper.getInstance().initSDKHelper(this, null);
    }
}
