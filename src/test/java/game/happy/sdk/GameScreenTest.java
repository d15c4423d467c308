package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdData;

import game.qyg.sdk.oppoad.R;

import org.cocos2d.HuanZhuangGame.GameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The game screen through SDKHelper: float button, banner, interstitials, login and buttons.
 */
public class GameScreenTest extends AppTest {
    private static final String BANNER = "广告 300002";
    private static final String INTER = "广告 300003";

    private boolean gameCenterStarted() {
        return ShadowLog.getLogsForTag("GameCenterSDK").toString().contains("init");
    }

    @Test
    public void floatMenuReachesTheButtons() {
        GameActivity game = game();
        View button = find(game, "菜单");
        button.performClick();
        ViewGroup menu = (ViewGroup) find(game, "更多游戏").getParent();
        assertEquals("隐私政策", ((TextView) menu.getChildAt(1)).getText().toString());
        assertEquals("联系客服", ((TextView) menu.getChildAt(2)).getText().toString());
        menu.getChildAt(2).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("kefu@example.com"));
        button.performClick();
        menu.getChildAt(1).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
        button.performClick();
        menu.getChildAt(0).performClick();
        assertTrue(ShadowLog.getLogsForTag("GameCenterSDK").toString().contains("jumpLeisureSubject"));
        assertTrue(SDKHelper.getInstance().canShowBtn(0) && SDKHelper.getInstance().canShowBtn(2));

        SDKHelper.getInstance().setFloatViewPosition(0.5f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) button.getParent()).getLayoutParams();
        assertEquals(game.getResources().getDisplayMetrics().heightPixels / 2, params.topMargin);
    }

    @Test
    public void bannerFollowsItsLabel() throws Exception {
        MainApplication.application.initSDK();
        assertNotNull(find(game(), BANNER));
        editLabel("{\"switchname\": \"banner\", \"switchvalue\": 1}", "{\"switchname\": \"banner\", \"switchvalue\": 0}");
        waitForSwitch("banner", false);
        assertNull(find(Robolectric.buildActivity(GameActivity.class).setup().get(), BANNER));
    }

    @Test
    public void interstitialComesAfterCptlsjThenCpsjAfterEachClose() throws Exception {
        editLabel("\"cptlsj\", \"switchvalue\": \"30\"", "\"cptlsj\", \"switchvalue\": \"5\"");
        editLabel("\"cpsj\", \"switchvalue\": \"30\"", "\"cpsj\", \"switchvalue\": \"8\"");
        waitUntil(() -> LabelUtil.getInstance().labelValue(app, "cpsj", 0) == 8);
        NativeAd.CREATIVE_TYPES.put("300003", 7);
        MainApplication.application.initSDK();
        GameActivity game = game();
        idle(4);
        assertNull(find(game, INTER));
        idle(1);
        assertNotNull(find(game, INTER));
        game.findViewById(R.id.close_iv).performClick();
        idle(0);
        assertNull(find(game, INTER));
        assertNotNull(find(game, BANNER));
        idle(7);
        assertNull(find(game, INTER));
        idle(1);
        assertNotNull(find(game, INTER));
    }

    @Test
    public void interstitialLoopStopsWhenCpIsOff() throws Exception {
        editLabel("{\"switchname\": \"cp\", \"switchvalue\": 1}", "{\"switchname\": \"cp\", \"switchvalue\": 0}");
        waitForSwitch("cp", false);
        NativeAd.CREATIVE_TYPES.put("300003", 7);
        MainApplication.application.initSDK();
        GameActivity game = game();
        idle(31);
        assertNull(find(game, INTER));
    }

    @Test
    public void gameAdsTakeThePlaceOfBannerAndInterstitial() {
        MainApplication.application.initSDK();
        List<InterCallback> inters = new ArrayList<>();
        int[] banners = new int[1];
        waitForSwitch("banner", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKHelper.getInstance().initSDKHelper(activity, new AdAdapter() {
            @Override
            public boolean showBannerAd() {
                banners[0]++;
                return true;
            }

            @Override
            public boolean showInterAd(InterCallback callback) {
                inters.add(callback);
                return true;
            }
        });
        idle(30);
        assertEquals(1, banners[0]);
        assertEquals(1, inters.size());
        inters.get(0).showNextInter();
        assertEquals(2, banners[0]);
        idle(30);
        assertEquals(2, inters.size());
    }

    @Test
    public void closeSizesMakeTheWholeAdClickable() throws Exception {
        editLabel("{\"switchname\": \"bannerqy\", \"switchvalue\": 0}", "{\"switchname\": \"bannerqy\", \"switchvalue\": 1}");
        editLabel("{\"switchname\": \"cpqy\", \"switchvalue\": 0}", "{\"switchname\": \"cpqy\", \"switchvalue\": 1}");
        waitForSwitch("bannerqy", true);
        waitForSwitch("cpqy", true);
        NativeAd.CREATIVE_TYPES.put("300003", 6);
        MainApplication.application.initSDK();
        GameActivity game = game();
        assertEquals(30, game.findViewById(R.id.close_iv).getLayoutParams().width);
        game.findViewById(R.id.banner_root).performClick();
        assertNotNull(NativeAd.lastAd.clickedView);
        assertNull(find(game, BANNER));
        idle(30);
        assertEquals(30, game.findViewById(R.id.close_iv_640).getLayoutParams().width);
        NativeAdData inter = NativeAd.lastAd;
        game.findViewById(R.id.native_ad_container).performClick();
        idle(0);
        assertNotNull(inter.clickedView);
        assertNull(find(game, INTER));
    }

    @Test
    public void gameCenterStartsAtOnce() {
        game();
        assertTrue(gameCenterStarted());
    }

    @Test
    public void gameCenterStartsAfterCshSeconds() throws Exception {
        editLabel("{\"switchname\": \"csh\", \"switchvalue\": 0}", "{\"switchname\": \"csh\", \"switchvalue\": 1}");
        editLabel("\"csh\", \"switchvalue\": \"null\"", "\"csh\", \"switchvalue\": \"5\"");
        waitUntil(() -> LabelUtil.getInstance().labelValue(app, "csh", 0) == 5);
        waitForSwitch("csh", true);
        game();
        idle(4);
        assertFalse(gameCenterStarted());
        idle(1);
        assertTrue(gameCenterStarted());
    }
}
