/*
 * Tests template banners and interstitials through OppoAdUtil on a plain Activity. The inner
 * Listener records each ad callback in order, and the clicked listener from setUp adds "clicked".
 * Banners are found by their text in the view tree. idle(0) lets the posted load answers run.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import game.happy.sdk.oppoad.OppoAdUtil;
import game.happy.sdk.oppoad.listener.OppoBannerAdListener;
import game.happy.sdk.oppoad.listener.OppoChaPingAdListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Template banner and interstitial, and the ad SDK's lifecycle.
 */
public class TemplateAdTest extends AppTest {
    /**
     * One list is shared by Listener and the clicked listener, so their relative order is checked
     * too.
     */
    private final List<String> calls = new ArrayList<>();
    private final OppoAdUtil ads = OppoAdUtil.getInstance();
    private Activity activity;

    private class Listener implements OppoBannerAdListener, OppoChaPingAdListener {
        public void onAdReady() {
            calls.add("ready");
        }

        public void onAdFailed(String msg) {
            calls.add("failed");
        }

        public void onAdShow() {
            calls.add("show");
        }

        public void onAdClick() {
            calls.add("click");
        }

        public void onAdClose() {
            calls.add("close");
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the ad SDK before each test; sdkStartsAgainWithTtAndEndsWithExit begins by
        // exiting it.
        ads.onApplication(app, "30500001", false);
        ads.setClickedListener(() -> calls.add("clicked"));
    }

    private int bannerGravity() {
        View banner = find(activity, "广告 t1");
        // The gravity sits on the layout params of the banner text's grandparent: the text's row,
        // then the view that OppoAdUtil places in the frame.
        return ((FrameLayout.LayoutParams) ((View) banner.getParent().getParent()).getLayoutParams()).gravity;
    }

    @Test
    public void bannerShowsHidesAndLoadsAnewAfterClose() {
        ads.showBanner(activity, 0, "t1", new Listener());
        idle(0);
        assertEquals(List.of("ready", "show"), calls);
        // Position 0 places the banner at the top centre.
        assertEquals(Gravity.TOP | Gravity.CENTER, bannerGravity());
        ads.hideBanner(activity);
        // After hideBanner the banner text can no longer be found.
        assertNull(find(activity, "广告 t1"));
        ads.showBanner(activity, 0, "t1", new Listener());
        assertNotNull(find(activity, "广告 t1"));
        // Tapping the close mark reports close, and the banner can no longer be found.
        find(activity, "×").performClick();
        assertNull(find(activity, "广告 t1"));
        ads.showBanner(activity, 0, "t1", new Listener());
        idle(0);
        // The list holds one ready and show after the close, although showBanner was called twice
        // since the previous idle.
        assertEquals(List.of("ready", "show", "close", "ready", "show"), calls);
    }

    @Test
    public void bannerAtTheBottom() {
        // A null listener must be accepted; position 1 places the banner at the bottom centre.
        ads.showBanner(activity, 1, "t1", null);
        idle(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, bannerGravity());
    }

    @Test
    public void interstitialShowsWhenReadyAndReportsClickAndClose() {
        ads.showChaping(activity, "c1", new Listener());
        idle(0);
        // The positive button is the ad's click. The dialog is then dismissed, which reports
        // close.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The util's clicked listener runs right after the ad's own click callback.
        assertEquals(List.of("ready", "show", "click", "clicked", "close"), calls);
        ads.showChaping(activity, " ", new Listener());
        idle(0);
        // A blank position id makes the load fail, giving the sixth entry.
        assertEquals("failed", calls.get(5));
    }

    @Test
    public void sdkStartsAgainWithTtAndEndsWithExit() {
        // Once the ad SDK is exited, the interstitial load fails.
        ads.exit(app);
        ads.showChaping(activity, "c1", new Listener());
        idle(0);
        // Only failed is recorded: the failed load produces no ready or show.
        assertEquals(List.of("failed"), calls);
        ads.tt();
        ads.showChaping(activity, "c1", new Listener());
        idle(0);
        assertEquals(List.of("failed", "ready", "show"), calls);
    }
}
