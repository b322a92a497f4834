/*
 * The wallet's jobs: the menu, the consumer accounts, recharge from the cash account and by
 * Alipay / WeChat Pay (orders created, never paid), transfer to another user, the record lists
 * with a transfer's details, and the 圈提 list and form.
 */
package com.quatatix.carrier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatatix.carrier.ui.me.activity.ChangePasswordYSDActivity;
import com.quatatix.carrier.ui.me.activity.ConsumerAccountActivity;
import com.quatatix.carrier.ui.me.activity.MyWalletActivity;
import com.quatatix.carrier.ui.me.activity.MyWalletRechargeActivity;
import com.quatatix.carrier.ui.me.activity.QuanTiActivity;
import com.quatatix.carrier.ui.me.activity.QuanTiListActivity;
import com.quatatix.carrier.ui.me.activity.ShouZhiListActivity;
import com.quatatix.carrier.ui.me.activity.TransferActivity;
import com.quatatix.carrier.ui.me.activity.TransferDetailsActivity;
import com.quatatix.carrier.ui.me.activity.TradePasswordActivity;
import com.quatatix.carrier.ui.me.activity.UnbindBankCardActivity;
import com.quatatix.carrier.ui.me.activity.WithdrawalActivity;
import com.quatatix.carrier.utils.CashierInputFilter;
import com.quatatix.carrier.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test logs in itself, since one test switches from owner to driver. Balances in server
 * records are whole hundredths: u1a2's 150000 is the 1500.00 shown as the oil account balance.
 */
public class WalletTest extends AppTest {

    /** Picks an item of the account-type dialog shown last. */
    private static void pick(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_listView)).performItemClick(null, position, 0);
        idle();
    }

    /**
     * Returns the stored balance in hundredths, so 90000 means 900.00.
     */
    private long balance(String accountId) {
        return server.find("accounts", "id", accountId).get("availableBalance").getAsLong();
    }

    /**
     * Counts the adapter's items rather than the views laid out, so rows off screen still count.
     */
    private static int rows(ShouZhiListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.fragment_subsidiary_manager_recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void walletMenuRowsOpenTheirScreens() {
        login(OWNER, PASSWORD);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        click(wallet, R.id.oivCashAccount);
        // getNextStartedActivity removes the intent it returns, so each following click is checked
        // against its own intent.
        Intent cash = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), cash.getComponent().getClassName());
        // The cash balance is passed on as text: u1a0's 100000 hundredths become "1000.00".
        assertEquals("1000.00", cash.getStringExtra("money"));
        click(wallet, R.id.oivConsumerAccount);
        assertEquals(ConsumerAccountActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet, R.id.oivForgotTradePassword);
        assertEquals(ChangePasswordYSDActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet, R.id.oivTradePassword);
        assertEquals(TradePasswordActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet, R.id.oivBankCard);
        Intent card = shadowOf(wallet).getNextStartedActivity();
        assertEquals(UnbindBankCardActivity.class.getName(), card.getComponent().getClassName());
        // The card's id, number, holder and bank all travel to the unbind screen as extras.
        assertEquals("bc1", card.getStringExtra("id"));
        assertEquals("6222020200112233445", card.getStringExtra("cardNum"));
        assertEquals("张三", card.getStringExtra("cardHolder"));
        assertEquals("中国工商银行", card.getStringExtra("bankType"));
    }

    @Test
    public void consumerAccountShowsBalancesAndRefusesDriverRecharge() {
        login(OWNER, PASSWORD);
        ConsumerAccountActivity owner = launch(ConsumerAccountActivity.class);
        // The oil, gas and ETC balances show two decimals, while the income line below shows one
        // (5000.0).
        assertEquals("1500.00", text(owner, R.id.tvYFZH));
        assertEquals("800.00", text(owner, R.id.tvQFZH));
        assertEquals("300.00", text(owner, R.id.tvETCZH));
        assertEquals("累计收入：5000.0", text(owner, R.id.tvYF));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.vChongzhi).getVisibility());
        // A screen closed before its balances arrive is left as it was.
        ActivityController<ConsumerAccountActivity> closed = Robolectric.buildActivity(ConsumerAccountActivity.class).create();
        closed.destroy();
        idle();
        // Even after idle(), the destroyed screen keeps its initial 0.00.
        assertEquals("0.00", text(closed.get(), R.id.tvYFZH));

        // The same test logs in again as a driver, whose accounts and income differ.
        login(DRIVER, PASSWORD);
        ConsumerAccountActivity driver = launch(ConsumerAccountActivity.class);
        assertEquals("500.00", text(driver, R.id.tvYFZH));
        assertEquals("累计收入：100.0", text(driver, R.id.tvETC));
        // Both recharge entries are hidden for a driver, yet llChongZhi can still be clicked.
        assertEquals(View.GONE, driver.findViewById(R.id.vChongzhi).getVisibility());
        assertEquals(View.GONE, driver.findViewById(R.id.al_list_of_oivChongZhi).getVisibility());
        // Clicking it only shows a refusal toast; no screen is started.
        click(driver, R.id.llChongZhi);
        assertEquals("当前用户无权限", toast());
        assertNull(shadowOf(driver).getNextStartedActivity());
    }

    @Test
    public void settlementRechargeMovesCashToOilAccount() throws Exception {
        login(OWNER, PASSWORD);
        ConsumerAccountActivity accounts = launch(ConsumerAccountActivity.class);
        click(accounts, R.id.llChongZhi);
        MyWalletRechargeActivity recharge = next(accounts);
        assertEquals("消费账户-充值", text(recharge, R.id.titlebar_titleTv));
        // The Alipay button is hidden on the consumer-account recharge, leaving tvJieSuan, the
        // settlement from the cash account.
        assertEquals(View.GONE, recharge.findViewById(R.id.tvZFB).getVisibility());

        click(recharge, R.id.tvJieSuan);
        assertEquals("请填写金额", toast());
        // Both "0.00" and "1.." give the same zero-amount refusal, while an empty field gives a
        // different one.
        type(recharge, R.id.etMoney, "0.00");
        click(recharge, R.id.tvJieSuan);
        assertEquals("充值金额不能为0", toast());
        type(recharge, R.id.etMoney, "1..");
        click(recharge, R.id.tvJieSuan);
        assertEquals("充值金额不能为0", toast());

        click(recharge, R.id.tvType);
        // Item 0 of the account-type dialog is the oil account.
        pick(0);
        assertEquals("油费账户", text(recharge, R.id.tvType));
        type(recharge, R.id.etMoney, "100");
        click(recharge, R.id.tvJieSuan);
        // Confirms the pay dialog inline, as confirmDialog does in VehicleTest.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirmTv).performClick();
        idle();
        assertEquals("充值成功", toast());
        assertTrue(recharge.isFinishing());
        // 100.00 moved: cash u1a0 falls from 100000 to 90000, and oil u1a2 rises from 150000 to
        // 160000.
        assertEquals(90000, balance("u1a0"));
        assertEquals(160000, balance("u1a2"));
    }

    @Test
    public void amountFilterRefusesASecondPoint() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new CashierInputFilter()});
        // The filter refuses the whole text because of its second point, which leaves the field
        // empty.
        amount.setText("1.2.3");
        assertEquals("", amount.getText().toString());
        amount.setText("1.5");
        // Appending "2.3" to "1.5" would add a second point, so the append is refused and 1.5
        // stays.
        amount.getText().append("2.3");
        assertEquals("1.5", amount.getText().toString());
    }

    @Test
    public void cashRechargeCreatesUnpaidOrdersAndHandsThemToThePaySdks() throws Exception {
        login(OWNER, PASSWORD);
        launch(MyWalletActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletRechargeActivity.class).putExtra("title", "现金账户-充值");
        // Recreated, the screen keeps its cash-account form.
        MyWalletRechargeActivity recharge = Robolectric.buildActivity(MyWalletRechargeActivity.class, intent).setup().recreate().get();
        idle();
        // The account-type row is hidden for a cash recharge.
        assertEquals(View.GONE, recharge.findViewById(R.id.llType).getVisibility());
        type(recharge, R.id.etMoney, "1..");
        click(recharge, R.id.tvZFB);
        assertEquals("充值金额不能为0", toast());
        type(recharge, R.id.etMoney, "50");

        click(recharge, R.id.tvZFB);
        JsonObject order = server.list("rechargeOrders").get(0).getAsJsonObject();
        assertEquals("alipay", order.get("channel").getAsString());
        // The 50 typed becomes 5000 hundredths in the order, addressed to account u1a1.
        assertEquals(5000, order.get("amount").getAsLong());
        assertEquals("u1a1", order.get("accountId").getAsString());
        // PayTask answers on its own thread; the screen closes once it has.
        for (int i = 0; i < 100 && !recharge.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(recharge.isFinishing());

        click(recharge, R.id.tvWX);
        assertEquals("正常调起支付", toast());
        // The WeChat button adds a second order, at index 1, after the Alipay one.
        assertEquals("wxpay", server.list("rechargeOrders").get(1).getAsJsonObject().get("channel").getAsString());
        // WeChat's answer comes back through WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // errCode 0 is the SDK's success code, and the screen shows success for it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        assertEquals("充值成功", toast());
        // After that success toast, the Alipay order still reads unpaid and u1a1 stays at 0.
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(0, balance("u1a1"));
        // A cancelled payment leaves the screen open.
        recharge = launch(MyWalletRechargeActivity.class, intent);
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void transferToAnotherUsersGasAccount() throws Exception {
        login(OWNER, PASSWORD);
        ConsumerAccountActivity accounts = launch(ConsumerAccountActivity.class);
        click(accounts, R.id.llZhuanZhang);
        TransferActivity form = next(accounts);
        // The form opens on the oil account, whose balance is 1500.00.
        assertEquals("1500.00", text(form, R.id.tvBalance));
        type(form, R.id.etName, "王五");
        type(form, R.id.etPhone, "13700000003");
        // One hundredth over the 1500.00 balance, so the form refuses it.
        type(form, R.id.etMoney, "1500.01");
        click(form, R.id.btnOK);
        assertEquals("账户余额不足", toast());

        // A second form is opened from the accounts screen for the valid transfer.
        click(accounts, R.id.llZhuanZhang);
        form = next(accounts);
        click(form, R.id.llType);
        // Position 1 picks the gas account, and the balance shown switches to its 800.00.
        pick(1);
        assertEquals("气费账户", text(form, R.id.tvType));
        assertEquals("800.00", text(form, R.id.tvBalance));
        type(form, R.id.etName, "王五");
        type(form, R.id.etPhone, "13700000003");
        type(form, R.id.etMoney, "100");
        click(form, R.id.btnOK);
        assertEquals("转账成功", toast());
        assertTrue(form.isFinishing());
        // 100.00 leaves u1a3 (80000 down to 70000) and reaches u3a3, which ends at 30000.
        assertEquals(70000, balance("u1a3"));
        assertEquals(30000, balance("u3a3"));
    }

    @Test
    public void transferToAMismatchedNameIsRefusedByThePlatform() throws Exception {
        login(OWNER, PASSWORD);
        ConsumerAccountActivity accounts = launch(ConsumerAccountActivity.class);
        click(accounts, R.id.llZhuanZhang);
        TransferActivity form = next(accounts);
        // The phone is the one paired with 王五 in the test above, so the name 李四 does not match it.
        type(form, R.id.etName, "李四");
        type(form, R.id.etPhone, "13700000003");
        type(form, R.id.etMoney, "100");
        click(form, R.id.btnOK);
        assertEquals("收款人姓名与手机号不符", toast());
        // The oil account is untouched at 150000 (1500.00).
        assertEquals(150000, balance("u1a2"));
    }

    @Test
    public void recordListsShowTheServersRecordsAndTransferDetails() throws Exception {
        login(OWNER, PASSWORD);
        ConsumerAccountActivity accounts = launch(ConsumerAccountActivity.class);
        click(accounts, R.id.al_list_of_oivShouZhi);
        // The income and expense list shows the server's three records.
        assertEquals(3, rows(next(accounts)));
        click(accounts, R.id.al_list_of_oivChongZhi);
        ShouZhiListActivity recharges = next(accounts);
        assertEquals("消费账户-充值明细", text(recharges, R.id.titlebar_titleTv));
        // The expected row is the row's texts joined with newlines, with the amount in two
        // decimals.
        assertTrue(visibleTexts(recharges.getWindow().getDecorView()).contains("结算充值转入\n2024-05-01 10:00:00\n500.00元"));

        click(accounts, R.id.al_list_of_oivZhuanZhang);
        ShouZhiListActivity transfers = next(accounts);
        assertEquals(1, rows(transfers));
        ((RecyclerView) transfers.findViewById(R.id.fragment_subsidiary_manager_recyclerView)).getChildAt(0).performClick();
        TransferDetailsActivity details = next(transfers);
        // The details show the amount with one decimal (100.0元), unlike the lists' two.
        assertEquals("气费账户\n100.0元\n2024-05-02 09:30:00\n王五\n13700000003\nZZ20240502093000c3d4\n油卡互转",
                String.join("\n", text(details, R.id.tvType), text(details, R.id.tvMoney), text(details, R.id.tvTime), text(details, R.id.tvName),
                        text(details, R.id.tvPhoneNum), text(details, R.id.tvOrderNo), text(details, R.id.tvNote)));
    }

    @Test
    public void quanTiListOpensAndFormPicksAccountType() throws Exception {
        login(OWNER, PASSWORD);
        ConsumerAccountActivity accounts = launch(ConsumerAccountActivity.class);
        click(accounts, R.id.al_list_of_oivQuanTi);
        QuanTiListActivity list = next(accounts);
        assertEquals("圈提明细", text(list, R.id.titlebar_titleTv));
        assertTrue(visibleTexts(list.getWindow().getDecorView()).contains("圈提\n2024-05-03 15:20:00\n200.00元"));
        // The title bar's right text opens the 圈提 form.
        click(list, R.id.titlebar_rightTv);
        QuanTiActivity form = next(list);
        click(form, R.id.tvAccountType);
        // The account type can be picked and then picked again: 1 gives the gas account, 0 the oil
        // account.
        pick(1);
        assertEquals("气费账户", text(form, R.id.tvAccountType));
        click(form, R.id.tvAccountType);
        pick(0);
        assertEquals("油费账户", text(form, R.id.tvAccountType));
    }
}
