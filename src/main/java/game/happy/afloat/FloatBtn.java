package game.happy.afloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 浮窗按钮: a small button over the game's content. Tapping it opens or closes a menu with one
 * entry for each flag given to init.
 */
public class FloatBtn {
    private static FloatBtn floatBtn;
    private Activity mActivity;
    private LinearLayout floatView;
    private LinearLayout menu;
    private float position = 0.3f;

    public static FloatBtn getInstance() {
        if (floatBtn == null) {
            floatBtn = new FloatBtn();
        }
        return floatBtn;
    }

    public void init(Activity activity, boolean moreGame, boolean yinSi, boolean keFu, final Listener listener) {
        mActivity = activity;
        floatView = new LinearLayout(activity);
        floatView.setOrientation(LinearLayout.HORIZONTAL);
        menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        Button button = new Button(activity);
        button.setText("菜单");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickBtnUser();
                menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        floatView.addView(button);
        floatView.addView(menu);
        if (moreGame) {
            addMenuItem("更多游戏", new Runnable() {
                @Override
                public void run() {
                    listener.onClickMoreGame();
                }
            });
        }
        if (yinSi) {
            addMenuItem("隐私政策", new Runnable() {
                @Override
                public void run() {
                    listener.onClickYinSi();
                }
            });
        }
        if (keFu) {
            addMenuItem("联系客服", new Runnable() {
                @Override
                public void run() {
                    listener.onClickKeFu();
                }
            });
        }
    }

    private void addMenuItem(String text, final Runnable action) {
        Button item = new Button(mActivity);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(View.GONE);
                action.run();
            }
        });
        menu.addView(item);
    }

    public void show() {
        if (floatView.getParent() == null) {
            mActivity.addContentView(floatView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.LEFT));
        }
        floatView.setVisibility(View.VISIBLE);
        setFloatViewPosition(position);
    }

    /**
     * sc: the button's top as a share of the screen height, 0 at the top and 1 at the bottom.
     */
    public void setFloatViewPosition(float sc) {
        position = sc;
        if (floatView == null || floatView.getParent() == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatView.getLayoutParams();
        params.topMargin = (int) (mActivity.getResources().getDisplayMetrics().heightPixels * sc);
        floatView.setLayoutParams(params);
    }
}
