/*
 * The jobs of goods, grabbing an order, bills and invoices: the goods list and its refresh, the
 * goods' detail with its dial and route, grabbing with a vehicle, a bill's detail and its confirm,
 * the contract, and the invoice of a settled bill with its fee payment; and the refusals.
 */
package com.quatatix.carrier;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.quatatix.carrier.common.CarrierApplication;
import com.quatatix.carrier.map.NavUtils;
import com.quatatix.carrier.ui.bills.activity.BillsDetailActivity;
import com.quatatix.carrier.ui.goods.activity.GoodsDetailActivity;
import com.quatatix.carrier.ui.goods.activity.TrackListActivity;
import com.quatatix.carrier.ui.login.activity.LoginActivity;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.ui.me.activity.InvoiceDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends AppTest {

    /** The visible texts of the list's rows, laid out as on a phone screen. */
    private static String rows(Activity activity, int listId) {
        // Measures and lays the list out at 1080 by 1920, because a RecyclerView in a test has no
        // size of its own and binds no rows until it is laid out.
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return visibleTexts(list);
    }

    /**
     * Clicks the row at an adapter position. rows() runs first only for its layout, since
     * findViewHolderForAdapterPosition finds holders only for laid-out rows and would return null
     * otherwise.
     */
    private static void clickRow(Activity activity, int listId, int position) {
        rows(activity, listId);
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Looks an item up by id in one of the server state's arrays and returns that object itself.
     * Tests can therefore both read it and change it in place, and an unknown id fails the test
     * with the id and list in the message.
     */
    private JsonObject find(String list, String id) {
        for (JsonElement element : server.state().getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(id + " not in " + list);
    }

    /** Grabs the goods with the owner's vehicle from the goods detail and opens the bills tab. */
    private MainActivity grab(String goodsId) throws Exception {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", goodsId));
        // The grab button opens the vehicle list, whose first row is the owner's vehicle with its
        // driver. Picking that row sends the grab, shows the success toast and closes the list.
        click(detail, R.id.fragment_goods_detail_getBillTv);
        TrackListActivity track = next(detail);
        assertTrue(rows(track, R.id.fragment_track_list_recyclerView).contains("冀A12345\n李师傅"));
        clickRow(track, R.id.fragment_track_list_recyclerView, 0);
        assertEquals("抢单成功", toast());
        assertTrue(track.isFinishing());
        // A new home screen is launched and switched to the bills tab, so the bill list is read
        // after the grab.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_bills_rb);
        return main;
    }

    @Test
    public void goodsListShowsGoodsRefreshesAndSaysWhenEmpty() {
        MainActivity main = launch(MainActivity.class);
        String rows = rows(main, R.id.fragment_goods_data_recyclerView);
        // The first goods row reads route, goods name and load type, remaining over total weight,
        // then the price per ton. The text after it is the start of the second row.
        assertTrue(rows, rows.contains("石家庄市 → 天津市\n热轧卷板 | 整车\n剩余100.00吨/共100.00吨\n80.00元/吨\n石家庄市 → 保定市"));
        // Removing the first goods from server state and triggering pull-to-refresh reloads the
        // list, so only the second goods remains.
        server.state().getAsJsonArray("goods").remove(0);
        ((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        idle();
        assertEquals("石家庄市 → 保定市\n玉米 | 零担\n剩余30.00吨/共30.00吨\n60.00元/吨\n", rows(main, R.id.fragment_goods_data_recyclerView));
        // While rows are present the empty-data tip stays hidden. Once both goods are removed the
        // list is empty and the tip shows.
        assertEquals(View.GONE, main.findViewById(R.id.noDataTipsTv).getVisibility());
        server.state().getAsJsonArray("goods").remove(0);
        ((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        idle();
        assertEquals("", rows(main, R.id.fragment_goods_data_recyclerView));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noDataTipsTv).getVisibility());
        assertEquals("暂无数据", text(main, R.id.noDataTipsTv));
    }

    @Test
    public void goodsDetailShowsFieldsOpensOtherDetailsDialsAndRoutes() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Opens the detail of the first goods row, the one checked above.
        clickRow(main, R.id.fragment_goods_data_recyclerView, 0);
        GoodsDetailActivity detail = next(main);
        assertEquals("热轧卷板", text(detail, R.id.fragment_goods_detail_goodsNameTv));
        assertEquals("100.00吨", text(detail, R.id.fragment_goods_detail_goodsRestUnitTv));
        assertEquals("80.00元/吨", text(detail, R.id.fragment_goods_detail_goodsTransPriceTv));
        assertEquals("1000.00元", text(detail, R.id.fragment_goods_detail_prepayOilTv));
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_goods_detail_prepayGasLl).getVisibility());
        assertEquals("河钢石钢厂区", text(detail, R.id.fragment_goods_detail_beginNameTv));
        assertEquals("王经理", text(detail, R.id.tv_fahuoren));

        // The other-details screen joins packaging, vehicle length, vehicle type and settlement
        // into one text, one field per line.
        click(detail, R.id.fragment_goods_detail_otherDetailTv);
        Activity other = next(detail);
        assertEquals("包装方式：钢卷裸装\n车长要求：13米\n车型要求：高栏\n结算方式：卸货后结算", text(other, R.id.fragment_other_detail_tv));

        // The receiver's phone icon starts a dial intent with a tel: URI, which fills in the
        // dialer without placing a call.
        click(detail, R.id.iv_shouhuoren_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600002222", dial.getDataString());

        // Registers the map app's package with the shadow package manager, so the navigation
        // chooser has that app to offer as its first entry.
        PackageInfo amap = new PackageInfo();
        amap.packageName = NavUtils.AMAP;
        shadowOf(detail.getPackageManager()).installPackage(amap);
        Location here = new Location("gps");
        here.setLatitude(38.04);
        here.setLongitude(114.51);
        // Feeds a current location to the application, so the route starts at 38.04, 114.51, which
        // appear as slat and slon in the route URI.
        CarrierApplication.getInstance().onLocationChanged(here);
        click(detail, R.id.fragment_goods_detail_endNavTv);
        // Picks the chooser's first entry. The started intent is addressed to the map app's
        // package and carries the current location as the start and the goods' destination
        // coordinates as the end.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 0, 0);
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(NavUtils.AMAP, route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().contains("slat=38.04&slon=114.51&sname=我的位置&dlat=38.9769&dlon=117.753"));
    }

    @Test
    public void grabbingWithAVehicleMakesABillOnTheBillsTab() throws Exception {
        login(OWNER, PASSWORD);
        MainActivity main = grab("g1");
        // The goods had 100 tons left and 68 remain after the grab, so the new bill took 32.
        assertEquals(68.0, find("goods", "g1").get("restUnit").getAsDouble(), 0);
        String rows = rows(main, R.id.fragment_bills_menu_recyclerView);
        // The seeded settled bill remains in the list, and the new bill, waiting for loading, is
        // the last row.
        assertTrue(rows, rows.contains("已结算\n石家庄市 → 天津市\n热轧卷板 | 冀A12345 李师傅\n运单号：YD"));
        assertTrue(rows, rows.endsWith("待装货\n石家庄市 → 天津市\n热轧卷板 | 冀A12345 李师傅\n"));
    }

    @Test
    public void billDetailConfirmsLoadingAndUnloadingAndOpensTheContract() throws Exception {
        login(OWNER, PASSWORD);
        // Grabbing g2 adds a second bill, which is row 1 of the list and index 1 of the server's
        // bills array. That object is held directly, so later status changes show in it.
        MainActivity main = grab("g2");
        clickRow(main, R.id.fragment_bills_menu_recyclerView, 1);
        BillsDetailActivity detail = next(main);
        JsonObject bill = server.state().getAsJsonArray("bills").get(1).getAsJsonObject();
        String billNo = bill.get("billNo").getAsString();
        assertEquals(billNo, text(detail, R.id.fragment_bills_detail_billsNoTv));
        assertEquals("玉米", text(detail, R.id.fragment_bills_detail_goodsNameTv));
        assertEquals("13987654321", text(detail, R.id.fragment_bills_detail_driverPhoneTv));
        // Before loading, the load time row and the settlement link are hidden and the button
        // offers to confirm loading.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_bills_detail_loadTimeLl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_bills_detail_checkSettleBillsTv).getVisibility());
        assertEquals("确认装货", text(detail, R.id.fragment_bills_detail_confirmBtn));

        // Confirming loading moves the bill to status 2 and fills the loaded weight and load time.
        // It also switches the button to confirm unloading and starts a location-reporting note
        // for the bill number with its start and end region codes.
        click(detail, R.id.fragment_bills_detail_confirmBtn);
        assertEquals("已确认装货", toast());
        assertEquals("2", bill.get("status").getAsString());
        // The note just started is the last one in the running list.
        ShippingNoteInfo note = LocationOpenApi.getRunningNotes().get(LocationOpenApi.getRunningNotes().size() - 1);
        assertEquals(billNo + " 130123 130606", note.getShippingNoteNumber() + " " + note.getStartCountrySubdivisionCode() + " " + note.getEndCountrySubdivisionCode());
        assertEquals("30.00吨", text(detail, R.id.fragment_bills_detail_goodsLoadingUnitTv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fragment_bills_detail_loadTimeLl).getVisibility());
        assertEquals("确认卸货", text(detail, R.id.fragment_bills_detail_confirmBtn));

        // Confirming unloading moves the bill to status 3, stops its note so no running note has
        // its number, and hides the confirm button.
        click(detail, R.id.fragment_bills_detail_confirmBtn);
        assertEquals("3", bill.get("status").getAsString());
        assertTrue(LocationOpenApi.getRunningNotes().stream().noneMatch(n -> n.getShippingNoteNumber().equals(billNo)));
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_bills_detail_confirmBtn).getVisibility());

        // The contract link opens a web screen that loads the contract URL, built from the
        // server's base URL and the bill id.
        click(detail, R.id.fragment_bills_detail_contractTv);
        Activity web = next(detail);
        assertEquals("运输合同", text(web, R.id.titlebar_titleTv));
        assertEquals(server.url() + "bills/contract?id=" + bill.get("id").getAsString(),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void settledBillShowsItsInvoiceAndPaysTheFee() throws Exception {
        login(OWNER, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        // Row 0 of the bills tab is the seeded settled bill, with an offline cash prepayment of
        // 500.00 and no ETC row.
        click(main, R.id.home_bills_rb);
        clickRow(main, R.id.fragment_bills_menu_recyclerView, 0);
        BillsDetailActivity bill = next(main);
        assertEquals("500.00元", text(bill, R.id.fragment_bills_detail_prepayOfflineCashTv));
        assertEquals(View.GONE, bill.findViewById(R.id.fragment_bills_detail_prepayOfflineETCLl).getVisibility());
        // Viewing the loading pound slip shows a dialog.
        click(bill, R.id.fragment_bills_detail_checkLoadPoundPtTv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The settlement link opens the bill's invoice, which is awaiting payment, so its status
        // is drawn in the blue colour.
        click(bill, R.id.fragment_bills_detail_checkSettleBillsTv);
        InvoiceDetailActivity invoice = next(bill);
        TextView status = invoice.findViewById(R.id.tv_invoice_status);
        assertEquals("待支付", status.getText().toString());
        assertEquals(invoice.getResources().getColor(R.color.blue_ysd), status.getCurrentTextColor());
        assertEquals("12.50元", text(invoice, R.id.tv_invoice_fee));
        assertEquals("25600.00元", text(invoice, R.id.tv_invoice_amount));
        assertEquals("增值税普通发票", text(invoice, R.id.tv_invoice_type));

        // Pays the 12.50 fee through the wx channel and then the alipay channel. Each press adds a
        // pay order of amount 1250, the fee in hundredths, with status 0, while the invoice's own
        // pay status stays 0.
        click(invoice, R.id.cb_pay_wx);
        click(invoice, R.id.btn_pay);
        assertEquals("正常调起支付", toast());
        click(invoice, R.id.cb_pay_ali);
        click(invoice, R.id.btn_pay);
        assertEquals("wx 1250 0, alipay 1250 0", order(0) + ", " + order(1));
        assertEquals("0", find("invoices", "i1").get("payStatus").getAsString());

        // Setting applyStatus to 3 and relaunching with the same intent shows the invoice as
        // issued, in gray and with no pay button.
        find("invoices", "i1").addProperty("applyStatus", "3");
        invoice = launch(InvoiceDetailActivity.class, invoice.getIntent());
        status = invoice.findViewById(R.id.tv_invoice_status);
        assertEquals("已开票", status.getText().toString());
        assertEquals(invoice.getResources().getColor(R.color.gray6_ysd), status.getCurrentTextColor());
        assertEquals(View.GONE, invoice.findViewById(R.id.btn_pay).getVisibility());
        // Without a pay status the detail still shows.
        find("invoices", "i1").remove("payStatus");
        invoice = launch(InvoiceDetailActivity.class, invoice.getIntent());
        assertEquals("25600.00元", text(invoice, R.id.tv_invoice_amount));

        // A settlement id with no invoice on the server is answered with the no-data toast.
        launch(InvoiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class).putExtra("settlementId", "s9"));
        assertEquals("查无数据", toast());
    }

    /**
     * Formats one pay order as channel, amount and status joined by spaces, so both orders are
     * checked in a single comparison.
     */
    private String order(int index) {
        JsonObject order = server.state().getAsJsonArray("invoicePayOrders").get(index).getAsJsonObject();
        return order.get("channel").getAsString() + " " + order.get("amount").getAsString() + " " + order.get("status").getAsString();
    }

    @Test
    public void grabbingIsRefusedWhenLoggedOutOrTheGoodsAreGone() throws Exception {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", "g2"));
        // While logged out, the grab button sends the user to the login screen instead of the
        // vehicle list.
        click(detail, R.id.fragment_goods_detail_getBillTv);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login(OWNER, PASSWORD);
        // With nothing left on the goods, the grab is refused, the vehicle list stays open and the
        // bills array keeps its single bill.
        find("goods", "g2").addProperty("restUnit", 0);
        click(detail, R.id.fragment_goods_detail_getBillTv);
        TrackListActivity track = next(detail);
        clickRow(track, R.id.fragment_track_list_recyclerView, 0);
        assertEquals("货源已抢完", toast());
        assertFalse(track.isFinishing());
        assertEquals(1, server.state().getAsJsonArray("bills").size());
    }
}
