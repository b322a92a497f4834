/*
 * The fuel and gas stations: the oil/gas tab's list, the station detail, its confirm, navigation
 * and dial.
 */
package com.quatatix.carrier;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quatatix.carrier.common.CarrierApplication;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.map.NavUtils;
import com.quatatix.carrier.ui.login.activity.LoginActivity;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.ui.station.activity.SelectFuelGunActivity;
import com.quatatix.carrier.ui.station.activity.StationDetailActivity;
import com.quatatix.carrier.ui.station.fragment.StationFragment;
import com.quatatix.carrier.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the oil/gas tab and the station detail against the stub's stations list, starting logged
 * out unless a test logs in.
 */
public class StationTest extends AppTest {

    /**
     * Launches the home screen and switches to the oil/gas tab, which works logged out.
     */
    private static MainActivity stationTab() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_oilgas_rb);
        return main;
    }

    /** The oil/gas tab's own view: the goods tab beside it uses the same list ids. */
    private static View tab(MainActivity main) {
        // Returns the first StationFragment's view and throws an AssertionError when the home
        // fragment has none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (fragment instanceof StationFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no station tab");
    }

    private static String list(MainActivity main) {
        // Joins the visible texts of the station list, one per line, or "" when it has no rows.
        return visibleTexts(tab(main).findViewById(R.id.fragment_station_recyclerView));
    }

    /** The detail of the station in that row of the oil/gas tab. */
    private static StationDetailActivity detail(int row) throws Exception {
        MainActivity main = stationTab();
        ((RecyclerView) tab(main).findViewById(R.id.fragment_station_recyclerView)).findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(main);
    }

    @Test
    public void tabListsStationsByFuelTypeOrShowsNetError() {
        // Port 1 on localhost refuses connections, so the first load fails and the net-error image
        // shows.
        SPUtils.put(RuntimeEnvironment.getApplication(), SPKey.baseUrl, "http://127.0.0.1:1/");
        MainActivity main = stationTab();
        assertEquals(View.VISIBLE, tab(main).findViewById(R.id.iv_net_error).getVisibility());

        SPUtils.put(RuntimeEnvironment.getApplication(), SPKey.baseUrl, server.url());
        ((SmartRefreshLayout) tab(main).findViewById(R.id.smartRefreshLayout)).autoRefresh();
        idle();
        assertEquals(View.GONE, tab(main).findViewById(R.id.iv_net_error).getVisibility());
        assertEquals("老吕加油石家庄长安站\n河北省石家庄市长安区建设北大街88号\n途悠e站正定LNG站\n河北省石家庄市正定县京石高速正定出口\n"
                + "途悠e站藁城站\n河北省石家庄市藁城区307国道\n", list(main));

        click(main, R.id.fragment_station_fuelTypeTv);
        // Picker item 3 sets the fuel type text and leaves only the LNG station.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idle();
        assertEquals("天然气", text(main, R.id.fragment_station_fuelTypeTv));
        assertEquals("途悠e站正定LNG站\n河北省石家庄市正定县京石高速正定出口\n", list(main));

        // Replacing the stub's stations with an empty array makes a refresh clear the list and
        // show the no-data tip.
        server.state().add("stations", new JsonArray());
        ((SmartRefreshLayout) tab(main).findViewById(R.id.smartRefreshLayout)).autoRefresh();
        idle();
        assertEquals("", list(main));
        assertEquals(View.VISIBLE, tab(main).findViewById(R.id.noDataTipsTv).getVisibility());
    }

    @Test
    public void detailShowsStationAndActivePrices() throws Exception {
        StationDetailActivity detail = detail(0);
        // The detail of row 0 lists the name, address, phone, discount tip, and each fuel with its
        // active price over its original price.
        assertEquals("油站详情\n老吕加油石家庄长安站\n河北省石家庄市长安区建设北大街88号\n031185001234\n运是滴专属优惠价（到站请报“老吕加油”）\n"
                + "92#\n6.85/升\n原价7.35/升\n0#\n6.52/升\n原价7.05/升\n去加油\n", visibleTexts(detail.getWindow().getDecorView()));
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.fragment_station_detail_photoIv)).getDrawable() != null);
        // The original price view is drawn struck through.
        assertTrue((((TextView) detail.findViewById(R.id.item_station_detail_fuel_wlPriceTv)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Row 1's tip carries its own brand name, so the tip text follows the station shown.
        assertEquals("运是滴专属优惠价（到站请报“途悠e站”）", text(detail(1), R.id.tv_signal));
    }

    @Test
    public void confirmOpensLoginPayCodeOrFuelGuns() throws Exception {
        StationDetailActivity detail = detail(0);
        // Logged out, the confirm button starts login.
        click(detail, R.id.fragment_station_detail_confirmTv);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login(OWNER, PASSWORD);
        // Logged in, station 0 shows a dialog whose code matches the stub's first payCodes entry.
        click(detail(0), R.id.fragment_station_detail_confirmTv);
        String payCode = server.state().getAsJsonArray("payCodes").get(0).getAsJsonObject().get("payCode").getAsString();
        assertEquals(payCode, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_code_codeTv)).getText().toString());

        detail = detail(1);
        // Station 1 opens fuel gun selection with type "1" and lists its two fuels and prices.
        click(detail, R.id.fragment_station_detail_confirmTv);
        SelectFuelGunActivity guns = next(detail);
        assertEquals("1", guns.getIntent().getStringExtra("type"));
        assertEquals("选择油品\n途悠e站正定LNG站\n请选择油品\nLNG    4.60/升\n0#    6.48/升\n", visibleTexts(guns.getWindow().getDecorView()));

        // A station not open for paying (state "0"): nothing happens.
        detail = detail(2);
        click(detail, R.id.fragment_station_detail_confirmTv);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // A station without a source goes to the fuel guns too.
        server.state().getAsJsonArray("stations").get(1).getAsJsonObject().remove("source");
        detail = detail(1);
        click(detail, R.id.fragment_station_detail_confirmTv);
        assertEquals(SelectFuelGunActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigateChoosesRouteFromDeviceAndDialCalls() throws Exception {
        // Installing AMAP makes the chooser offer it, and feeding the fix straight to
        // onLocationChanged sets the route's start point.
        PackageInfo amap = new PackageInfo();
        amap.packageName = NavUtils.AMAP;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Location location = new Location("gps");
        location.setLatitude(38.04);
        location.setLongitude(114.51);
        CarrierApplication.getInstance().onLocationChanged(location);
        StationDetailActivity detail = detail(0);

        click(detail, R.id.iv_navigation);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        shadowOf(chooser).clickOnItem(0);
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(NavUtils.AMAP, route.getPackage());
        // The route starts at the device's fix, labelled as the user's own position, and ends at
        // station 0's coordinates 38.0623, 114.5276.
        assertTrue(route.getData().toString().contains("slat=38.04&slon=114.51&sname=我的位置&dlat=38.0623&dlon=114.5276"));

        // The phone icon opens the dialer with station 0's number, without calling it directly.
        click(detail, R.id.iv_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:031185001234", dial.getData().toString());
    }
}
