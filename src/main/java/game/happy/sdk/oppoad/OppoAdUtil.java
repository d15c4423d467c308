/*
 * Shows banner, interstitial, rewarded video and self-rendered native ads from the HeyTap mobile
 * ad SDK on top of the current activity. One shared instance holds the activity, its content view,
 * the latest native ad data and the single inflated native view, so this instance shows only one
 * native ad layout at a time. A native request from showNativeAd or showNativeAdNewStyle posts a
 * handler message, which tears down the previous native ad and starts a new load. onAdSuccess then
 * picks a layout by creative type and binds the text, the images and the click and close handlers.
 * onApplication must run before any ad request, and initOnActivity must run before the native
 * calls, which otherwise report a load error.
 */
package game.happy.sdk.oppoad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import game.happy.sdk.oppoad.listener.OppoAdClickListener;
import game.happy.sdk.oppoad.listener.OppoBannerAdListener;
import game.happy.sdk.oppoad.listener.OppoChaPingAdListener;
import game.happy.sdk.oppoad.listener.OppoNativeAdListener;
import game.happy.sdk.oppoad.listener.VideoListener;
import game.qyg.sdk.oppoad.R;

import java.util.List;

/**
 * Implements INativeAdListener itself, so the NativeAd built in loadAd reports to onAdSuccess,
 * onAdFailed and onAdError below. showNativeChapingAdNewStyleOnActivity uses its own anonymous
 * listener instead and never reaches these methods.
 */
public final class OppoAdUtil implements INativeAdListener {
    /**
     * Built on the first getInstance call without synchronization. The two Handler fields are
     * created with it and bind to the looper of that calling thread, so the first call has to come
     * from a thread that has a looper, normally the main thread.
     */
    private static OppoAdUtil oppoAdUtil;
    private String appId;
    private String adId;
    /**
     * Set by initOnActivity. loadAd builds its NativeAd against it, and the no-argument showOppoAd
     * inflates and attaches views to it.
     */
    Activity mActivity;
    /**
     * NativeAd from the latest loadAd. The handler destroys it and replaces it on each new native
     * request.
     */
    private NativeAd mNativeAd;
    /**
     * First ad of the latest successful load. The no-argument showOppoAd reads it and returns
     * early while it is null or no longer valid.
     */
    private INativeAdData mINativeAdData;
    /**
     * The activity's android.R.id.content view. Creative types 6, 7 and 8 add tempView here, and
     * onCloseClick removes tempView from here.
     */
    private FrameLayout rootLayout;
    /**
     * The single inflated native layout currently shown. Every render path overwrites it, click
     * handlers detach it, and onCloseClick detaches it and sets it to null.
     */
    private View tempView;
    private OppoAdClickListener mOppoAdClickListener;
    Class nextActivity;
    private RewardVideoAd mRewardVideoAd;
    private Context context;
    public String appTitle = "";
    public String appDesc = "";
    public Drawable iconImgRes;


    /**
     * Fraction of the screen width given to the type 3 native banner in portrait. A value of
     * exactly 1 means full width.
     */
    private float bannerWidthScale = 1.0f;
    /**
     * Platform banner kept across hide and show so showBanner can reuse it. onAdClose sets it to
     * null, so the next showBanner builds a new BannerAd with the id passed at that time.
     */
    private BannerAd mBannerAd;
    //是否正在显示banner广告
    private boolean isShowing = false;
    /**
     * Set only by initOnActivity. Both showNativeAd entry points refuse to load while it is false.
     */
    private boolean init = false;
    protected boolean chahao1 = false;
    protected boolean chahao2 = false;
    protected boolean chahao3 = false;
    protected boolean chahao4 = false;
    /**
     * Holder added once to the activity content and shared by showBanner and the type 3 native
     * banner. Its top or bottom gravity is fixed when it is created, so position arguments in
     * later calls do not move it.
     */
    private FrameLayout view_root_banner;
    String splashAdId = "";
    /**
     * Listener of the latest showNativeAd or showNativeAdNewStyle call. The bind helpers report
     * clicks and closes to this field.
     */
    private OppoNativeAdListener oppoNativeAdListener;
    /**
     * Each bind helper builds a new AQuery over the activity, so the view ids resolve against the
     * whole activity view tree.
     */
    private AQuery mAQuery;
    private LayoutInflater layoutInflater;
    private boolean tempJump = false;
    /**
     * Read from the configuration once, in initOnActivity. Only the portrait case applies
     * bannerWidthScale, and rotating afterwards does not update this flag.
     */
    private boolean isLandscape = false;
    /**
     * Starts a native load for every message, whatever its what value. It first removes the old
     * view and destroys the old ad, then calls loadAd. Messages run on the looper of the thread
     * that created the singleton.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removing the previous layout first keeps a new load from stacking a second ad view
            // on rootLayout.
            if (tempView != null) {
                tempView.setVisibility(View.GONE);
                rootLayout.removeView(tempView);
                tempView = null;
            }
            // Clears the shared holder too, so an earlier type 3 native banner, or a platform
            // banner shown there, goes away before the reload.
            if (view_root_banner != null) {
                view_root_banner.removeAllViews();
            }
            // The previous NativeAd is destroyed through the SDK before the field is reused, and
            // the data is cleared so showOppoAd cannot render stale data.
            if (mNativeAd != null) {
                mNativeAd.destroyAd();
            }
            mNativeAd = null;
            mINativeAdData = null;
            // loadAd marks timeOut false and starts the 5000 ms timer that sets it back to true.
            loadAd();
        }
    };

    private OppoAdUtil() {
    }

    /**
     * Lazy singleton accessor. The first call runs the constructor and the Handler field
     * initializers.
     */
    public static OppoAdUtil getInstance() {
        if (oppoAdUtil == null) {
            oppoAdUtil = new OppoAdUtil();
        }
        return oppoAdUtil;
    }
    /**
     * Takes effect on the next type 3 native render in portrait. Any value other than exactly 1 is
     * multiplied by the screen width in pixels.
     */
    public void setBannerScale(float bannerWidthScale) {
        this.bannerWidthScale = bannerWidthScale;
    }
    /**
     * Stores the splash settings that the splash screen reads. The splash id is trimmed, so
     * whitespace around it is dropped, and a null id throws here.
     */
    public void initSpalshOnApplication(Application application, String splashId, Class<?> nextactivity, Drawable iconImgRes, String appTitle, String appDesc) {
        nextActivity = nextactivity;
        splashAdId = splashId.trim();
        this.appTitle = appTitle ;
        this.appDesc = "休闲娱乐首选";
        this.iconImgRes = iconImgRes;
    }
    /**
     * Keeps the context and app id so tt can repeat the setup. isOppoTest is passed to the SDK as
     * its debug flag through InitParams.
     */
    public void onApplication(Context context, String appId, boolean isOppoTest) {
        this.context = context;
        this.appId = appId;
        InitParams initParams = new InitParams.Builder().setDebug(isOppoTest).build();

        MobAdManager.getInstance().init(context, appId, initParams);
    }
    /**
     * Runs onApplication again with the stored context and app id and the debug flag off. Before
     * onApplication has run, both stored values are null.
     */
    public void tt() {
        onApplication(context, appId, false);
    }
    /**
     * Forwards to MobAdManager.exit with the given context.
     */
    public void exit(Context context){
        MobAdManager.getInstance().exit(context);
    }


    /**
     * 隐藏banner
     */
    public void hideBanner(Activity activity) {

        (activity != null ? activity : mActivity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the activity argument is null, the activity from initOnActivity runs this
                // block. The banner is made invisible and detached from the holder, but mBannerAd
                // is kept, so showBanner can show the same ad again.
                if (mBannerAd != null && mBannerAd.getAdView() != null) {
                    mBannerAd.getAdView().setVisibility(View.INVISIBLE);
                }
                if (view_root_banner != null) {
                    view_root_banner.removeAllViews();
                }
            }
        });
    }

    /**
     * position 0 places the holder at the top and any other value places it at the bottom, but
     * only when the holder is first created. An existing banner is shown again. Otherwise a new
     * BannerAd is built, attached and loaded.
     */
    public void showBanner(final Activity activity, final int position, final String bannerAdId, final OppoBannerAdListener oppoBannerAdListener) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                panDuan();
                FrameLayout.LayoutParams params_banner = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The holder is created once per instance. addContentView places it over the
                // activity's existing content, filling the width and sized to its content.
                if (view_root_banner == null) {
                    view_root_banner = new FrameLayout(activity);
                    view_root_banner.bringToFront();
                    activity.addContentView(view_root_banner, params_banner);
                    if (position == 0) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                        layoutParams.topMargin = 0;
                        layoutParams.gravity = Gravity.TOP|Gravity.CENTER;
                        view_root_banner.setLayoutParams(layoutParams);
                    } else {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
                        view_root_banner.setLayoutParams(layoutParams);
                    }
                }

                if (mBannerAd != null && mBannerAd.getAdView() != null) {
                    // hideBanner took the view out of the holder: put it back to show it again.
                    if (mBannerAd.getAdView().getParent() == null)
                        view_root_banner.addView(mBannerAd.getAdView());
                    mBannerAd.getAdView().setVisibility(View.VISIBLE);
                } else {
                    // bannerAdId is read only here. While mBannerAd exists, the ids passed in
                    // later calls are ignored.
                    mBannerAd = new BannerAd(activity, bannerAdId);
                    mBannerAd.setAdListener(new IBannerAdListener() {
                        @Override
                        public void onAdReady() {
                            if (oppoBannerAdListener != null)
                                oppoBannerAdListener.onAdReady();
                        }

                        @Override
                        public void onAdClose() {
                            // Closing empties the holder and drops the ad, so the next showBanner
                            // loads a fresh one instead of reusing a closed view.
                            view_root_banner.removeAllViews();
                            if (oppoBannerAdListener != null)
                                oppoBannerAdListener.onAdClose();
                            mBannerAd = null;
                        }

                        @Override
                        public void onAdShow() {
                            if (oppoBannerAdListener != null)
                                oppoBannerAdListener.onAdShow();
                        }

                        @Override
                        public void onAdFailed(String s) {
                            logMsg("banner,错误码：" + s);
                            // Both SDK failure overloads forward only the message string to the
                            // caller's listener.
                            if (oppoBannerAdListener != null)
                                oppoBannerAdListener.onAdFailed(s);
                        }


                        @Override
                        public void onAdFailed(int statusCode, String s) {
                            if (oppoBannerAdListener != null)
                                oppoBannerAdListener.onAdFailed(s);
                            logMsg("banner,错误码：" + s + "::::code" + statusCode);
                        }

                        @Override
                        public void onAdClick() {
                            if (oppoBannerAdListener != null)
                                oppoBannerAdListener.onAdClick();
                            // Clicks also reach the app-wide listener set by setClickedListener,
                            // as they do for every ad type here.
                            if (mOppoAdClickListener != null)
                                mOppoAdClickListener.clicked();
                        }
                    });

                    // The holder is emptied before the new view is added, so it keeps a single
                    // banner child even if a native banner was there before.
                    View bannerView = mBannerAd.getAdView();
                    if (bannerView != null) {
                        view_root_banner.removeAllViews();
                        view_root_banner.addView(bannerView);
                    }
                    // The view is already in the holder when the load starts, and the listener
                    // callbacks report the outcome.
                    mBannerAd.loadAd();
                }
            }
        });

    }
    /**
     * Each call builds a new InterstitialAd and keeps no reference to it. The ad shows itself from
     * onAdReady, so the caller only gets the listener callbacks.
     */
    public void showChaping(Activity activity, final String chaPingAdId, final OppoChaPingAdListener oppoChaPingAdListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panDuan();
                InterstitialAd interstitialAd = new InterstitialAd(activity, chaPingAdId);
                interstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        if (oppoChaPingAdListener != null)
                            oppoChaPingAdListener.onAdReady();
                        // The ad is shown as soon as it is ready. The caller's onAdReady runs just
                        // before the show request.
                        interstitialAd.showAd();
                    }

                    @Override
                    public void onAdClose() {
                        if (oppoChaPingAdListener != null)
                            oppoChaPingAdListener.onAdClose();
                    }

                    @Override
                    public void onAdShow() {
                        if (oppoChaPingAdListener != null)
                            oppoChaPingAdListener.onAdShow();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (oppoChaPingAdListener != null)
                            oppoChaPingAdListener.onAdFailed(s);
                        logMsg("banner,错误码：" + s);
                    }

                    @Override
                    public void onAdFailed(int statusCode, String s) {
                        if (oppoChaPingAdListener != null)
                            oppoChaPingAdListener.onAdFailed(s);
                        logMsg("banner,错误码：" + s + "::::code" + statusCode);
                    }

                    @Override
                    public void onAdClick() {
                        if (oppoChaPingAdListener != null)
                            oppoChaPingAdListener.onAdClick();
                        if (mOppoAdClickListener != null)
                            mOppoAdClickListener.clicked();
                    }

                });
                // The load starts last, after the listener is attached, so no callback is missed.
                interstitialAd.loadAd();
            }
        });
    }
    /**
     * Starts AdSplashActivityOnly on top of the given activity with a plain Intent.
     */
    public void onlyShowSplash(Activity activity) {
        Intent intent = new Intent(activity, AdSplashActivityOnly.class);
        activity.startActivity(intent);
    }
    /**
     * Required before either showNativeAd entry point. Records the activity, its orientation at
     * this moment, its content view and a LayoutInflater. All later native rendering through the
     * no-argument showOppoAd uses these.
     */
    public void initOnActivity(Activity activity) {
        init = true;
        this.mActivity = activity;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // portrait
            isLandscape = false;
        } else {
            isLandscape = true;
        }
        // android.R.id.content holds the activity's content view. Native interstitial layouts
        // added here are drawn over it.
        rootLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        layoutInflater = LayoutInflater.from(activity);
        Log.e("ryw","init success");
    }


    /**
     * 0 anchors a newly created native banner holder at the top, and any other value at the
     * bottom.
     */
    private int nativeBannerPos = 1;
    /**
     * Selects the new-style 640x320 layout for creative type 6. Each native entry point sets it,
     * so it holds the value of the latest call.
     */
    private boolean isNewStyle = false;
    /**
     * False from each loadAd until the delayed message 5000 ms later sets it back.
     */
    private boolean timeOut = true;
    /**
     * Receives the delayed message sent by loadAd and sets timeOut back to true.
     */
    private Handler nativeTimeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            timeOut = true;
        }
    };

    /**
     * Records the ad id, the position and the listener, then posts to the handler. The teardown
     * and the load happen later on the handler's thread, not inside this call.
     */
    public void showNativeAd(String adId, int pos, OppoNativeAdListener oppoNativeAdListener) {
        isNewStyle = false;
        nativeBannerPos = pos;
        Log.e("ryw", "init:" + init);
        Log.e("ryw", "timeOut:" + timeOut);
        timeOut = true;
        if (!init || !timeOut) {
            Log.e("ryw", "没有初始化");
            if (oppoNativeAdListener != null) {
                if (!init)
                    oppoNativeAdListener.loadError("没有初始化");
                if (!timeOut)
                    oppoNativeAdListener.loadError("5秒不可重复调用");
            }
            return;
        }
        // The ad id and the listener are stored only once the checks pass, so a refused call
        // leaves the previous request's listener in place.
        this.adId = adId;
        this.oppoNativeAdListener = oppoNativeAdListener;
        handler.sendEmptyMessage(1);
    }

    /**
     * Same flow as showNativeAd with the new-style flag set. The flag only changes which layout
     * creative type 6 inflates.
     */
    public void showNativeAdNewStyle(String adId, int pos, OppoNativeAdListener oppoNativeAdListener) {
        isNewStyle = true;
        nativeBannerPos = pos;
        Log.e("ryw", "init:" + init);
        Log.e("ryw", "timeOut:" + timeOut);
        timeOut = true;
        if (!init || !timeOut) {
            Log.e("ryw", "没有初始化");
            if (oppoNativeAdListener != null) {
                if (!init)
                    oppoNativeAdListener.loadError("没有初始化");
                if (!timeOut)
                    oppoNativeAdListener.loadError("5秒不可重复调用");
            }
            return;
        }
        this.adId = adId;
        this.oppoNativeAdListener = oppoNativeAdListener;
        handler.sendEmptyMessage(1);
    }








    /**
     * Loads a native ad into a container the caller supplies, with its own listener, and bypasses
     * mNativeAd, the init flag and the 5 second timer. The result goes through the four-argument
     * showOppoAd with rootView as both parents, so type 3 is placed directly in rootView.
     */
    public void showNativeChapingAdNewStyleOnActivity(final Activity showedActivity,final ViewGroup rootView,String adId, int pos, final OppoNativeAdListener oppoNativeAdListener) {
        isNewStyle = true;
        NativeAd nativeAd = new NativeAd(showedActivity, adId, new INativeAdListener() {
            @Override
            public void onAdSuccess(List list) {
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.loadSuccess("load success");
                // loadSuccess is reported before the list is checked, so a null or empty result
                // gives a success callback with nothing shown. Only the first entry is used.
                if (list != null && list.size() > 0) {
                    INativeAdData nativeAdData = (INativeAdData) list.get(0);
                    showOppoAd(nativeAdData,rootView,rootView,showedActivity);
                }
            }

            @Override
            public void onAdFailed(NativeAdError nativeAdError) {
                // Both error callbacks forward only the error's msg to the caller's listener.
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.loadError(nativeAdError.msg);
            }
            @Override
            public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.loadError(nativeAdError.msg);
            }
        }
        );

        nativeAd.loadAd();
    }

    /**
     * Marks the instance busy for 5000 ms, then builds a NativeAd against mActivity with this
     * class as listener. The result arrives in onAdSuccess or onAdFailed.
     */
    private void loadAd() {
        timeOut = false;
        nativeTimeOutHandler.sendEmptyMessageDelayed(1, 5000);
        mNativeAd = new NativeAd(mActivity, adId, this);
        mNativeAd.loadAd();
    }

    @Override
    public void onAdSuccess(List nativeAdList) {
        if (nativeAdList != null && nativeAdList.size() > 0) {
            mINativeAdData = (INativeAdData) nativeAdList.get(0);
            if (oppoNativeAdListener != null)
                oppoNativeAdListener.loadSuccess("load success");
            showOppoAd();
        }
    }

    /**
     * Renders into caller-supplied parents: banner for type 3, ad_chaping for types 6, 7 and 8. A
     * null banner gets a new FrameLayout added to the activity content on every call. Null or
     * invalid data returns silently, and creative types other than 3, 6, 7 and 8 draw nothing.
     */
    void showOppoAd(INativeAdData nativeAdData, ViewGroup banner, ViewGroup ad_chaping,Activity activity) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        if (nativeAdData == null || !nativeAdData.isAdValid()) {
            return;
        }
        Log.e("ryw:", "" + nativeAdData.getCreativeType());
        switch (nativeAdData.getCreativeType()) {
            case 3:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON");
                // tempView is replaced here, so a view the no-argument path added earlier can no
                // longer be reached through it.
                tempView = layoutInflater.inflate(R.layout.activity_native_text_icon_512_512, ad_chaping, false);
                // -1 keeps the close button size from the layout. Any other value sets its width
                // and height in pixels.
                if (bannerCloseSize != -1) {
                    ImageView close_iv = tempView.findViewById(R.id.close_iv);
                    ViewGroup.LayoutParams layoutParams = close_iv.getLayoutParams();
                    layoutParams.width = bannerCloseSize;
                    layoutParams.height = bannerCloseSize;
                    close_iv.setLayoutParams(layoutParams);
                }
                // This holder is not stored, so it is not reused and each call with a null banner
                // adds another one.
                if (banner == null) {
                    FrameLayout.LayoutParams params_banner = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    FrameLayout bannerRoot = new FrameLayout(activity);
                    bannerRoot.bringToFront();
                    activity.addContentView(bannerRoot, params_banner);
                    if (nativeBannerPos == 0) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerRoot.getLayoutParams();
                        layoutParams.topMargin = 0;
                        layoutParams.gravity = Gravity.TOP|Gravity.CENTER;
                        bannerRoot.setLayoutParams(layoutParams);
                    } else {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerRoot.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
                        bannerRoot.setLayoutParams(layoutParams);
                    }
                    banner = bannerRoot;
                }
                // The parent is emptied first so only this ad shows in it.
                banner.removeAllViews();
                banner.addView(tempView);
                //展示广告
                showDefaultNative(activity, nativeAdData,banner);
                break;
            case 6:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON_640X320");
                if (isNewStyle) {
                    tempView = layoutInflater.inflate(R.layout.activity_native_text_img_640_320_newstyle, ad_chaping, false);
                    // Types 6, 7 and 8 add straight to ad_chaping, which must be non-null for
                    // them.
                    ad_chaping.addView(tempView);
                } else {
                    tempView = layoutInflater.inflate(R.layout.activity_native_text_img_640_320, ad_chaping, false);
                    ad_chaping.addView(tempView);
                }
                //展示广告
                show640x320Native(activity,nativeAdData,ad_chaping);
                break;
            case 8:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON_GROUP_320X210");
                tempView = layoutInflater.inflate(R.layout.activity_native_group_text_img_320_210, ad_chaping, false);
                ad_chaping.addView(tempView);
                showGroup320x210Native(activity, nativeAdData, ad_chaping);
                break;
            case 7:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON_320X210");
                tempView = layoutInflater.inflate(R.layout.activity_native_text_img_320_210, ad_chaping, false);
                ad_chaping.addView(tempView);
                //展示广告
                show320x210Native(activity, nativeAdData, ad_chaping);
                break;
        }
    }




    /**
     * Main native render after loadAd. It uses the same creative type switch as the four-argument
     * version, but with fixed parents: type 3 goes into the shared holder and types 6, 7 and 8
     * into rootLayout. It also applies bannerWidthScale and interCloseSize.
     */
    void showOppoAd() {
        if (mINativeAdData == null || !mINativeAdData.isAdValid()) {
            return;
        }
        Log.e("ryw:", "" + mINativeAdData.getCreativeType());
        switch (mINativeAdData.getCreativeType()) {
            case 3:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON");
                tempView = layoutInflater.inflate(R.layout.activity_native_text_icon_512_512, rootLayout, false);
                // Width scaling runs only in portrait. In landscape the layout's own width for
                // banner_root is kept.
                if (!isLandscape) {
                    RelativeLayout nativeBannerRoot = tempView.findViewById(R.id.banner_root);
                    if (nativeBannerRoot != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeBannerRoot.getLayoutParams();
                        // A scale of 1 means full width. Any other value takes screen pixels times
                        // the scale as the width in pixels. For example, 1080 px times 0.8 gives 864.
                        if (bannerWidthScale == 1) {
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            Log.e("OppoAdUtil", "设置全屏宽banner");
                        } else {
                            DisplayMetrics dm = new DisplayMetrics();
                            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                            int screenWidth = dm.widthPixels;
                            int screenHeight = dm.heightPixels;
                            Log.i("OppoAdUtil", "widthPixels = " + screenWidth + ",heightPixels = " + screenHeight);
                            layoutParams.width = (int) (screenWidth * bannerWidthScale);
                            Log.e("OppoAdUtil", "设置指定宽banner");
                        }
                        nativeBannerRoot.setLayoutParams(layoutParams);
                    }
                }
                // bannerCloseSize comes from setCloseSize, and -1 keeps the layout's size. The
                // value is applied to the close icon's LayoutParams, which are in pixels.
                if (bannerCloseSize != -1) {
                    ImageView close_iv = tempView.findViewById(R.id.close_iv);
                    ViewGroup.LayoutParams layoutParams = close_iv.getLayoutParams();
                    layoutParams.width = bannerCloseSize;
                    layoutParams.height = bannerCloseSize;
                    close_iv.setLayoutParams(layoutParams);
                }
                // The holder is shared with showBanner. When it already exists, its gravity from
                // that first creation wins over nativeBannerPos.
                if (view_root_banner == null) {
                    FrameLayout.LayoutParams params_banner = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    view_root_banner = new FrameLayout(mActivity);
                    view_root_banner.bringToFront();
                    mActivity.addContentView(view_root_banner, params_banner);
                    if (nativeBannerPos == 0) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                        layoutParams.topMargin = 0;
                        layoutParams.gravity = Gravity.TOP|Gravity.CENTER;
                        view_root_banner.setLayoutParams(layoutParams);
                    } else {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
                        view_root_banner.setLayoutParams(layoutParams);
                    }
                }
                // Emptying the holder also removes a platform banner shown by showBanner, so the
                // two never sit there together.
                view_root_banner.removeAllViews();
                view_root_banner.addView(tempView);
                //展示广告
                showDefaultNative(mActivity, mINativeAdData,view_root_banner);
                break;
            case 6:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON_640X320");

                if (isNewStyle) {
                    tempView = layoutInflater.inflate(R.layout.activity_native_text_img_640_320_newstyle, rootLayout, false);
                    rootLayout.addView(tempView);
                } else {
                    tempView = layoutInflater.inflate(R.layout.activity_native_text_img_640_320, rootLayout, false);
                    rootLayout.addView(tempView);
                }
                // The 640x320 layout names its close button close_iv_640, unlike the other
                // layouts.
                if (interCloseSize != -1) {
                    ImageView close_iv = tempView.findViewById(R.id.close_iv_640);
                    ViewGroup.LayoutParams layoutParams = close_iv.getLayoutParams();
                    layoutParams.width = interCloseSize;
                    layoutParams.height = interCloseSize;
                    close_iv.setLayoutParams(layoutParams);
                }
                //展示广告
                show640x320Native(mActivity,mINativeAdData,rootLayout);
                break;
            case 8:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON_GROUP_320X210");
                tempView = layoutInflater.inflate(R.layout.activity_native_group_text_img_320_210, rootLayout, false);
                rootLayout.addView(tempView);
                showGroup320x210Native(mActivity, mINativeAdData, rootLayout);
                break;
            case 7:
                Log.e("ryw", "INativeAdData.CREATIVE_TYPE_TEXT_ICON_320X210----");
                tempView = layoutInflater.inflate(R.layout.activity_native_text_img_320_210, rootLayout, false);
                rootLayout.addView(tempView);
                //展示广告
                if (interCloseSize != -1) {
                    ImageView close_iv = tempView.findViewById(R.id.close_iv);
                    ViewGroup.LayoutParams layoutParams = close_iv.getLayoutParams();
                    layoutParams.width = interCloseSize;
                    layoutParams.height = interCloseSize;
                    close_iv.setLayoutParams(layoutParams);
                }
                show320x210Native(mActivity, mINativeAdData, rootLayout);
                break;
        }
    }


    /**
     * Binds the three-image group layout. The image views are bound only when there are exactly
     * three image files, so any other count leaves them unset. Each clickable element passes the
     * click to the SDK, removes tempView from the given root, then notifies both listeners.
     */
    private void showGroup320x210Native(Activity activity, final INativeAdData iNativeAdData, final ViewGroup rootLayout) {
        mAQuery = new AQuery(activity);
        if (iNativeAdData.getImgFiles() != null){
            if (iNativeAdData.getImgFiles().size() == 3) {
                INativeAdFile file = (INativeAdFile) iNativeAdData.getImgFiles().get(0);
                mAQuery.id(R.id.img_1_iv).image(file.getUrl(), false, true).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The SDK gets the click with the view still attached, before it is
                        // removed from the root.
                        iNativeAdData.onAdClick(v);
                        if (tempView != null) {
                            rootLayout.removeView(tempView);
                        }
                        if (mOppoAdClickListener != null)
                            mOppoAdClickListener.clicked();
                        if (oppoNativeAdListener != null)
                            oppoNativeAdListener.onClick();
                    }
                });
                INativeAdFile file2 = (INativeAdFile) iNativeAdData.getImgFiles().get(1);
                mAQuery.id(R.id.img_2_iv).image(file2.getUrl(), false, true).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iNativeAdData.onAdClick(v);
                        if (tempView != null) {
                            rootLayout.removeView(tempView);
                        }
                        if (mOppoAdClickListener != null)
                            mOppoAdClickListener.clicked();
                        if (oppoNativeAdListener != null)
                            oppoNativeAdListener.onClick();
                    }
                });
                INativeAdFile file3 = (INativeAdFile) iNativeAdData.getImgFiles().get(2);
                mAQuery.id(R.id.img_3_iv).image(file3.getUrl(), false, true).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iNativeAdData.onAdClick(v);
                        if (tempView != null) {
                            rootLayout.removeView(tempView);
                        }
                        if (mOppoAdClickListener != null)
                            mOppoAdClickListener.clicked();
                        if (oppoNativeAdListener != null)
                            oppoNativeAdListener.onClick();
                    }
                });
            }
        }
        //加载图标
        if (iNativeAdData.getLogoFile() != null){
            mAQuery.id(R.id.logo_iv).image(iNativeAdData.getLogoFile().getUrl(),false,true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }
        // Missing title or description text becomes an empty string rather than null.
        mAQuery.id(R.id.title_tv).text(iNativeAdData.getTitle() != null ? iNativeAdData.getTitle() : "");
        mAQuery.id(R.id.desc_tv).text(iNativeAdData.getDesc() != null ? iNativeAdData.getDesc() : "");
        // Close goes through onCloseClick, which works on the rootLayout field, not the parameter
        // of this method.
        mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCloseClick();
                    }
                });
            }
        });
        mAQuery.id(R.id.click_bn).text(iNativeAdData.getClickBnText() != null ? iNativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iNativeAdData.onAdClick(v);
                if (tempView != null) {
                    rootLayout.removeView(tempView);
                }
                if (mOppoAdClickListener != null)
                    mOppoAdClickListener.clicked();
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.onClick();
            }
        });

        // The impression view is looked up across the whole activity, so the first
        // native_ad_container in the view tree is used.
        iNativeAdData.onAdShow(activity.findViewById(R.id.native_ad_container));
    }

    /**
     * App-wide click listener. Banner, interstitial, native and video clicks all report here, in
     * addition to their own listeners.
     */
    public void setClickedListener(OppoAdClickListener clickedListener) {
        this.mOppoAdClickListener = clickedListener;
    }


    /**
     * Notifies the native listener, then hides tempView, removes it from the activity content
     * view, sets it to null and redraws. tempView must be set when this runs.
     */
    private void onCloseClick() {
        if (oppoNativeAdListener != null)
            oppoNativeAdListener.onClose();
        // For type 3, tempView sits in the banner holder, so removeView on rootLayout leaves it
        // attached and GONE is what hides it.
        tempView.setVisibility(View.GONE);
        rootLayout.removeView(tempView);
        tempView = null;
        rootLayout.invalidate();
    }

    /**
     * Binds the single-image 320x210 layout using the first image file and the logo. Its clicks
     * follow the same order as the group binder: SDK click, detach, then listeners.
     */
    private void show320x210Native(Activity activity, final INativeAdData iNativeAdData, final ViewGroup rootLayout) {
        // Forces visibility, because a previously shown tempView may have been set to GONE.
        tempView.setVisibility(View.VISIBLE);
        mAQuery = new AQuery(activity);
        if (iNativeAdData.getImgFiles() != null && iNativeAdData.getImgFiles().size() > 0) {
            INativeAdFile file = (INativeAdFile) iNativeAdData.getImgFiles().get(0);
            mAQuery.id(R.id.img_iv).image(file.getUrl(), false, true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }
        if (iNativeAdData.getLogoFile() != null){
            mAQuery.id(R.id.logo_iv).image(iNativeAdData.getLogoFile().getUrl(),false,true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }
        mAQuery.id(R.id.title_tv).text(iNativeAdData.getTitle() != null ? iNativeAdData.getTitle() : "");
        mAQuery.id(R.id.desc_tv).text(iNativeAdData.getDesc() != null ? iNativeAdData.getDesc() : "");
        mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCloseClick();
                    }
                });
            }
        });
        mAQuery.id(R.id.click_bn).text(iNativeAdData.getClickBnText() != null ? iNativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iNativeAdData.onAdClick(v);
                if (tempView != null) {
                    rootLayout.removeView(tempView);
                }
                if (mOppoAdClickListener != null)
                    mOppoAdClickListener.clicked();
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.onClick();
            }
        });
        iNativeAdData.onAdShow(activity.findViewById(R.id.native_ad_container));
    }
    /**
     * Close button sizes in pixels, set through setCloseSize. -1 keeps the layout's size and also
     * leaves the extra whole-container click handlers off.
     */
    private int interCloseSize = -1;
    private int bannerCloseSize = -1 ;
    /**
     * Binds the 640x320 layout. The title, description and close views are found with
     * activity.findViewById, so the first matching id in the activity tree is used.
     */
    private void show640x320Native(final Activity activity, final INativeAdData iNativeAdData,
                                   final ViewGroup rootLayout) {
        tempView.setVisibility(View.VISIBLE);
        AQuery aQuery = new AQuery(activity);

        if (iNativeAdData.getImgFiles() != null && iNativeAdData.getImgFiles().size() > 0) {
            INativeAdFile file = (INativeAdFile) iNativeAdData.getImgFiles().get(0);
            aQuery.id(R.id.img_iv).image(file.getUrl(), false, true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }
        if (iNativeAdData.getLogoFile() != null){
            aQuery.id(R.id.logo_iv).image(iNativeAdData.getLogoFile().getUrl(),false,true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }
        ((TextView) activity.findViewById(R.id.title_tv)).setText(iNativeAdData.getTitle() != null ? iNativeAdData.getTitle() : "");
        ((TextView) activity.findViewById(R.id.desc_tv)).setText(iNativeAdData.getDesc() != null ? iNativeAdData.getDesc() : "");
        aQuery.id(R.id.click_bn).text(iNativeAdData.getClickBnText() != null ? iNativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iNativeAdData.onAdClick(v);
                if (tempView != null) {
                    rootLayout.removeView(tempView);
                }
                if (mOppoAdClickListener != null)
                    mOppoAdClickListener.clicked();
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.onClick();
            }
        });
        // The listener goes on close_iv_640 directly, not through AQuery, and closing posts
        // onCloseClick to the UI thread.
        activity.findViewById(R.id.close_iv_640).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ryw", "close  ad22");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCloseClick();
                    }
                });

            }
        });
        // With a custom close size, the whole container also counts as an ad click, on top of the
        // image, logo and button handlers.
        if (interCloseSize != -1) {
            activity.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("ryw", "click  ad22ddd");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iNativeAdData.onAdClick(v);
                            if (tempView != null) {
                                rootLayout.removeView(tempView);
                            }
                            if (mOppoAdClickListener != null)
                                mOppoAdClickListener.clicked();
                            if (oppoNativeAdListener != null)
                                oppoNativeAdListener.onClick();
                        }
                    });
                }
            });
        }
        // Reports the impression to the SDK only after every handler is attached.
        iNativeAdData.onAdShow(activity.findViewById(R.id.native_ad_container));
    }
    /**
     * Binds the icon layout used for creative type 3, with the first icon file, the logo, title,
     * description and button.
     */
    private void showDefaultNative(final Activity activity, final INativeAdData iNativeAdData, final ViewGroup rootLayout) {
        activity.findViewById(R.id.native_ad_container).getLayoutParams();
        mAQuery = new AQuery(activity);
        Log.e("ryw", "::" + iNativeAdData.getClickBnText());
        // Only the first icon is used. A null or empty icon list leaves icon_iv without an image
        // or a click handler.
        if (iNativeAdData.getIconFiles() != null && iNativeAdData.getIconFiles().size() > 0) {
            INativeAdFile file = (INativeAdFile) iNativeAdData.getIconFiles().get(0);
            mAQuery.id(R.id.icon_iv).image(file.getUrl(), false, true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }
        if (iNativeAdData.getLogoFile() != null){
            mAQuery.id(R.id.logo_iv).image(iNativeAdData.getLogoFile().getUrl(), false, true).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iNativeAdData.onAdClick(v);
                    if (tempView != null) {
                        rootLayout.removeView(tempView);
                    }
                    if (mOppoAdClickListener != null)
                        mOppoAdClickListener.clicked();
                    if (oppoNativeAdListener != null)
                        oppoNativeAdListener.onClick();
                }
            });
        }

        mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCloseClick();
                    }
                });

            }
        });
        mAQuery.id(R.id.title_tv).text(iNativeAdData.getTitle() != null ? iNativeAdData.getTitle() : "");
        mAQuery.id(R.id.desc_tv).text(iNativeAdData.getDesc() != null ? iNativeAdData.getDesc() : "");
        mAQuery.id(R.id.click_bn).text(iNativeAdData.getClickBnText() != null ? iNativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iNativeAdData.onAdClick(v);
                if (tempView != null) {
                    rootLayout.removeView(tempView);
                }
                if (mOppoAdClickListener != null)
                    mOppoAdClickListener.clicked();
                if (oppoNativeAdListener != null)
                    oppoNativeAdListener.onClick();
            }
        });
        // With a custom banner close size, a tap anywhere on banner_root is sent to the SDK as an
        // ad click.
        if (bannerCloseSize != -1) {
            mAQuery.id(R.id.banner_root).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iNativeAdData.onAdClick(v);
                            if (tempView != null) {
                                rootLayout.removeView(tempView);
                            }
                            if (mOppoAdClickListener != null)
                                mOppoAdClickListener.clicked();
                            if (oppoNativeAdListener != null)
                                oppoNativeAdListener.onClick();
                        }
                    });
                }
            });
        }

        // Impression is reported last, against the container found in the activity.
        iNativeAdData.onAdShow(activity.findViewById(R.id.native_ad_container));
    }
    /**
     * Load failure of the NativeAd built in loadAd. timeOut stays false until the 5000 ms timer
     * fires.
     */
    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        if (oppoNativeAdListener != null)
            oppoNativeAdListener.loadError("load failed ,error code:" + nativeAdError.toString());
        logMsg("加载原生广告失败,错误码：" + nativeAdError.toString());
    }

    /**
     * All log lines from this class share one tag at error level.
     */
    private void logMsg(String msg) {
        Log.e("oppoAdutil", msg);
    }

    /**
     * SDK error reported with ad data. The caller sees the same loadError text as for a load
     * failure.
     */
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        if (oppoNativeAdListener != null)
            oppoNativeAdListener.loadError("load failed ,error code:" + nativeAdError.toString());
        logMsg("调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
    }








    /**
     * Each call builds a new RewardVideoAd, replacing the field, and loads it with a fetch timeout
     * of 3000. A successful load shows it at once if it is ready. onReward, onFailed and onCancel
     * report to videoListener.
     */
    public void showVideoAd(Activity activity, final String videoPosId, final VideoListener videoListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mRewardVideoAd = new RewardVideoAd(activity, videoPosId, new IRewardVideoAdListener() {
                    @Override
                    public void onLandingPageOpen() {

                    }

                    @Override
                    public void onLandingPageClose() {

                    }

                    @Override
                    public void onAdSuccess() {
                        // A load that succeeds but is not ready is reported as a failure instead
                        // of being shown.
                        if (mRewardVideoAd.isReady()) {
                            mRewardVideoAd.showAd();
                        } else {
                            if (videoListener != null)
                                videoListener.onFailed("onAdSuccess: isNot Ready");
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (videoListener != null)
                            videoListener.onFailed(s);
                        logMsg("banner,错误码：" + s);
                    }

                    @Override
                    public void onAdFailed(int statusCode, String s) {
                        if (videoListener != null)
                            videoListener.onFailed(s);
                        logMsg("banner,错误码：" + s + "::::code" + statusCode);
                    }

                    @Override
                    public void onAdClick(long statusCode) {
                        // Video clicks reach only the app-wide click listener, not videoListener.
                        if (mOppoAdClickListener != null)
                            mOppoAdClickListener.clicked();
                    }

                    @Override
                    public void onReward(Object... objects) {
                        if (videoListener != null)
                            videoListener.onReward(objects);
                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onVideoPlayError(String s) {
                        if (videoListener != null)
                            videoListener.onFailed(s);
                    }

                    // onCancel is sent on every close, including after onReward has fired, so
                    // callers decide on the reward from onReward alone.
                    @Override
                    public void onVideoPlayClose(long l) {
                        if (videoListener != null)
                            videoListener.onCancel("用户关闭");
                    }

                    @Override
                    public void onVideoPlayComplete() {
                    }
                });
                // Load parameters are built fresh for each request, with only the fetch timeout
                // set.
                RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                        .setFetchTimeout(3000)
                        .build();
                mRewardVideoAd.loadAd(params);
            }
        });
    }
    private void panDuan() {
    }


    /**
     * Both sizes are in pixels, and -1 keeps the layout's default. They are read at render time,
     * so call this before showing the ad it should affect.
     */
    public void setCloseSize( int interCloseSize, int bannerCloseSize) {
        this.interCloseSize = interCloseSize ;
        this.bannerCloseSize = bannerCloseSize ;
    }
}
