/*
 * Tests the privacy-policy screen: the page it loads, and how its agree and exit buttons store
 * consent and move on to FirstActivity or just finish. Consent is read back through agreed() from
 * the "agree" preferences. A missing value reads as false, so a fresh app counts as not agreed.
 */
package game.happy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import game.happy.opposdkhelper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The privacy screen.
 */
public class PrivacyTest extends AppTest {
    private PrivacyPolicyActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their click listeners are set before a test clicks them.
        return Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    }

    private boolean agreed() {
        // Mode 0 is MODE_PRIVATE; the default false covers a key that was never written.
        return app.getSharedPreferences("agree", 0).getBoolean("isagree", false);
    }

    @Test
    public void agreeSavesConsentAndGoesBackToTheFirstScreen() {
        PrivacyPolicyActivity privacy = open();
        // The policy page is loaded from the app's assets.
        assertEquals("file:///android_asset/web/yinsi.htm",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy.findViewById(R.id.btn_agree).performClick();
        assertTrue(agreed());
        // Agree does two things: it starts FirstActivity and finishes this screen.
        assertEquals(FirstActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void exitWithoutConsentAsksAgreeOrExit() {
        PrivacyPolicyActivity privacy = open();
        privacy.findViewById(R.id.btn_exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Without consent, exit opens a confirmation dialog instead of leaving.
        assertEquals("不同意无法进入游戏", shadowOf(dialog).getMessage().toString());
        // The neutral button is the leave choice. The screen finishes once the looper has run, and
        // no consent is stored.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertTrue(privacy.isFinishing());
        assertFalse(agreed());

        privacy = open();
        privacy.findViewById(R.id.btn_exit).performClick();
        // On a fresh screen, the positive button agrees with the same outcome as btn_agree.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(agreed());
        assertEquals(FirstActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void exitIsConsentWhenLabelYsIsOn() throws Exception {
        // The ys switch is changed from 0 to 1 on the label data. The test waits until the app
        // reports ys on, and only then opens the screen.
        editLabel("{\"switchname\": \"ys\", \"switchvalue\": 0}", "{\"switchname\": \"ys\", \"switchvalue\": 1}");
        waitForSwitch("ys", true);
        open().findViewById(R.id.btn_exit).performClick();
        // With ys on, exit counts as consent and goes straight on, with no dialog.
        assertTrue(agreed());
        assertEquals(FirstActivity.class.getName(), started(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void afterConsentAgreeIsHiddenAndExitOnlyCloses() {
        // With consent already stored, agree is hidden and exit only finishes: no dialog and no
        // next screen.
        consent(app);
        PrivacyPolicyActivity privacy = open();
        assertEquals(View.GONE, privacy.findViewById(R.id.btn_agree).getVisibility());
        privacy.findViewById(R.id.btn_exit).performClick();
        assertTrue(privacy.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
