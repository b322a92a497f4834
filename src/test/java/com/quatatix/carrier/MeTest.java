/*
 * The me tab, the profile and certification: the tab's figures for a car owner and a driver,
 * changing the avatar and the city on the profile, and the personal and enterprise auth submits.
 */
package com.quatatix.carrier;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatatix.carrier.cityselect.City;
import com.quatatix.carrier.cityselect.NetCitySelectActivity;
import com.quatatix.carrier.ui.main.MainActivity;
import com.quatatix.carrier.ui.me.activity.AddDriverActivity;
import com.quatatix.carrier.ui.me.activity.AddVehicle1Activity;
import com.quatatix.carrier.ui.me.activity.CertificationSelectActivity;
import com.quatatix.carrier.ui.me.activity.EnterpriseRealNameActivity;
import com.quatatix.carrier.ui.me.activity.MyWalletActivity;
import com.quatatix.carrier.ui.me.activity.RealNameAuthenticationActivity;
import com.quatatix.carrier.ui.me.activity.SetMyInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTest {

    /**
     * Returns the first seeded car owner as held in server state, so tests can change it before a
     * screen loads and check what a save wrote.
     */
    private JsonObject owner() {
        return server.state().getAsJsonArray("carowners").get(0).getAsJsonObject();
    }

    /** The home screen on the me tab, logged in as that user. */
    private ActivityController<MainActivity> meTab(String mobile) {
        login(mobile, PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(main.get(), R.id.home_mine_rb);
        return main;
    }

    @Test
    public void meTabShowsOwnerAndDriver() {
        MainActivity main = meTab(OWNER).get();
        // The account shows the mobile number with its middle four digits masked.
        assertEquals("138****5678", text(main, R.id.fragment_me_accountTv));
        assertEquals("张三", text(main, R.id.fragment_me_nameTv));
        assertEquals("已认证", text(main, R.id.fragment_me_authTv));
        // The seeded bill: 283 km, 32 t.
        assertEquals("1", text(main, R.id.fragment_me_volumeTv));
        // Distance and weight are shown with two decimals.
        assertEquals("283.00", text(main, R.id.fragment_me_distanceTv));
        assertEquals("32.00", text(main, R.id.fragment_me_weightTv));
        // Each owner row starts its own screen: the wallet, adding a driver and adding a vehicle.
        click(main, R.id.fragment_me_walletRow);
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.fragment_me_driverRow);
        assertEquals(AddDriverActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.fragment_me_vehicleRow);
        assertEquals(AddVehicle1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logged in as the driver, the tab still counts one bill, but the driver and vehicle rows
        // are hidden.
        main = meTab(DRIVER).get();
        assertEquals("139****4321", text(main, R.id.fragment_me_accountTv));
        assertEquals("李师傅", text(main, R.id.fragment_me_nameTv));
        assertEquals("1", text(main, R.id.fragment_me_volumeTv));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_driverRow).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_vehicleRow).getVisibility());
    }

    @Test
    public void profileChangesAvatarAndCityAndSaves() throws Exception {
        MainActivity main = meTab(OWNER).get();
        click(main, R.id.fragment_me_infoRow);
        SetMyInfoActivity profile = next(main);
        assertEquals("张三", text(profile, R.id.tx_myname));
        assertEquals("138****5678", text(profile, R.id.txBind_phone));
        assertEquals("河北省石家庄市长安区", text(profile, R.id.tx_myaddress));
        assertEquals("已认证", text(profile, R.id.tx_realName));
        assertEquals("1辆", text(profile, R.id.tx_realCar));
        // The mobile row opens the new-phone screen.
        click(profile, R.id.lay_mobphone);
        assertEquals("新手机号", text(next(profile), R.id.titlebar_titleTv));

        // Picks an avatar image, which is uploaded at once and reported with its own toast before
        // the profile is saved.
        photo(profile, R.id.lay_touxiang, "avatar.jpg");
        assertEquals("上传成功", toast());

        click(profile, R.id.tx_myaddress);
        // peekNextStartedActivity leaves the picker request queued, so next() can still start the
        // picker while the request is kept for routing the result back.
        Intent request = shadowOf(profile).peekNextStartedActivity();
        NetCitySelectActivity picker = next(profile);
        ListView list = (ListView) ((ViewGroup) picker.findViewById(R.id.container)).getChildAt(0);
        // Walks the picker's list for province, then city, then district, finding each item's
        // position by name and clicking it. The same list is searched each time, which works only
        // because each click reloads it with the next level, and the district click finishes the
        // picker.
        for (String name : new String[]{"广东省", "广州市", "天河区"}) {
            int position = 0;
            while (!name.equals(list.getAdapter().getItem(position))) {
                position++;
            }
            list.performItemClick(null, position, 0);
            idle();
        }
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the profile as its activity result,
        // which fills the address text.
        shadowOf(profile).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("广东省广州市天河区", text(profile, R.id.tx_myaddress));

        // Saving writes the uploaded image key, the full address and the district to the owner
        // record, and the image key must resolve to a stored file.
        click(profile, R.id.titlebar_rightTv);
        assertEquals("保存成功", toast());
        assertTrue(profile.isFinishing());
        String image = owner().get("image").getAsString();
        assertNotNull(server.stored(image));
        assertEquals("广东省广州市天河区", owner().get("address").getAsString());
        assertEquals("天河区", owner().get("carownerDistrict").getAsString());
    }

    @Test
    public void ownerWithoutAuthCertifiesPersonally() throws Exception {
        // An empty auth list together with authStatus -1 makes the owner show as waiting for
        // certification.
        owner().add("carownerAuth", new JsonArray());
        owner().addProperty("authStatus", "-1");
        ActivityController<MainActivity> controller = meTab(OWNER);
        MainActivity main = controller.get();
        assertEquals("待认证", text(main, R.id.fragment_me_authTv));
        click(main, R.id.fragment_me_authRow);
        CertificationSelectActivity select = next(main);
        click(select, R.id.certification_select_personalTv);
        RealNameAuthenticationActivity form = next(select);
        // The form checks the name first and then the photos, refusing at the first gap.
        click(form, R.id.btnOk);
        assertEquals("请输入姓名", toast());
        type(form, R.id.etName, "王小明");
        type(form, R.id.etIdNumber, "130102199001015678");
        click(form, R.id.btnOk);
        assertEquals("请上传身份证正反面照片", toast());
        // Both sides of the ID card are needed, and the back image key stored in the auth record
        // must resolve to an uploaded file.
        photo(form, R.id.ivSFZZ, "id_front.jpg");
        photo(form, R.id.ivSFZF, "id_back.jpg");
        click(form, R.id.btnOk);
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(form.isFinishing());
        JsonObject auth = owner().getAsJsonArray("carownerAuth").get(0).getAsJsonObject();
        assertEquals("王小明", auth.get("name").getAsString());
        assertNotNull(server.stored(auth.get("idBehind").getAsString()));

        // Pausing and resuming the home screen reloads the me tab, which now shows the
        // pending-review status.
        controller.pause().resume();
        idle();
        assertEquals("待审核", text(main, R.id.fragment_me_authTv));
    }

    @Test
    public void enterpriseSubmitWaitsForReview() throws Exception {
        ActivityController<MainActivity> controller = meTab(OWNER);
        // The enterprise form is launched directly, and the controller is kept only to reload the
        // me tab afterwards.
        EnterpriseRealNameActivity form = launch(EnterpriseRealNameActivity.class);
        type(form, R.id.et_business_name, "石家庄顺达物流有限公司");
        type(form, R.id.et_credit_number, "91130102MA07ABCD1X");
        type(form, R.id.et_faren_name, "张三");
        type(form, R.id.et_faren_id_number, "130102198001011234");
        type(form, R.id.et_xukezheng_number, "冀交运管许可130102000001");
        // With the text fields filled, the first refusal asks for the business licence. After all
        // four image slots are filled, the second asks for the area.
        click(form, R.id.btnOk);
        assertEquals("请上传营业执照", toast());
        for (int slot : new int[]{R.id.iv_update1, R.id.iv_update2, R.id.iv_update3, R.id.iv_update4}) {
            photo(form, slot, "licence.jpg");
        }
        click(form, R.id.btnOk);
        assertEquals("请选择所在区域", toast());
        click(form, R.id.tv_suozaiquyu);
        // Answers the area request directly with result code 8 and a City extra instead of driving
        // the picker, and the form joins province, city and district.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 8, new Intent().putExtra("city", new City("河北省", "保定市", "竞秀区")));
        assertEquals("河北省保定市竞秀区", text(form, R.id.tv_suozaiquyu));
        click(form, R.id.btnOk);
        assertTrue(form.isFinishing());
        assertEquals("保定市", owner().getAsJsonArray("carownerAuth").get(0).getAsJsonObject().get("city").getAsString());

        // After reloading, the tab shows the pending status and the business name in place of the
        // person's name.
        controller.pause().resume();
        idle();
        assertEquals("待审核", text(controller.get(), R.id.fragment_me_authTv));
        assertEquals("石家庄顺达物流有限公司", text(controller.get(), R.id.fragment_me_nameTv));
    }
}
