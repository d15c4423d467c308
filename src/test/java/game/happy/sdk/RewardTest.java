/*
 * Tests the rewarded video through SDKHelper.showVideoAd. Each case checks that the callback hears
 * exactly one of success, cancel or failed, and where there is one, the toast. The video is
 * answered by pressing a button on its dialog. idle(0) lets the callbacks posted to the main
 * looper run.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward video: exactly one callback a request.
 */
public class RewardTest extends AppTest {
    private final List<String> calls = new ArrayList<>();
    private final RewardAdCallback callback = new RewardAdCallback() {
        @Override
        public void onRewardFailed() {
            calls.add("failed");
        }

        @Override
        public void onRewardCancel() {
            calls.add("cancel");
        }

        @Override
        public void onRewardSuccess() {
            calls.add("success");
        }
    };

    @Before
    public void startGame() {
        game();
    }

    private void watch(int button) {
        // The ad SDK must be initialised first; without this the load fails, as failedLoadFails
        // shows.
        MainApplication.application.initSDK();
        SDKHelper.getInstance().showVideoAd(callback);
        idle(0);
        // Positive stands for watching to the end and negative for closing early.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void watchedToTheEndRewards() {
        watch(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("success"), calls);
    }

    @Test
    public void closedEarlyCancels() {
        watch(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("cancel"), calls);
        // Closing early also tells the player by toast that no reward is given.
        assertEquals("激励视频未播放完成，无法获取奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadFails() {
        // There is no initSDK call here, so the load fails with the SDK's not-init message.
        SDKHelper.getInstance().showVideoAd(callback);
        idle(0);
        assertEquals(List.of("failed"), calls);
        assertEquals("激励视频加载失败：sdk not init", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutRewardIdRewardsAtOnce() {
        // With an empty reward id no ad is requested. The reward is given synchronously, so no
        // idle is needed before the check.
        MainApplication.application.params.setOppoAdRewardId("");
        SDKHelper.getInstance().showVideoAd(callback);
        assertEquals(List.of("success"), calls);
    }
}
