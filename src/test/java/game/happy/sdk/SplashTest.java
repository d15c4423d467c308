/*
 * Tests the splash screens. AdSplashActivity shows the app's name and slogan, then opens
 * GameActivity and finishes, either after two idle(1) steps or right away when the ad load fails.
 * AdSplashActivityOnly, started from the game, finishes without starting anything.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.heytap.msp.mobad.api.MobAdManager;

import game.happy.sdk.oppoad.AdSplashActivity;
import game.happy.sdk.oppoad.AdSplashActivityOnly;
import game.happy.sdk.oppoad.OppoAdUtil;

import org.cocos2d.HuanZhuangGame.GameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The splash ad.
 */
public class SplashTest extends AppTest {
    @Test
    public void splashShowsTheAppThenOpensTheGame() {
        MainApplication.application.initSDK();
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        assertNotNull(find(splash, "换装游戏"));
        assertNotNull(find(splash, "休闲娱乐首选"));
        // One step is too early: nothing has been started yet.
        idle(1);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(1);
        assertEquals(GameActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedSplashOpensTheGame() {
        MainApplication.application.initSDK();
        // Exiting the ad SDK makes the splash load fail, so the game opens without waiting.
        MobAdManager.getInstance().exit(app);
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        idle(0);
        assertEquals(GameActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyShowSplashReturnsToTheGame() {
        MainApplication.application.initSDK();
        OppoAdUtil.getInstance().onlyShowSplash(game());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdSplashActivityOnly.class.getName(), started(intent));
        // Robolectric only records started intents, so the test builds the activity itself from
        // the recorded intent.
        AdSplashActivityOnly splash = Robolectric.buildActivity(AdSplashActivityOnly.class, intent).setup().get();
        idle(2);
        assertTrue(splash.isFinishing());
        // It finishes without starting GameActivity again.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
