/*
 * Launch screen that shows a notice image, requires a stored privacy agreement, asks for runtime
 * permissions and then hands off to either a splash-ad screen or the game activity. onCreate picks
 * the path. Without an agreement it opens PrivacyPolicyActivity. Otherwise it asks for permissions
 * at once, or after 3 seconds when the application supplied its own image. Both the granted and
 * the denied outcome call startGameActivity, which initializes the SDKs through MainApplication
 * and finishes this activity.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import game.happy.opposdkhelper.R;
import game.happy.sdk.oppoad.AdSplashActivity;

import java.util.List;

public class FirstActivity extends Activity {
    /**
     * Static pointer to the live instance. onDestroy clears it only while it still points here, so
     * destroying an older instance never wipes a newer one.
     */
    private static Activity mActivity;
    /**
     * Set only on the delayed path; onDestroy checks it for null before removing messages.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity =this;
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A drawable from the application replaces the bundled fallback image and also turns on
        // the 3-second display delay.
        Drawable jianKangZhongGao = MainApplication.application.getJianKangZhongGao();
        boolean isAddImg = false;
        if (jianKangZhongGao != null) {
            view.setImageDrawable(jianKangZhongGao);
            isAddImg = true;
        } else {
            view.setImageResource(R.mipmap.helper_jk);
        }
        setContentView(view);
        // The privacy screen appears until "isagree" in the "agree" preferences is true; the
        // default of false covers the first launch.
        SharedPreferences sharedPreferences = getSharedPreferences("agree", MODE_PRIVATE);
        boolean isagree = sharedPreferences.getBoolean("isagree", false);
        if (!isagree) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
            // Returning right after finish stops the permission request and the handler from
            // starting in an activity that is closing.
            finish();
            return;
        }
        if (isAddImg) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    requestPermission();
                }
            };
            // Keeps the supplied image on screen for 3000 ms before the permission prompt;
            // handleMessage ignores the message's what value.
            handler.sendEmptyMessageDelayed(1, 3000);
        } else {
            requestPermission();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping pending messages stops requestPermission from running after the activity is
            // gone, for example when the user leaves within the 3 seconds.
            handler.removeCallbacksAndMessages(null);
        }
        if (mActivity == this) {
            mActivity = null;
        }
    }

    private void requestPermission() {
        // Both outcomes lead to startGameActivity, so refusing permissions does not block entry to
        // the game. The rationale dialog is shown whenever the library asks for one.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Permission.READ_PHONE_STATE,
                        Permission.WRITE_EXTERNAL_STORAGE
                )
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                               @Override
                               public void onAction(List<String> permissions) {
                                   Log.e("ryw", "用户授权");
                                   startGameActivity();
                               }
                           }
                ).onDenied(new Action<List<String>>() {
                               @Override
                               public void onAction(List<String> permissions) {
                                   startGameActivity();
                               }
                           }
                )
                .start();
    }

    private void startGameActivity() {
        // SDK initialization waits until the privacy and permission steps are done instead of
        // running at application start.
        MainApplication.application.initSDK();
        // A null or empty splash id skips the ad screen. Both branches finish this activity, so
        // Back does not return to it.
        if (TextUtils.isEmpty(MainApplication.application.params.getOppoAdSplashId())) {
            Log.e("SplashActivity", "没有参数");
            startActivity(new Intent(this, MainApplication.application.getGameActivity()));
            finish();
        } else {
            Log.e("SplashActivity", "有参数");
            startActivity(new Intent(this, AdSplashActivity.class));
            finish();
        }
    }

    /*
    * 自定义权限对话框，可以自己设计ui，这里直接使用AlertDialog
    * */
    final class RuntimeRationale implements Rationale<List<String>> {

        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {

            Permission.transformText(context, permissions);
            String message = "为保证游戏正常运行请授权";

            // Back and outside taps cannot dismiss the dialog, so the user must choose: continue
            // resumes the permission request, cancel stops it.
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                        }
                    })
                    .show();
        }
    }


}
