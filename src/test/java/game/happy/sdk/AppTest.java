package game.happy.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.NativeAd;

import game.happy.afloat.FloatBtn;
import game.happy.opposdk.OppoSdk;
import game.happy.sdk.oppoad.OppoAdUtil;
import labelserver.LabelServer;

import org.cocos2d.HuanZhuangGame.GameActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app as its manifest starts it, with the label data served from a copy of stubs/ that a test
 * may change; the singletons start anew in every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static File labels;
    protected final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serveLabels() throws IOException {
        if (labels == null) {
            labels = Files.createTempDirectory("labels").toFile();
        }
        for (String name : new String[]{"cityjson", "label/config.json", "label/huanzhuang.json", "label/blocked.json"}) {
            File to = new File(labels, name);
            to.getParentFile().mkdirs();
            Files.copy(new File(LabelServer.FILES, name).toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        LabelServer.serve(labels);
    }

    @After
    public void reset() throws Exception {
        for (Object[] field : new Object[][]{{LabelUtil.class, "instance"}, {SDKHelper.class, "sdkHelper"},
                {OppoAdUtil.class, "oppoAdUtil"}, {OppoSdk.class, "oppoSdk"}, {FloatBtn.class, "floatBtn"},
                {MobAdManager.class, "instance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        NativeAd.CREATIVE_TYPES.clear();
        serveLabels();
    }

    /**
     * Changes the served label file of the app, then has LabelUtil load it again.
     */
    protected void editLabel(String from, String to) throws IOException {
        File file = served("label/huanzhuang.json");
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        if (!text.contains(from)) {
            fail("no " + from);
        }
        Files.write(file.toPath(), text.replace(from, to).getBytes("UTF-8"));
        LabelUtil.getInstance().reGetLabelConfig();
    }

    /**
     * The served copy of a file of stubs/labelserver/files, which a test may change.
     */
    protected static File served(String name) {
        return new File(labels, name);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void waitForSwitch(String key, boolean on) {
        waitUntil(() -> LabelUtil.getInstance().labelValue(app, key) == on);
    }

    protected static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected Intent waitForStart() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected static void consent(Application app) {
        app.getSharedPreferences("agree", 0).edit().putBoolean("isagree", true).commit();
    }

    /**
     * The game screen, once the labels have loaded.
     */
    protected GameActivity game() {
        waitForSwitch("banner", true);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(0);
        return game;
    }

    /**
     * The shown view under root whose text is text, or null.
     */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }
}
