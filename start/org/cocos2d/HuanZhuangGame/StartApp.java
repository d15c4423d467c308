/*
 * Walks the app's start screen by screen. The launcher intent is built into an activity. The
 * looper runs until that activity starts another, and the visible views are printed. The walk
 * repeats with the new intent. It ends when a screen starts nothing within its wait or after ten
 * screens. The agree tap is made only on a screen that stayed put and has the agree button.
 */
package org.cocos2d.HuanZhuangGame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import labelserver.LabelServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: the label data served from stubs/, the
 * launcher activity that the manifest names started with the manifest's Application, and each
 * screen that it reaches printed. With -Dstart.agree=true the player agrees to the privacy policy
 * and grants the permissions, and the start goes on to the game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void serveLabels() throws IOException {
        // Runs once, before the test builds any activity.
        LabelServer.serve(LabelServer.FILES);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads a system property and is true only when the property equals
        // "true", ignoring case.
        boolean agree = Boolean.getBoolean("start.agree");
        if (agree) {
            // Granted before the first activity is built, so every screen already sees the
            // permissions.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The manifest's launcher intent; if it is null the loop below never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== app: " + app.getClass().getName());
        // The cap of 10 screens stops the walk if activities keep starting each other.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            // The intent's component names the class. asSubclass throws ClassCastException if it
            // is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so that the wait below only stops on a start made by this screen.
            intent = null;
            // There are up to 40 steps, each with 50 ms of real sleep and 100 ms of looper time.
            // That is at most 2 s real and 4 s looper per screen; the real sleep gives background
            // threads time to post back.
            for (int step = 0; step < 40 && intent == null; step++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
            // Printed after the wait, so "(finished)" reflects whether the screen finished itself.
            System.out.println("== screen: " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "   ");
            // The tap happens only when no next screen came and this screen has the agree button.
            if (agree && intent == null && activity.findViewById(game.happy.opposdkhelper.R.id.btn_agree) != null) {
                System.out.println("-- the player taps 同意");
                activity.findViewById(game.happy.opposdkhelper.R.id.btn_agree).performClick();
                // The click starts the next activity at once, so it is read without another wait.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Children print with the same indent, so the output is a flat list, not a tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
