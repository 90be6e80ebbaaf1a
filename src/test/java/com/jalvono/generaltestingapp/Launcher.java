/*
 * Runs the app's start screen under Robolectric from a plain main method. main hands the class to
 * JUnitCore, which runs start, prints the trace of any failure and sets the exit code. start
 * builds TestActivity and advances the main looper through virtual time until the dice have
 * rolled. It then walks the view tree under the container depth first and prints every visible,
 * non-empty text.
 */
package com.jalvono.generaltestingapp;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches TestApp and TestActivity under Robolectric, the app's host
 * here, lets the home screen's two dice roll and prints the texts the screen then shows. It is a
 * launcher, not a test: it asserts nothing and surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when the run had no failure, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        // Both rolls wait 5 s and slide in for 1 s; small steps let the animations run frame by frame.
        for (int i = 0; i < 70; i++) {
            // 70 steps of 200 ms give 14 s of virtual time, enough for both rolls even if the
            // second follows the first.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        System.out.println("Mind Skill - home screen:");
        print(activity.findViewById(R.id.container));
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden panel's whole subtree is skipped and its
        // texts are not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
