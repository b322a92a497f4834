/*
 * The platform jobs of the home screen: login, login expiry, the version check, the certificate
 * banner and list, location and device info, push messages, the freight-location SDK and the
 * owner's integrity check.
 */
package com.quatatix.carrier;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quatatix.carrier.common.CarrierApplication;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.jpush.JPushEntity;
import com.quatatix.carrier.map.NavUtils;
import com.quatatix.carrier.ui.bills.fragment.BillsMenuFragment;
import com.quatatix.carrier.ui.login.activity.LoginActivity;
import com.quatatix.carrier.ui.main.DataUpdateActivity;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.ui.main.MainFragment;
import com.quatatix.carrier.ui.me.activity.ModifyDriverActivity;
import com.quatatix.carrier.ui.me.activity.MyWalletActivity;
import com.quatatix.carrier.ui.me.activity.RealNameAuthenticationActivity;
import com.quatatix.carrier.ui.me.activity.VehicleCertificationActivity;
import com.quatatix.carrier.ui.me.fragment.MeFragment;
import com.quatatix.carrier.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test drives real screens in Robolectric against the stub platform held in server, using the
 * launch, click, type, next, login and idle helpers inherited from AppTest. The assertions read
 * shared preferences, started intents and the latest dialog, so each check has to follow the step
 * that produced it.
 */
public class PlatformTest extends AppTest {

    /**
     * Reads a stored preference, with "" standing for an absent key, so assertEquals("", sp(key))
     * passes both for a cleared key and for one that was never written.
     */
    private static String sp(String key) {
        return SPUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * The activity's first support fragment is taken as the home fragment. The tab fragments sit
     * in its child manager, not in the activity's. This throws IndexOutOfBoundsException if
     * nothing was added yet.
     */
    private static MainFragment home(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns the visibility of the first child fragment of that type. It returns false when no
     * such fragment exists, so a tab that was never added reads the same as a hidden one.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : home(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return !fragment.isHidden();
            }
        }
        return false;
    }

    /**
     * The id must belong to the most recent dialog: a missing view, or no dialog at all, ends the
     * test with a NullPointerException instead of a failed assertion.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * The tests edit the returned object and then relaunch screens, so they rely on it being the
     * stub's own record and not a copy.
     */
    private JsonObject record(String list, String id) {
        return server.find(list, "id", id);
    }

    @Test
    public void ownerLogsInFromTheMeTabAndTheTabsOpen() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Logged out, the me tab starts the login screen instead of switching, and next(main)
        // picks that started activity up.
        click(main, R.id.home_mine_rb);
        LoginActivity login = next(main);
        type(login, R.id.activity_login_phoneEt, OWNER);
        type(login, R.id.activity_login_passwordEt, PASSWORD);
        click(login, R.id.activity_login_loginTv);

        // A successful login finishes with RESULT_OK and stores the session: a token, user id u1,
        // role "1" with carowner c1, and platform p1.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(sp(SPKey.token).isEmpty());
        assertEquals("u1", sp(SPKey.id));
        assertEquals(OWNER, sp(SPKey.userName));
        assertEquals("1", sp(SPKey.roleType));
        assertEquals("c1", sp(SPKey.carownerId));
        assertEquals("p1", sp(SPKey.platformId));

        // Now that a token is stored, the bills and me tabs switch in place, and the null check
        // confirms that no second login screen was started.
        click(main, R.id.home_bills_rb);
        assertTrue(shown(main, BillsMenuFragment.class));
        click(main, R.id.home_mine_rb);
        assertTrue(shown(main, MeFragment.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordAndKnowsTheDriver() {
        LoginActivity login = launch(LoginActivity.class);
        // The checks run in order: an empty phone is reported before an empty password, and only a
        // filled form reaches the platform, which refuses the wrong password "654321".
        click(login, R.id.activity_login_loginTv);
        assertEquals("请输入手机号", toast());
        type(login, R.id.activity_login_phoneEt, OWNER);
        click(login, R.id.activity_login_loginTv);
        assertEquals("请输入密码", toast());
        type(login, R.id.activity_login_passwordEt, "654321");
        click(login, R.id.activity_login_loginTv);
        assertEquals("手机号或密码错误", toast());
        // A refused login keeps the screen open and stores no token.
        assertFalse(login.isFinishing());
        assertEquals("", sp(SPKey.token));

        // A driver login stores role "2" and driver info d1 in place of a carowner id.
        login(DRIVER, PASSWORD);
        assertEquals("2", sp(SPKey.roleType));
        assertEquals("d1", sp(SPKey.driverInfoId));
    }

    @Test
    public void expiredLoginOpensLoginClearsItAndClosesScreens() {
        login(OWNER, PASSWORD);
        // The test relies on server.reset() leaving the saved token unknown to the platform, so
        // the home screen's first request gets refused.
        server.reset();
        MainActivity main = launch(MainActivity.class);
        // The refusal starts the login screen, clears the token and user id, and finishes the
        // screen that made the call.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", sp(SPKey.token));
        assertEquals("", sp(SPKey.id));
        assertTrue(main.isFinishing());

        // The same through a list call (CallBackForList).
        login(OWNER, PASSWORD);
        server.reset();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // The bank card row issues a list request, so this expiry goes through the list callback
        // instead of the plain one.
        click(wallet, R.id.oivBankCard);
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", sp(SPKey.token));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void todoOpensLoginForResultOrRefreshes() {
        // VALUE_OPENLOGIN makes the home screen start login for a result with request code 2
        // instead of a plain start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.KEY_TODO, MainActivity.VALUE_OPENLOGIN);
        MainActivity main = launch(MainActivity.class, intent);
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(2, forResult.requestCode);
        // The old home fragment is kept so the check after RESULT_OK can show it was replaced, and
        // not left next to a new one (size 1).
        Fragment home = home(main);
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        assertNotSame(home, home(main));

        // The same intent with VALUE_REFRESH also ends with exactly one fragment.
        intent.putExtra(MainActivity.KEY_TODO, MainActivity.VALUE_REFRESH);
        assertEquals(1, launch(MainActivity.class, intent).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // The stub's appVersion object is edited in place. With its initial values no dialog
        // appears, so the later dialogs come only from the raised versionNo.
        JsonObject version = server.state().getAsJsonObject("appVersion");
        launch(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        version.addProperty("versionNo", 2);
        version.addProperty("versionCode", "1.0.1");
        version.addProperty("remarks", "修复已知问题");
        // updateType "1" gives a single confirm button with the cancel view GONE, while "0" below
        // shows both buttons with their own labels.
        version.addProperty("updateType", "1");
        launch(MainActivity.class);
        assertEquals("应用更新", dialogText(R.id.dialog_common_titleTv));
        assertEquals("修复已知问题", dialogText(R.id.dialog_common_messageTv));
        assertEquals("更新", dialogText(R.id.dialog_common_confirmTv));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_cancelTv).getVisibility());

        version.addProperty("updateType", "0");
        launch(MainActivity.class);
        assertEquals("确认更新", dialogText(R.id.dialog_common_confirmTv));
        assertEquals("下次更新", dialogText(R.id.dialog_common_cancelTv));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_cancelTv).getVisibility());
    }

    /** Runs until the shown dialog says text; FileDownloader answers through delayed messages. */
    private static void waitForDialog(String text) throws InterruptedException {
        // Polls at most 100 rounds. Each round advances the main looper by 100 ms of fake time and
        // sleeps 50 ms of real time, which lets FileDownloader's worker thread post. The worst
        // case is about 5 s real and 10 s looper time, after which the final assert fails.
        for (int i = 0; i < 100 && !visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    @Test
    public void confirmedUpdateDownloadsThenInstallsOrAsksForThePermission() throws Exception {
        // The system binds FileDownloader's download service (declared in the manifest) for the app.
        Application app = RuntimeEnvironment.getApplication();
        // Builds the download service in this process and registers its binder for that component,
        // so the app's bindService connects without a real service process.
        FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        JsonObject version = server.state().getAsJsonObject("appVersion");
        version.addProperty("versionNo", 2);
        version.addProperty("versionCode", "1.0.1");
        // updateType "1" leaves only the confirm button, so the click below starts the download
        // straight away.
        version.addProperty("updateType", "1");

        MainActivity main = launch(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirmTv).performClick();
        // The package manager does not yet allow installs from this app (it is allowed only at the
        // later setCanRequestPackageInstalls), so the finished download ends in the dialog that
        // asks for that permission.
        waitForDialog("更新之前需前往设置页面打开应用内安装程序权限");
        // By then the progress dialog may already be covered by a newer one, so every shown dialog
        // is searched for a tip starting with the progress prefix.
        boolean progressShown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tip = dialog.findViewById(R.id.tvTip);
            progressShown |= tip != null && tip.getText().toString().startsWith("已下载");
        }
        assertTrue(progressShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirmTv).performClick();
        // Confirming opens the unknown-sources settings page for a result.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Coming back from settings with the permission now granted makes the app offer the
        // install instead of asking again.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        waitForDialog("更新准备就绪");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirmTv).performClick();
        // The install intent carries the APK MIME type and a content URI from the app's
        // fileprovider authority, and the home screen finishes after handing it off.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.quatatix.carrier.fileprovider", install.getData().getAuthority());
        // The package lies in the app's own files, out of other apps' reach.
        assertTrue(install.getData().getPath().startsWith("/files/"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void certificateBannerFollowsExpiryDates() {
        // The banner reads the logged-in owner's records, so the login comes first and the vehicle
        // record is edited before each launch.
        login(OWNER, PASSWORD);
        JsonObject vehicle = record("vehicles", "v1");
        // An expiry date of yesterday shows the expired text and hides the close icon, so the
        // banner cannot be dismissed; its update link opens DataUpdateActivity.
        vehicle.addProperty("drivingLicenceExpire", LocalDate.now().minusDays(1).toString());
        MainActivity main = launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_guoqi).getVisibility());
        assertEquals("您的证件已经过期，目前无法接单", text(main, R.id.tv_guoqi));
        assertEquals(View.GONE, main.findViewById(R.id.iv_guoqi_guanbi).getVisibility());
        click(main, R.id.tv_guoqi_gengxin);
        assertEquals(DataUpdateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // An expiry five days ahead shows the expiring text with a close icon that hides the
        // banner. At 90 days ahead no banner is shown at all.
        vehicle.addProperty("drivingLicenceExpire", LocalDate.now().plusDays(5).toString());
        main = launch(MainActivity.class);
        assertEquals("您的证件即将过期，过期将无法接单", text(main, R.id.tv_guoqi));
        click(main, R.id.iv_guoqi_guanbi);
        assertEquals(View.GONE, main.findViewById(R.id.cl_guoqi).getVisibility());

        vehicle.addProperty("drivingLicenceExpire", LocalDate.now().plusDays(90).toString());
        main = launch(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.cl_guoqi).getVisibility());
    }

    @Test
    public void certificateListShowsExpiredThenExpiringRowsThatOpenTheirScreens() {
        login(OWNER, PASSWORD);
        // This sets one expired vehicle licence (3 days ago) and one driver qualification expiring
        // in 3 days, giving exactly two rows.
        record("vehicles", "v1").addProperty("drivingLicenceExpire", LocalDate.now().minusDays(3).toString());
        record("drivers", "d1").addProperty("qualificationExpire", LocalDate.now().plusDays(3).toString());
        DataUpdateActivity screen = launch(DataUpdateActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_data);
        // Measuring and laying the list out at 1000x1000 makes RecyclerView create its row views;
        // without it getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The expired row comes first and names the plate, while the expiring row's name is drawn
        // in orange.
        assertEquals(2, list.getAdapter().getItemCount());
        View expired = list.getChildAt(0);
        View expiring = list.getChildAt(1);
        assertEquals("冀A12345", ((TextView) expired.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("车辆行驶证已经到期，请立即更新", ((TextView) expired.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("从业资格证即将到期，请立即更新", ((TextView) expiring.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(screen.getResources().getColor(R.color.orange_ysd), ((TextView) expiring.findViewById(R.id.tv_name)).getCurrentTextColor());

        // Each row's cl view opens its own editor: the vehicle row passes vehicleId v1, and the
        // driver row passes the driver's name and id d1.
        expired.findViewById(R.id.cl).performClick();
        Intent vehicle = shadowOf(screen).getNextStartedActivity();
        assertEquals(VehicleCertificationActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("v1", vehicle.getStringExtra("vehicleId"));
        expiring.findViewById(R.id.cl).performClick();
        Intent driver = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModifyDriverActivity.class.getName(), driver.getComponent().getClassName());
        assertEquals("李师傅", driver.getStringExtra("name"));
        assertEquals("d1", driver.getStringExtra("id"));

        // The expiring row's view, recycled for the expired row, turns red again.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(expiring), 0);
        // Binding position 0 into the orange holder must set red again, so the colour is chosen on
        // every bind rather than kept from the last one.
        assertEquals(screen.getResources().getColor(R.color.red_ysd), ((TextView) expiring.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void deviceLocationAnswersOpenAndDeviceInfoIsSentOncePerRun() {
        login(OWNER, PASSWORD);
        // The simulated GPS fix at 38.04, 114.51 is stored longitude first, as "114.51,38.04".
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(38.04);
        location.setLongitude(114.51);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
        assertEquals("114.51,38.04", CarrierApplication.getInstance().getGpsLocation());

        // setup() resumes once and pause().resume() resumes again, yet appInfos holds one record,
        // so the device info goes out once per run and not on each resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.pause().resume();
        idle();
        JsonArray infos = server.list("appInfos");
        assertEquals(1, infos.size());
        assertEquals("u1", infos.get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("2", infos.get(0).getAsJsonObject().get("roleType").getAsString());
        assertEquals("114.51,38.04", infos.get(0).getAsJsonObject().get("location").getAsString());

        // The probe is registered before the sticky "open" is posted and is removed after idle, so
        // it catches only the LatLng answered for this post.
        LatLngProbe probe = new LatLngProbe();
        EventBus.getDefault().register(probe);
        EventBus.getDefault().postSticky("open");
        idle();
        EventBus.getDefault().unregister(probe);
        assertNotNull(probe.latLng);
        // A zero delta means the posted latitude must equal the simulated fix exactly.
        assertEquals(38.04, probe.latLng.latitude, 0);
    }

    @Test
    public void navChooserOffersTheInstalledMapAppsAndRoutes() {
        // Only the AMAP package is installed, so the chooser offers exactly one item.
        PackageInfo amap = new PackageInfo();
        amap.packageName = NavUtils.AMAP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        MainActivity main = launch(MainActivity.class);
        // The route runs from 38.04, 114.51 to 39.12, 117.2, and the chosen item's intent targets
        // that package with the destination and its name in the URI.
        NavUtils.showNavChooseDialog(main, new LatLng(38.04, 114.51), new LatLng(39.12, 117.2), "天津港");
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, chooser.getItems().length);
        assertEquals("高德地图", chooser.getItems()[0].toString());
        chooser.clickOnItem(0);
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(NavUtils.AMAP, route.getPackage());
        assertTrue(route.getDataString().contains("dlat=39.12&dlon=117.2&dname=天津港"));
    }

    @Test
    public void pushMessageIsShownOnTheHomeScreen() {
        // The message is posted sticky before launch, so the home screen still receives it when it
        // subscribes and shows it in the common dialog.
        EventBus.getDefault().postSticky(new JPushEntity("新货源", "石家庄到天津有新的货源"));
        launch(MainActivity.class);
        assertEquals("新货源", dialogText(R.id.dialog_common_titleTv));
        assertEquals("石家庄到天津有新的货源", dialogText(R.id.dialog_common_messageTv));
    }

    @Test
    public void freightLocationSdkStartsWithTheHomeScreen() {
        launch(MainActivity.class);
        // Launching the home screen alone is enough to initialize the freight-location SDK.
        assertTrue(LocationOpenApi.isInitialized());
    }

    @Test
    public void integrityCheckSendsIncompleteOwnersToCertification() {
        login(OWNER, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        JsonObject owner = record("carowners", "c1");

        // With the stub's complete owner record no screen is started. Each later edit to the same
        // record changes what the next verifyIntegrity call fetches.
        home(main).verifyIntegrity();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // A missing province sends the owner to real-name certification, and so does authStatus
        // "2" once the province is back.
        owner.remove("carownerProvince");
        home(main).verifyIntegrity();
        idle();
        assertEquals(RealNameAuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        owner.addProperty("carownerProvince", "河北省");
        owner.addProperty("authStatus", "2");
        home(main).verifyIntegrity();
        idle();
        assertEquals(RealNameAuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With an empty carownerAuth array the check shows a dialog instead of starting a screen.
        owner.add("carownerAuth", new JsonArray());
        home(main).verifyIntegrity();
        idle();
        assertEquals("请先进行实名认证", dialogText(R.id.dialog_common_messageTv));
    }

    /** Receives the LatLng the application posts for "open". */
    public static class LatLngProbe {
        /**
         * Stays null until EventBus delivers a LatLng.
         */
        LatLng latLng;

        /**
         * EventBus finds this method by the annotation and routes every posted LatLng to it while
         * the probe is registered.
         */
        @Subscribe
        public void on(LatLng latLng) {
            this.latLng = latLng;
        }
    }
}
