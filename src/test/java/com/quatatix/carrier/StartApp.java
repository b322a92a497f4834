/*
 * The start command (see README): runs the app in Robolectric against the stub platform,
 * launches the launcher activity and prints the visible texts of each screen it passes through
 * to the home screen. With -Dlogin=<phone> (and -Dpassword, default 123456) it then logs in and
 * prints each tab of the home screen. Not a test: surefire runs it only when asked by name.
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
        Activity main = next(guide);
        print(main);
        String phone = System.getProperty("login");
        if (phone != null) {
            login(phone, System.getProperty("password", PASSWORD));
            for (int tab : new int[]{R.id.home_goods_rb, R.id.home_oilgas_rb, R.id.home_bills_rb, R.id.home_circle_rb, R.id.home_mine_rb}) {
                click(main, tab);
                print(main);
            }
        }
    }
}
