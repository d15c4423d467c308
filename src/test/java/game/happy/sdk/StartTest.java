/*
 * Tests the app's start: the Application class, the label switches, and FirstActivity. It covers
 * the health notice and the route on to the privacy screen, the splash or the game. It also covers
 * the permission rationale and the app-key check along the way. consent() and grant() prepare the
 * stored consent and permissions. Each test then reads the activity that the start asked for.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.heytap.msp.mobad.api.MobAdManager;

import game.happy.opposdkhelper.R;
import game.happy.sdk.oppoad.AdSplashActivity;

import org.cocos2d.HuanZhuangGame.GameActivity;
import org.cocos2d.HuanZhuangGame.GameApplication;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * App start, the first screen and its permissions.
 */
public class StartTest extends AppTest {
    private void grant() {
        // These are the two permissions the start checks; with both granted, FirstActivity carries
        // on without a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void appStartsLoadsLabelsAndFirstScreenAsksForConsent() {
        assertTrue(app instanceof GameApplication);
        // The running Application is the same object that MainApplication holds statically.
        assertSame(app, MainApplication.application);
        // The label data read at start turns the banner switch on.
        waitForSwitch("banner", true);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The health notice is the first child of the content view, and its image must come from
        // helper_jk.
        ImageView notice = (ImageView) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.mipmap.helper_jk, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // Without consent the next screen is the privacy policy.
        assertEquals(PrivacyPolicyActivity.class.getName(), started(waitForStart()));
        assertTrue(first.isFinishing());
    }

    @Test
    public void withConsentAndPermissionsSdksStartThenSplash() {
        consent(app);
        grant();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(AdSplashActivity.class.getName(), started(waitForStart()));
        assertTrue(first.isFinishing());
        // The first log line under that tag is the analytics init with the app's id and channel.
        assertEquals("init appId=TD-HUANZHUANG channel=oppo", ShadowLog.getLogsForTag("TCAgent").get(0).msg);
        // A load error of 0 shows that the ad SDK was initialised during the start.
        assertEquals(0, MobAdManager.getInstance().loadError("300002"));
    }

    /**
     * Supplies a white notice drawable, which makes FirstActivity hold on the health notice before
     * moving on.
     */
    public static class HealthNoticeApp extends GameApplication {
        @Override
        public Drawable getJianKangZhongGao() {
            return new ColorDrawable(Color.WHITE);
        }
    }

    @Test
    @Config(application = HealthNoticeApp.class)
    public void healthNoticeShowsThreeSecondsAndBackCancelsTheStart() throws Exception {
        consent(app);
        grant();
        Robolectric.buildActivity(FirstActivity.class).setup();
        // A second FirstActivity backs out and is destroyed. Only its own pending start may be
        // dropped; the first one still opens the splash after three steps.
        ActivityController<FirstActivity> left = Robolectric.buildActivity(FirstActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle(2);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1);
        assertEquals(AdSplashActivity.class.getName(), started(waitForStart()));
        // Real time passes so that a start still queued by the destroyed activity would show up;
        // none may.
        Thread.sleep(300);
        idle(0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rationaleCancelledStillStartsTheGame() {
        consent(app);
        // With a rationale wanted, FirstActivity shows its explanation dialog before asking.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        Robolectric.buildActivity(FirstActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("为保证游戏正常运行请授权", shadowOf(dialog).getMessage().toString());
        // Cancelling the explanation still continues to the splash.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AdSplashActivity.class.getName(), started(waitForStart()));
    }

    @Test
    public void withoutSplashIdTheGameScreenOpens() {
        // An empty splash id skips the splash and goes straight to the game screen.
        MainApplication.application.params.setOppoAdSplashId("");
        consent(app);
        grant();
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(GameActivity.class.getName(), started(waitForStart()));
    }

    @Test
    public void appKeyUnlikeTheManifestStopsStartUp() {
        // A key unlike the manifest's makes initSDK toast and then throw ArithmeticException,
        // which stops the start.
        MainApplication.application.params.setOppoAppKey("other-key");
        try {
            MainApplication.application.initSDK();
            // Reached only if initSDK returned normally, which fails the test.
            throw new AssertionError("started");
        } catch (ArithmeticException expected) {
            assertEquals("初始化用的appKey和build.gradle配置的appKey不一样", ShadowToast.getTextOfLatestToast());
        }
        // The throw leaves the ad SDK without init, so a load at that position would fail.
        assertFalse(MobAdManager.getInstance().loadError("300002") == 0);
    }
}
