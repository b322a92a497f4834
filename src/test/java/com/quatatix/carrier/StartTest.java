/*
 * The build's jobs: the start through the guide to the home screen, the home tabs logged out,
 * the back key and the title bar's back arrow; the base screen's tracking and confirm dialog, and
 * the request callbacks' final step.
 */
package com.quatatix.carrier;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quatatix.carrier.api.BaseApi;
import com.quatatix.carrier.ui.circle.fragment.CircleFragment;
import com.quatatix.carrier.ui.goods.fragment.GoodsFragment;
import com.quatatix.carrier.ui.login.activity.LoginActivity;
import com.quatatix.carrier.ui.main.DataUpdateActivity;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.ui.splash.GuideActivity;
import com.quatatix.carrier.ui.station.fragment.StationFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the start flow and the shared base pieces in Robolectric; most tests start logged out, and
 * those that need a session call login first.
 */
public class StartTest extends AppTest {

    /**
     * Unlike PlatformTest.shown, this returns the fragment itself and throws an AssertionError
     * naming the type when the home fragment has no such child.
     */
    private static <T extends Fragment> T child(MainActivity main, Class<T> type) {
        FragmentManager fm = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not added");
    }

    @Test
    public void startOpensGuideThenHomeWithGoodsTab() throws Exception {
        GuideActivity guide = launch(GuideActivity.class);
        // The guide's banner holds three pages, and its open button finishes the guide and starts
        // the home screen.
        assertEquals(3, ((BGABanner) guide.findViewById(R.id.banner_guide)).getItemCount());
        click(guide, R.id.activity_guide_openTv);
        assertTrue(guide.isFinishing());
        MainActivity main = next(guide);
        // All six tab buttons are visible, with the goods tab checked and its fragment shown.
        for (int id : new int[]{R.id.home_goods_rb, R.id.home_oilgas_rb, R.id.home_scan_rb, R.id.home_bills_rb, R.id.home_circle_rb, R.id.home_mine_rb}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertTrue(((RadioButton) main.findViewById(R.id.home_goods_rb)).isChecked());
        assertFalse(child(main, GoodsFragment.class).isHidden());

        // Once opened, the guide is skipped.
        GuideActivity again = launch(GuideActivity.class);
        // The second launch finishes at once and starts the home screen without showing the guide.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTabsSwitchOrAskForLogin() {
        MainActivity main = launch(MainActivity.class);
        // Logged out, the oil/gas and circle tabs switch normally, each hiding the tab shown
        // before.
        click(main, R.id.home_oilgas_rb);
        assertFalse(child(main, StationFragment.class).isHidden());
        assertTrue(child(main, GoodsFragment.class).isHidden());
        click(main, R.id.home_circle_rb);
        assertFalse(child(main, CircleFragment.class).isHidden());
        assertTrue(child(main, StationFragment.class).isHidden());

        for (int id : new int[]{R.id.home_scan_rb, R.id.home_bills_rb, R.id.home_mine_rb}) {
            // The scan, bills and me tabs start login instead and leave the circle tab both
            // checked and shown.
            click(main, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(((RadioButton) main.findViewById(R.id.home_circle_rb)).isChecked());
            assertFalse(child(main, CircleFragment.class).isHidden());
        }
    }

    @Test
    public void firstBackOnHomeAsksForASecond() {
        MainActivity main = launch(MainActivity.class);
        // The key is sent straight to onKeyDown; the first back press only shows the toast and
        // keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void titleBarBackArrowClosesScreen() {
        DataUpdateActivity screen = launch(DataUpdateActivity.class);
        // The title bar's left view finishes the screen.
        click(screen, R.id.titlebar_leftTv);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingAScreenLeavesItsNewerCopyOpen() {
        login(OWNER, PASSWORD);
        // The old copy is set up first and the newer one is launched after it. Finishing and
        // destroying the old copy must drop only that copy from the base screen's tracking,
        // leaving the newer one open.
        ActivityController<DataUpdateActivity> old = Robolectric.buildActivity(DataUpdateActivity.class).setup();
        DataUpdateActivity newer = launch(DataUpdateActivity.class);
        old.get().finish();
        old.destroy();
        assertFalse(newer.isFinishing());
    }

    @Test
    public void recreatedScreensKeepOneFragment() {
        login(OWNER, PASSWORD);
        for (Class<? extends FragmentActivity> type : new Class[]{MainActivity.class, DataUpdateActivity.class}) {
            // After recreate() and idle, exactly one fragment may sit in R.id.container; the class
            // name in the message tells which screen failed.
            ActivityController<? extends FragmentActivity> screen = Robolectric.buildActivity(type).setup().recreate();
            idle();
            int shown = 0;
            for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
                shown += fragment.getId() == R.id.container ? 1 : 0;
            }
            assertEquals(type.getName(), 1, shown);
        }
    }

    @Test
    public void eachConfirmDialogShowsItsOwnTipAndAction() {
        DataUpdateActivity screen = launch(DataUpdateActivity.class);
        List<String> confirmed = new ArrayList<>();
        // The first dialog is cancelled. The second must show its own message and run only its own
        // listener, so the list ends as [second].
        screen.showDialog("first", v -> confirmed.add("first"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_cancelTv).performClick();
        screen.showDialog("second", v -> confirmed.add("second"));
        assertEquals("second", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_messageTv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirmTv).performClick();
        assertEquals("[second]", confirmed.toString());
    }

    @Test
    public void failedRequestsEndInOnErrorStep() {
        Context app = launch(DataUpdateActivity.class);
        List<Throwable> ended = new ArrayList<>();
        Throwable npe = new NullPointerException();
        // Each callback type gets onError directly and must pass the throwable on to onErrorStep.
        new BaseApi.CallBack<Object>(app) {
            public void onNextStep(Object o, String msg) {}
            public void onErrorStep(Throwable e) { ended.add(e); }
            public void onCompleteStep() {}
            public void onPreStep() {}
        }.onError(npe);
        new BaseApi.CallBackForList<Object>(app) {
            public void onNextStep(Object o, String msg) {}
            public void onErrorStep(Throwable e) { ended.add(e); }
            public void onCompleteStep() {}
            public void onPreStep() {}
            public void onNoData() {}
        }.onError(npe);
        // A 401 HttpException is built from Retrofit's Response.error with an empty body and a
        // null media type, so that CallBackString also sees an expired-login error.
        Throwable expired = new HttpException(Response.error(401, ResponseBody.create(null, "")));
        for (Throwable e : new Throwable[]{npe, expired}) {
            new BaseApi.CallBackString<Object>(app) {
                public void onNextStep(Object o) {}
                public void onErrorStep(Throwable e) { ended.add(e); }
                public void onCompleteStep() {}
                public void onPreStep() {}
            }.onError(e);
        }
        // Four entries, one per onError call, mean every call reached onErrorStep once, including
        // the 401.
        assertEquals(4, ended.size());
    }
}
