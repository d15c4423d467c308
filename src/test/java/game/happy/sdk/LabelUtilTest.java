package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

import java.nio.file.Files;

/**
 * Label switches.
 */
public class LabelUtilTest extends AppTest {
    private final LabelUtil labels = LabelUtil.getInstance();

    @Test
    public void commonSwitchesAndSelfSwitchNumbers() {
        waitForSwitch("banner", true);
        assertTrue(labels.labelValue(app, "cp"));
        assertFalse(labels.labelValue(app, "cpqy"));
        assertFalse(labels.labelValue(app, "unknown"));
        assertEquals(30, labels.labelValue(app, "cptlsj", 7));
        assertEquals(7, labels.labelValue(app, "unknown", 7));
        assertEquals(7, labels.labelValue(app, "csh", 7));
    }

    @Test
    public void blockedRegionReadsTheSpecialList() {
        labels.init(app, "blocked");
        waitForSwitch("ys", true);
        assertFalse(labels.labelValue(app, "banner"));
    }

    @Test
    public void offlineAllSwitchesAreOff() {
        waitForSwitch("banner", true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(labels.labelValue(app, "banner"));
    }

    @Test
    public void beforeTheConfigLoadsSwitchesAreOffAndNumbersDefault() throws Exception {
        reset();
        LabelUtil.getInstance().init(app, "missing");
        Thread.sleep(300);
        idle(0);
        assertFalse(LabelUtil.getInstance().labelValue(app, "banner"));
        assertEquals(7, LabelUtil.getInstance().labelValue(app, "cptlsj", 7));
    }

    @Test
    public void reGetLabelConfigLoadsTheChangedFile() throws Exception {
        waitForSwitch("banner", true);
        editLabel("{\"switchname\": \"banner\", \"switchvalue\": 1}", "{\"switchname\": \"banner\", \"switchvalue\": 0}");
        waitForSwitch("banner", false);
        editLabel("\"cptlsj\", \"switchvalue\": \"30\"", "\"cptlsj\", \"switchvalue\": \"3x\"");
        waitUntil(() -> labels.labelValue(app, "cptlsj", 7) == 7);
    }

    @Test
    public void aRegionAnswerWithoutJsonIsAskedAgain() throws Exception {
        reset();
        Files.write(served("cityjson").toPath(), "error".getBytes("UTF-8"));
        LabelUtil.getInstance().init(app, "blocked");
        Thread.sleep(500);
        serveLabels();
        waitForSwitch("ys", true);
    }

    @Test
    public void aLabelWithoutASpecialListStillLoadsItsCommonSwitches() throws Exception {
        waitForSwitch("banner", true);
        editLabel("\"ys\", \"switchvalue\": 0}\n  ],\n  \"special\"", "\"ys\", \"switchvalue\": 1}\n  ],\n  \"none\"");
        waitForSwitch("ys", true);
    }
}
