/*
 * Shows a bundled HTML policy page in a WebView and records acceptance under the "isagree" key of
 * the "agree" preferences. Before acceptance, the agree button calls agreeAndStart. The exit
 * button also calls it when label "ys" is set; otherwise it shows a dialog where the user must
 * agree or quit. agreeAndStart saves the flag, opens FirstActivity and closes this page. After
 * acceptance, the agree button is hidden and exit just closes the page, which is how SDKHelper
 * shows it again later.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import game.happy.opposdkhelper.R;

import java.io.IOException;

public class PrivacyPolicyActivity extends Activity {
    private Activity mActivity;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy3);
        WebView webView = findViewById(R.id.webview);
        Button btnExit = findViewById(R.id.btn_exit);
        final Button btnAgree = findViewById(R.id.btn_agree);
        // Fallback URL, used when assets/web holds no matching file or listing the folder throws.
        String index = "file:///android_asset/web/yinsi.htm";
        try {
            String[] strings = getAssets().list("web");
            // The loop keeps the last match, so with a listing of [index.html, yinsi.htm] the page
            // loads yinsi.htm.
            for (int i = 0; i < strings.length; i++) {
                String name = strings[i];
                if (name.equals("index.html") || name.equals("index.htm") || name.equals("yinsi.htm") ||
                        name.equals("yinsi.html")) {
                    index = "file:///android_asset/web/" + name;
                }
                Log.e("app", name + "::ddddd");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        webView.loadUrl(index);

        mActivity = this;
        // Read once and final so the click listeners can capture it. It cannot change while this
        // page is open, because agreeing always finishes the activity.
        final boolean agreed = getSharedPreferences("agree", MODE_PRIVATE).getBoolean
                ("isagree",
                        false);
        if (agreed) {
            btnAgree.setVisibility(View.GONE);
        } else {
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    agreeAndStart();
                }
            });
        }

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Three cases: label "ys" on and not yet agreed makes exit behave like agree;
                // already agreed just closes; otherwise a dialog offers agree or quit.
                if (LabelUtil.getInstance().labelValue(mActivity, "ys") && !agreed) {
                    agreeAndStart();
                } else if (agreed) {
                    mActivity.finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("不同意无法进入游戏");
                    builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            agreeAndStart();
                        }
                    });
                    builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            mActivity.finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
        // Keeps the screen on while the policy is being read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void agreeAndStart() {
        // commit writes synchronously, so the flag is stored before FirstActivity starts and the
        // next visit sees agreed as true.
        getSharedPreferences("agree", MODE_PRIVATE).edit().putBoolean("isagree", true).commit();

        Intent intent = new Intent(this, FirstActivity.class);
        startActivity(intent);

        // Finishing removes the policy page from the back stack, so going back from FirstActivity
        // does not return here.
        finish();
    }
}
