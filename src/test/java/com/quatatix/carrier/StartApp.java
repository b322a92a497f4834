/*
 * The start command (see README): runs the app in Robolectric against the stub platform,
 * launches the launcher activity and prints the visible texts of each screen it passes through
 * to the home screen. Not a test: surefire runs it only when asked by name.
 */
package com.quatatix.carrier;

import android.app.Activity;

import com.quatatix.carrier.ui.splash.GuideActivity;

import org.junit.Test;

public class StartApp extends AppTest {

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(visibleTexts(activity.getWindow().getDecorView()));
    }

    @Test
    public void start() throws Exception {
        System.out.println("stub platform at " + server.url());
        Activity guide = launch(GuideActivity.class);
        print(guide);
        click(guide, R.id.activity_guide_openTv);
        print(next(guide));
    }
}
