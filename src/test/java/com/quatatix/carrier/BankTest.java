/*
 * The wallet's withdrawal, bank cards and trade password: withdrawing to a chosen card, the
 * amount and password refusals, setting a first pay password, changing it, unbinding a card.
 */
package com.quatatix.carrier;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quatatix.carrier.common.SPKey;
import com.quatatix.carrier.ui.me.activity.ChangePasswordYSDActivity;
import com.quatatix.carrier.ui.me.activity.MyWalletRechargeActivity;
import com.quatatix.carrier.ui.me.activity.TradePasswordActivity;
import com.quatatix.carrier.ui.me.activity.UnbindBankCardActivity;
import com.quatatix.carrier.ui.me.activity.WithdrawalActivity;
import com.quatatix.carrier.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The withdrawal tests open the screen with a "money" extra of 1000.00, and the seeded cash
 * account holds 100000, which is the same amount in hundredths.
 */
public class BankTest extends AppTest {

    /**
     * Returns the most recent popup window the application has shown. It is fetched again at each
     * use rather than kept, so the card switcher and the password entry are each read from
     * whichever popup is current.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Types the trade password into the password popup. The assertions that follow show that
     * setting the text alone submits the pending withdrawal, and idle() then lets the request and
     * its toast finish.
     */
    private static void enterPassword(String password) {
        ((EditText) popup().getContentView().findViewById(R.id.pop_enter_password_passwordEt)).setText(password);
        idle();
    }

    /**
     * Logs in as the owner and opens the withdrawal screen. The "money" extra of 1000.00 is the
     * balance that the amount checks compare against.
     */
    private WithdrawalActivity withdrawal() {
        login(OWNER, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("money", "1000.00");
        return launch(WithdrawalActivity.class, intent);
    }

    /**
     * Reads the owner's cash account straight from the test server state, in hundredths, so a
     * withdrawal of 200.50 shows as a drop of 20050.
     */
    private long cashBalance() {
        return server.find("accounts", "id", "u1a0").get("availableBalance").getAsLong();
    }

    @Test
    public void withdrawToSecondCardLowersCashBalance() throws Exception {
        WithdrawalActivity screen = withdrawal();
        assertEquals("中国工商银行", text(screen, R.id.bankTv));
        assertEquals("**** **** **** 3445", text(screen, R.id.numTv));

        // Opens the card switcher popup. Its list holds two cards, and picking the second closes
        // the popup and relabels the screen with that bank and its masked last four digits.
        click(screen, R.id.al);
        RecyclerView cards = popup().getContentView().findViewById(R.id.pop_switch_card_recyclerView);
        assertEquals(2, cards.getChildCount());
        cards.getChildAt(1).performClick();
        idle();
        assertFalse(popup().isShowing());
        assertEquals("中国建设银行", text(screen, R.id.bankTv));
        assertEquals("**** **** **** 5432", text(screen, R.id.numTv));

        type(screen, R.id.etMoney, "200.50");
        click(screen, R.id.btnOk);
        enterPassword("112233");
        assertEquals("提现成功", toast());
        assertTrue(screen.isFinishing());
        // 200.50 becomes 20050 in hundredths, leaving 100000 - 20050 = 79950.
        assertEquals(100000 - 20050, cashBalance());
        // The first withdrawal record carries the card picked in the switcher (bc2), not the card
        // shown at first.
        JsonObject record = server.list("withdrawals").get(0).getAsJsonObject();
        assertEquals("bc2", record.get("bankId").getAsString());

        // The title bar's right text starts the cash account recharge screen and passes its title
        // as an extra.
        click(screen, R.id.titlebar_rightTv);
        Intent recharge = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWalletRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("现金账户-充值", recharge.getStringExtra("title"));
    }

    @Test
    public void withdrawRefusesBadAmountsAndWrongPassword() {
        WithdrawalActivity screen = withdrawal();
        // A failed password-status query leaves the button usable.
        SPUtils.put(screen, SPKey.baseUrl, "http://127.0.0.1:1/");
        click(screen, R.id.btnOk);
        // Points requests back at the test server so that the amount checks and the password check
        // reach it.
        SPUtils.put(screen, SPKey.baseUrl, server.url());
        // Each pair is an amount and the refusal toast it must produce: empty input, zero, and
        // 1000.01, which is one hundredth above the 1000.00 passed in.
        String[][] cases = {{"", "请输入金额"}, {"0", "提现金额不能为0"}, {"1000.01", "账户余额不足"}};
        for (String[] c : cases) {
            type(screen, R.id.etMoney, c[0]);
            click(screen, R.id.btnOk);
            assertEquals(c[1], toast());
        }
        type(screen, R.id.etMoney, "1000");
        click(screen, R.id.btnOk);
        // A password other than the one that succeeds in the first test (112233) is refused. The
        // screen stays open and the balance keeps its full 100000.
        enterPassword("000000");
        assertEquals("交易密码错误", toast());
        assertFalse(screen.isFinishing());
        assertEquals(100000, cashBalance());
    }

    @Test
    public void withdrawWithoutPayPasswordSetsOneFirst() throws Exception {
        // Removes the first seeded pay password; the set-mode screen that follows shows the owner
        // then has none.
        server.list("payPasswords").remove(0);
        WithdrawalActivity screen = withdrawal();
        type(screen, R.id.etMoney, "10");
        // With no pay password, pressing OK opens the set-password screen instead of the password
        // popup. changeType 0 goes with set mode, which hides the old-password row.
        click(screen, R.id.btnOk);
        ChangePasswordYSDActivity set = next(screen);
        assertEquals(0, set.getIntent().getIntExtra("changeType", -1));
        assertEquals("设置交易密码", text(set, R.id.titlebar_titleTv));
        assertEquals(View.GONE, set.findViewById(R.id.llOldPassword).getVisibility());
        type(set, R.id.etNewPsw, "998877");
        type(set, R.id.etNewPsw2, "998877");
        click(set, R.id.btnOk);
        assertEquals("设置成功", toast());
        assertTrue(set.isFinishing());
        assertEquals("998877", server.list("payPasswords").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void tradePasswordIsSetThenChanged() {
        // Without a stored pay password, the trade password screen opens in set mode. Once one is
        // saved, a fresh launch opens in change mode with the old-password row visible.
        server.list("payPasswords").remove(0);
        login(OWNER, PASSWORD);
        TradePasswordActivity first = launch(TradePasswordActivity.class);
        assertEquals("设置交易密码", text(first, R.id.titlebar_titleTv));
        assertEquals(View.GONE, first.findViewById(R.id.llOldPassword).getVisibility());
        type(first, R.id.etNewPsw, "123456");
        // Mismatched new and repeat fields are refused and the screen stays usable, so correcting
        // only the repeat field is enough for the next press.
        type(first, R.id.etNewPsw2, "654321");
        click(first, R.id.btnOk);
        assertEquals("两次输入的密码不一致", toast());
        type(first, R.id.etNewPsw2, "123456");
        click(first, R.id.btnOk);
        assertEquals("设置成功", toast());
        assertTrue(first.isFinishing());

        TradePasswordActivity change = launch(TradePasswordActivity.class);
        assertEquals("修改交易密码", text(change, R.id.titlebar_titleTv));
        assertEquals(View.VISIBLE, change.findViewById(R.id.llOldPassword).getVisibility());
        // The old password must match the one just set, 123456, so 000000 is refused and the
        // screen stays open.
        type(change, R.id.etOldPassword, "000000");
        type(change, R.id.etNewPsw, "222222");
        type(change, R.id.etNewPsw2, "222222");
        click(change, R.id.btnOk);
        assertEquals("原交易密码错误", toast());
        assertFalse(change.isFinishing());
        type(change, R.id.etOldPassword, "123456");
        click(change, R.id.btnOk);
        assertEquals("修改成功", toast());
        assertEquals("222222", server.list("payPasswords").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void unbindShowsMaskedCardAndRemovesIt() {
        login(OWNER, PASSWORD);
        // The card's holder, number, bank and id come in as extras. The id bc1 is the card the
        // server deletes on unbind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnbindBankCardActivity.class)
                .putExtra("cardHolder", "张三").putExtra("cardNum", "6222020200112233445")
                .putExtra("bankType", "中国工商银行").putExtra("id", "bc1");
        UnbindBankCardActivity screen = launch(UnbindBankCardActivity.class, intent);
        // The 19-digit number is masked to its first four and last four digits with eleven stars
        // between, so 4 + 11 + 4 = 19.
        assertEquals("6222***********3445", text(screen, R.id.etBankNum));
        click(screen, R.id.btnOk);
        assertEquals("解绑成功", toast());
        assertTrue(screen.isFinishing());
        // After unbinding, bc1 is gone from the server and one card remains of the two that the
        // withdrawal switcher listed.
        assertEquals(null, server.find("bankCards", "id", "bc1"));
        assertEquals(1, server.list("bankCards").size());
    }
}
