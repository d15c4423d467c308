/*
 * Process-wide singleton that connects a game activity to the floating button, OPPO ads and OPPO
 * login. initSDKHelper must be called first. It stores the activity that every other method uses,
 * reads label values for interstitial timing and close sizes, shows a banner, schedules the first
 * interstitial, and logs in either now or after a delay. Interstitials run in a loop: interHandler
 * calls showNativeInter, whose close, click, error and no-id paths post the next message after
 * interJianGe seconds and re-show the banner. An AdAdapter may take over banners and
 * interstitials; OPPO native ads are the fallback.
 */
package game.happy.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import game.happy.afloat.FloatBtn;
import game.happy.afloat.Listener;
import game.happy.opposdk.LoginCallback;
import game.happy.opposdk.OppoSdk;
import game.happy.sdk.oppoad.OppoAdUtil;
import game.happy.sdk.oppoad.listener.OppoNativeAdListener;
import game.happy.sdk.oppoad.listener.VideoListener;

public class SDKHelper {
    /**
     * Created lazily; getInstance is synchronized so concurrent first calls share one instance.
     */
    private static SDKHelper sdkHelper;

    public static synchronized SDKHelper getInstance() {
        if (sdkHelper == null)
            sdkHelper = new SDKHelper();
        return sdkHelper;
    }

    private Activity mActivity;
    private AdAdapter adAdapter;
    /**
     * These defaults are overwritten from labels in initSDKHelper; the two timing values are
     * seconds, multiplied by 1000 when posted.
     */
    int interStart = 30;//插屏弹出时间
    int interJianGe = 30;//插屏间隔时间
    int interCloseSize = 30;//插屏关闭时间
    int bannerCloseSize = 30;//bannner关闭时间

    public void setFloatViewPosition(float sc) {
        FloatBtn.getInstance().setFloatViewPosition(sc);
    }

    /**
     * adapter may be null, in which case banners and interstitials always use the OPPO native ids.
     */
    public void initSDKHelper(Activity activity, AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
        initSDKHelper(activity);
    }

    private void initSDKHelper(Activity activity) {
        mActivity = activity;
        //初始化浮窗
        FloatBtn.getInstance().init(
                activity,
                true,
                true,
                true,
                new Listener() {
                    @Override public void onClickMoreGame() {
                        showBtnUI(2);
                    }

                    @Override public void onClickYinSi() {
                        showBtnUI(1);
                    }

                    @Override public void onClickKeFu() {
                        showBtnUI(0);
                    }

                    @Override public void onClickBtnUser() {

                    }
                });
        //初始化广告
        interStart = LabelUtil.getInstance().labelValue(activity, "cptlsj", 30);
        interJianGe = LabelUtil.getInstance().labelValue(activity, "cpsj", 30);

        // Each close size is 30 when its boolean label is on and -1 when off, and is handed to
        // OppoAdUtil before initOnActivity.
        interCloseSize = !LabelUtil.getInstance().labelValue(activity, "cpqy") ? -1 : 30;
        bannerCloseSize = !LabelUtil.getInstance().labelValue(activity, "bannerqy") ? -1 : 30;
        OppoAdUtil.getInstance().setCloseSize(interCloseSize, bannerCloseSize);
        OppoAdUtil.getInstance().initOnActivity(activity);

        showBannerAd();
        // The message code 1 is not inspected; any message to interHandler triggers
        // showNativeInter.
        interHandler.sendEmptyMessageDelayed(1, interStart * 1000);
        FloatBtn.getInstance().show();
        // The boolean "csh" label decides whether to use a delay, and its integer value t (default
        // 0) is that delay in seconds. t = 0 logs in now; t = 5 posts to timerHandler after 5000
        // ms; with the label off, login happens immediately.
        if (LabelUtil.getInstance().labelValue(activity, "csh")) {
            int t = LabelUtil.getInstance().labelValue(activity, "csh", 0);
            if (t == 0) {
                // Keys come from MainApplication's cached params, so that Application must be the
                // running subclass; the login callbacks ignore the result.
                OppoSdk.getInstance().initOnApplication(MainApplication.application.params.getOppoAppSecret(),
                        MainApplication.application.params.getOppoAppKey(), activity);
                OppoSdk.getInstance().login(activity, new LoginCallback() {
                    @Override
                    public void loginSuccess(String token) {

                    }

                    @Override
                    public void loginFailed(String msg) {

                    }
                });
            } else
                timerHandler.sendEmptyMessageDelayed(1, t * 1000);
        } else {
            OppoSdk.getInstance().initOnApplication(MainApplication.application.params.getOppoAppSecret(),
                    MainApplication.application.params.getOppoAppKey(), activity);
            OppoSdk.getInstance().login(activity, new LoginCallback() {
                @Override
                public void loginSuccess(String token) {

                }

                @Override
                public void loginFailed(String msg) {

                }
            });
        }
    }

    /**
     * Shows nothing when label "banner" is off. Otherwise the adapter gets the first chance, and a
     * false return or null adapter falls back to the OPPO native banner. An empty banner id leaves
     * no banner shown.
     */
    private void showBannerAd() {
        if (!LabelUtil.getInstance().labelValue(mActivity, "banner"))
            return;

        if (adAdapter == null || !adAdapter.showBannerAd()) {
            Log.e("SDKHelper", "sdk的banner");
            //OPPO广告,兼容
            if (!TextUtils.isEmpty(MainApplication.application.params.getOppoAdNativeBannerId())) {
                OppoAdUtil.getInstance().showNativeAd(MainApplication.application.params.getOppoAdNativeBannerId()
                        , 0,
                        new OppoNativeAdListener() {
                            @Override
                            public void loadSuccess(String s) {

                            }

                            @Override
                            public void loadError(String s) {

                            }

                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onClick() {

                            }
                        });
            }
        } else
            Log.e("SDKHelper", "自己实现banner");
    }

    /**
     * With label "cp" off this returns without posting again, so the interstitial loop stops at
     * this point.
     */
    private void showNativeInter() {
        if (!LabelUtil.getInstance().labelValue(mActivity, "cp"))
            return;

        // When the adapter returns true, it owns the rest of the cycle: the loop continues only if
        // it calls showNextInter.
        if (adAdapter == null || !adAdapter.showInterAd(new InterCallback() {
            @Override
            public void showNextInter() {
                interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                showBannerAd();
            }
        })) {
            if (!TextUtils.isEmpty(MainApplication.application.params.getOppoAdNativeInterId())) {
                OppoAdUtil.getInstance().showNativeAd(MainApplication.application.params.
                                getOppoAdNativeInterId(), 0,
                        new OppoNativeAdListener() {
                            // A successful load does not reschedule; the next interstitial is
                            // posted from onClose or onClick.
                            @Override
                            public void loadSuccess(String s) {

                            }

                            @Override
                            public void loadError(String s) {
                                interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                                showBannerAd();
                            }

                            @Override
                            public void onClose() {
                                interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                                showBannerAd();
                            }

                            @Override
                            public void onClick() {
                                Log.e("SDKHelper", "点击了插屏");
                                interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                                showBannerAd();
                            }
                        });
            } else {
                interHandler.sendEmptyMessageDelayed(1, interJianGe * 1000);
                showBannerAd();
            }
        }
    }

    //显示页面
    //type:0,客服..1,隐私..2,出休闲..
    public void showBtnUI(final int type) {
        Log.e("App", "显示：" + (type == 0 ? "客服" : "隐私"));
        // Posting to the UI thread lets callers on any thread ask for dialogs and activity starts.
        mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Only types 0, 1 and 2 act; any other value is ignored.
                if (type == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("联系客服");
                    builder.setMessage("客服邮箱：" + MainApplication.application.params.getKeFuEmail());
                    builder.setPositiveButton("确定", null);
                    builder.show();
                } else if (type == 1) {
                    mActivity.startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
                } else if (type == 2) {
                    OppoSdk.getInstance().chaoXiuXian();
                }
            }
        });
    }

    //Video
    public void showVideoAd(final RewardAdCallback rewardAdCallback) {
        mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
                // An empty reward id reports success at once without showing any ad; every path
                // checks rewardAdCallback for null.
                if (!TextUtils.isEmpty(MainApplication.application.params.getOppoAdRewardId())) {

                    OppoAdUtil.getInstance().showVideoAd(mActivity, MainApplication.application.params.getOppoAdRewardId(),
                            new VideoListener() {
                                @Override
                                public void onReward(Object... objects) {
                                    if (rewardAdCallback != null)
                                        rewardAdCallback.onRewardSuccess();
                                }

                                @Override
                                public void onFailed(String s) {
                                    // The toast is posted to the UI thread before the game's
                                    // failure callback runs.
                                    showToast("激励视频加载失败：" + s);
                                    if (rewardAdCallback != null)
                                        rewardAdCallback.onRewardFailed();
                                }

                                @Override
                                public void onCancel(String s) {
                                    showToast("激励视频未播放完成，无法获取奖励");
                                    if (rewardAdCallback != null)
                                        rewardAdCallback.onRewardCancel();
                                }
                            });
                } else {
                    if (rewardAdCallback != null)
                        rewardAdCallback.onRewardSuccess();
                }
            }
        });
    }

    /**
     * Needs mActivity, so it is usable only after initSDKHelper.
     */
    void showToast(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //type:0,客服..1,隐私..2,出休闲..
    public boolean canShowBtn(int type) {
        // Every button is always allowed, whatever the value of type.
        return true;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance; that
     * thread must have a Looper or this constructor throws.
     */
    private Handler interHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showNativeInter();
        }
    };

    /**
     * Delayed login path: it initialises OPPO with the Application as context, while login uses
     * the stored activity.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            OppoSdk.getInstance().initOnApplication(MainApplication.application.params.getOppoAppSecret(),
                    MainApplication.application.params.getOppoAppKey(), MainApplication.application);
            OppoSdk.getInstance().login(mActivity, new LoginCallback() {
                @Override
                public void loginSuccess(String token) {

                }

                @Override
                public void loginFailed(String msg) {

                }
            });
        }
    };
}
