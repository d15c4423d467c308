/*
 * Tests the game-center wrapper through its singleton. useGameCenter drives login, exit, the
 * more-games page and chaoXiuXian with recording callbacks. Each test then checks the recorded
 * calls together with the log tags or the toast. Calls are stored as strings in arrival order, so
 * each assertion compares a whole list.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.happy.opposdk.LoginCallback;
import game.happy.opposdk.OppoSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The game center.
 */
public class OppoSdkTest extends AppTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoginCallback login = new LoginCallback() {
        @Override
        public void loginSuccess(String msg) {
            // Only whether the message is non-empty is recorded, so the assertion does not depend
            // on the success text.
            calls.add("success:" + !msg.isEmpty());
        }

        @Override
        public void loginFailed(String msg) {
            calls.add("failed:" + msg);
        }
    };

    private void useGameCenter(OppoSdk sdk) {
        sdk.login(app, login);
        // Exit takes an Activity rather than the application; the lambda records that the exit
        // callback ran.
        sdk.exitGame(Robolectric.buildActivity(android.app.Activity.class).get(), () -> calls.add("exit"));
        sdk.moreGame(app);
        sdk.chaoXiuXian();
    }

    @Test
    public void beforeInitEachSaysNotInit() {
        useGameCenter(OppoSdk.getInstance());
        // Before init only login reports back. Exit, the page and chaoXiuXian give no callback.
        assertEquals(List.of("failed:msg: not init"), calls);
        assertTrue(ShadowLog.getLogsForTag("GameCenterSDK").isEmpty());
        // The four calls leave four OppoSdk log lines and nothing under the game-center tag.
        assertEquals(4, ShadowLog.getLogsForTag("OppoSdk").size());
    }

    @Test
    public void initLogsInExitsAndOpensPages() {
        OppoSdk.getInstance().initOnApplication("hzgame-app-secret", "hzgame-app-key", app);
        // A key that matches the configured one shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
        useGameCenter(OppoSdk.getInstance());
        assertEquals(List.of("success:true", "exit"), calls);
        String logs = ShadowLog.getLogsForTag("GameCenterSDK").toString();
        // Passing the logs as the message prints them when the check fails.
        assertTrue(logs, logs.contains("launchGameCenter") && logs.contains("jumpLeisureSubject"));
    }

    @Test
    public void wrongKeyToastsAndFailedLoginReachesTheCallback() {
        OppoSdk.getInstance().initOnApplication(null, "other-key", app);
        // A key unlike the configured one shows the mismatch toast. Here no exception reaches the
        // test, unlike MainApplication.initSDK in StartTest.
        assertEquals("初始化用的appKey和build.gradle配置的appKey不一样", ShadowToast.getTextOfLatestToast());
        OppoSdk.getInstance().login(app, login);
        // After the failed init, login fails with code 1010 appended to the message.
        assertEquals(List.of("failed:msg:not init>>>>>code:1010"), calls);
    }
}
