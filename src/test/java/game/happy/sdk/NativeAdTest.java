package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.NativeAd;

import game.happy.sdk.oppoad.OppoAdUtil;
import game.happy.sdk.oppoad.listener.OppoNativeAdListener;
import game.qyg.sdk.oppoad.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads.
 */
public class NativeAdTest extends AppTest {
    private final List<String> calls = new ArrayList<>();
    private final OppoNativeAdListener listener = new OppoNativeAdListener() {
        @Override
        public void loadSuccess(String source) {
            calls.add("success");
        }

        @Override
        public void loadError(String error) {
            calls.add("error:" + error);
        }

        @Override
        public void onClick() {
            calls.add("click");
        }

        @Override
        public void onClose() {
            calls.add("close");
        }
    };
    private Activity activity;
    private OppoAdUtil ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = OppoAdUtil.getInstance();
        ads.onApplication(app, "30500001", false);
        ads.initOnActivity(activity);
        ads.setClickedListener(() -> calls.add("clicked"));
        NativeAd.CREATIVE_TYPES.put("i6", 6);
        NativeAd.CREATIVE_TYPES.put("i7", 7);
        NativeAd.CREATIVE_TYPES.put("i8", 8);
    }

    private View show(String adId, int pos) {
        ads.showNativeAd(adId, pos, listener);
        idle(0);
        return activity.findViewById(R.id.native_ad_container);
    }

    private int gravity(View ad) {
        return ((FrameLayout.LayoutParams) ((View) ad.getParent()).getLayoutParams()).gravity;
    }

    @Test
    public void bannerAtTheTopFullWidthReportsClicks() {
        View ad = show("b1", 0);
        assertEquals(Gravity.TOP | Gravity.CENTER, gravity(ad));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.banner_root).getLayoutParams().width);
        assertSame(ad, NativeAd.lastAd.shownView);
        activity.findViewById(R.id.click_bn).performClick();
        assertEquals(List.of("success", "clicked", "click"), calls);
        assertNotNull(NativeAd.lastAd.clickedView);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void bannerAtTheBottomTakesItsWidthScale() {
        ads.setBannerScale(0.5f);
        View ad = show("b1", 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, gravity(ad));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width / 2, activity.findViewById(R.id.banner_root).getLayoutParams().width);
        activity.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(List.of("success", "close"), calls);
    }

    @Test
    public void interstitialLayoutsByCreativeTypeCloseAndClick() {
        assertNotNull(show("i6", 0).findViewById(R.id.img_iv));
        activity.findViewById(R.id.close_iv_640).performClick();
        assertNull(activity.findViewById(R.id.native_ad_container));

        assertNotNull(show("i7", 0).findViewById(R.id.img_iv));
        activity.findViewById(R.id.close_iv).performClick();
        assertNull(activity.findViewById(R.id.native_ad_container));

        View group = show("i8", 0);
        assertNotNull(group.findViewById(R.id.img_1_iv));
        assertNotNull(group.findViewById(R.id.img_3_iv));
        activity.findViewById(R.id.img_2_iv).performClick();
        assertEquals(List.of("success", "close", "success", "close", "success", "clicked", "click"), calls);

        ads.showNativeAdNewStyle("i6", 0, listener);
        idle(0);
        ViewGroup card = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals(R.id.click_bn, card.getChildAt(0).getId());
    }

    @Test
    public void notInitialisedOrFailedLoadReportsTheError() throws Exception {
        reset();
        OppoAdUtil.getInstance().showNativeAd("b1", 0, listener);
        OppoAdUtil.getInstance().initOnActivity(activity);
        OppoAdUtil.getInstance().showNativeAd("b1", 0, listener);
        idle(0);
        assertEquals("error:没有初始化", calls.get(0));
        assertTrue(calls.get(1), calls.get(1).startsWith("error:load failed"));
    }

    @Test
    public void chapingGoesIntoTheCallersViewGroup() {
        FrameLayout group = new FrameLayout(activity);
        activity.addContentView(group, new FrameLayout.LayoutParams(100, 100));
        ads.showNativeChapingAdNewStyleOnActivity(activity, group, "i6", 0, listener);
        idle(0);
        assertNotNull(group.findViewById(R.id.native_ad_container));
        assertEquals(List.of("success"), calls);
    }
}
