/*
 * Drivers and vehicles of a car owner: adding a driver with its photos, editing and deleting one
 * from the certificate list, adding a vehicle through its steps, and the vehicle certification
 * screen; with the refusals of their forms.
 */
package com.quatatix.carrier;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatatix.carrier.ui.main.DataUpdateActivity;
import com.quatatix.carrier.ui.me.activity.AddDriverActivity;
import com.quatatix.carrier.ui.me.activity.AddVehicle1Activity;
import com.quatatix.carrier.ui.me.activity.ModifyDriverActivity;
import com.quatatix.carrier.ui.me.activity.VehicleCertificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test starts logged in as the car owner and drives screens through helpers inherited from
 * AppTest (launch, type, click, photo, next, toast). It then checks both what the screen shows and
 * the records kept by server.
 */
public class VehicleTest extends AppTest {

    /**
     * Runs before each test, so no test here logs in on its own. The owner's phone OWNER is also
     * typed into forms below.
     */
    @Before
    public void owner() {
        login(OWNER, PASSWORD);
    }

    /**
     * Clicks the confirm view of the dialog shown last, then calls idle(), so callers can assert
     * on what the confirmation caused straight after.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirmTv).performClick();
        idle();
    }

    /**
     * Reads the message view of the latest dialog. A dialog without the common message view makes
     * findViewById give null, and getText then throws a NullPointerException.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_messageTv)).getText().toString();
    }

    @Test
    public void addDriverWithPhotosAndIdCardReading() throws Exception {
        AddDriverActivity screen = launch(AddDriverActivity.class);
        // The front photo alone must fill name and ID number: both are checked before anything is
        // typed.
        photo(screen, R.id.ivSFZZ, "idcard_front.jpg");
        assertEquals("王小明", text(screen, R.id.etName));
        assertEquals("130102199001015678", text(screen, R.id.etIdNumber));
        photo(screen, R.id.ivSFZF, "idcard_back.jpg");
        photo(screen, R.id.ivJiaShiZheng, "license.jpg");
        photo(screen, R.id.ivCongYeZGZ, "qualification.jpg");
        type(screen, R.id.etPhone, "13700001111");
        type(screen, R.id.etPwd, "654321");
        click(screen, R.id.btnAdd);

        assertEquals("添加成功", toast());
        assertTrue(screen.isFinishing());
        // The new driver is looked up by the phone typed. Its name came from the ID card reading,
        // not from typing.
        JsonObject driver = server.find("drivers", "mobile", "13700001111");
        assertEquals("王小明", driver.get("name").getAsString());
        // Each of the four photos must be stored as an uploaded path starting with "app/".
        for (String key : new String[]{"idFront", "idBehind", "license", "qualificationCertificate"}) {
            assertTrue(key, driver.get(key).getAsString().startsWith("app/"));
        }
        // The password typed on the form becomes the login password of the user record with the
        // same phone.
        assertEquals("654321", server.find("users", "mobile", "13700001111").get("password").getAsString());
    }

    @Test
    public void addDriverFormRefusalsLookupAndBack() {
        AddDriverActivity screen = launch(AddDriverActivity.class);
        type(screen, R.id.etPhone, "13700001111");
        type(screen, R.id.etPwd, "654321");
        // With phone and password filled but name and ID number empty, the add button stays
        // disabled.
        assertFalse(screen.findViewById(R.id.btnAdd).isEnabled());
        // A one-character name is outside the 2-10 range. The ID number is typed too, so the
        // button is enabled and the click reaches the name check.
        type(screen, R.id.etName, "王");
        type(screen, R.id.etIdNumber, "130102199001015678");
        click(screen, R.id.btnAdd);
        assertEquals("驾驶员姓名为2-10位字母或汉字", toast());

        screen = launch(AddDriverActivity.class);
        type(screen, R.id.etName, "王小明");
        type(screen, R.id.etPwd, "654321");
        type(screen, R.id.etPhone, "1370000111");
        click(screen, R.id.btnAdd);
        assertEquals("请填写正确的驾驶员手机号", toast());

        // The owner's own phone brings the owner's real name; a driver's phone is refused.
        type(screen, R.id.etPhone, OWNER);
        // Lets the lookup started by the phone field answer before the filled fields are read.
        idle();
        assertEquals("张三", text(screen, R.id.etName));
        assertEquals("130102198001011234", text(screen, R.id.etIdNumber));
        type(screen, R.id.etPhone, DRIVER);
        idle();
        // DRIVER already has a driver record, so the lookup shows a refusal dialog instead of
        // filling the form.
        assertEquals("该手机号已是驾驶员，请勿重复添加", dialogMessage());
        // Only the phone is looked up: an 11-character password leaves the form as it is.
        screen = launch(AddDriverActivity.class);
        type(screen, R.id.etName, "王小明");
        // OWNER's 11 characters typed into the password field must not start the lookup that the
        // phone field does.
        type(screen, R.id.etPwd, OWNER);
        idle();
        assertEquals("王小明", text(screen, R.id.etName));

        screen = launch(AddDriverActivity.class);
        // Back does not close the form at once: it asks first, and only the confirm click finishes
        // the screen.
        screen.onBackPressed();
        assertEquals("确定放弃当前操作吗？", dialogMessage());
        confirmDialog();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editAndDeleteDriverFromCertificateList() throws Exception {
        // Driver d1 gets a qualification expiry of 2020-01-01 before the list loads. The first row
        // clicked below is then expected to be that driver, 李师傅.
        server.find("drivers", "id", "d1").addProperty("qualificationExpire", "2020-01-01");
        DataUpdateActivity list = launch(DataUpdateActivity.class);
        ((RecyclerView) list.findViewById(R.id.rv_data)).getChildAt(0).performClick();
        ModifyDriverActivity screen = next(list);
        assertEquals("李师傅", text(screen, R.id.etName));
        type(screen, R.id.etName, "李大师傅");
        click(screen, R.id.btnModifyDriver);
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("李大师傅", server.find("drivers", "id", "d1").get("name").getAsString());

        ((RecyclerView) list.findViewById(R.id.rv_data)).getChildAt(0).performClick();
        screen = next(list);
        // The title bar's right text is the delete action, and it asks for confirmation before the
        // record is removed.
        click(screen, R.id.titlebar_rightTv);
        assertEquals("你确定要删除驾驶员吗？", dialogMessage());
        confirmDialog();
        assertEquals("删除成功", toast());
        assertNull(server.find("drivers", "id", "d1"));
    }

    @Test
    public void addVehicleWithTrailerThroughAllSteps() throws Exception {
        AddVehicle1Activity step1 = launch(AddVehicle1Activity.class);
        click(step1, R.id.btnNext);
        assertEquals("请选择消费类型", toast());
        click(step1, R.id.tvXiaoFeiType);
        // Item 0 is stored as 油费账户, as the vehicle record shows at the end.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(step1, R.id.tvCarNum);
        AlertDialog plate = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(plate).getView()).setText("冀b54321");
        plate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Answering yes to the trailer question gives isGuaChe "1" and a step 3 whose fields end
        // up in the G-suffixed keys (vinG, dlysPhotoG and so on).
        click(step1, R.id.rb_yes);
        click(step1, R.id.btnNext);

        Activity step2 = next(step1);
        click(step2, R.id.btnNext);
        assertEquals("请输入车架号", toast());
        photo(step2, R.id.ivXingShiZhengZheng, "xsz_front.jpg");
        // Reading the licence front photo fills the VIN; no VIN is typed on step 2.
        assertEquals("LZZ1CLVB0JD000002", text(step2, R.id.etCheJiaHao));
        type(step2, R.id.etDaoLuYunSHuNo, "130102009999");
        click(step2, R.id.btnNext);
        // The road transport number is typed but its photo is missing, so the form asks for the
        // photo.
        assertEquals("请上传道路运输证", toast());
        photo(step2, R.id.ivDaoLuYunSHu, "dlys.jpg");
        photo(step2, R.id.ivXingShiZhengFan, "xsz_back.jpg");
        photo(step2, R.id.ivYingYeZhengZheng, "yyz_front.jpg");
        click(step2, R.id.btnNext);

        Activity step3 = next(step2);
        type(step3, R.id.etCheJiaHao, "LZZ1CLVB0JD000003");
        type(step3, R.id.etDaoLuYunSHuNo, "130102008888");
        photo(step3, R.id.ivDaoLuYunSHu, "dlys_g.jpg");
        photo(step3, R.id.ivXingShiZhengZheng, "xsz_front_g.jpg");
        photo(step3, R.id.ivXingShiZhengFan, "xsz_back_g.jpg");
        click(step3, R.id.btnNext);

        Activity step4 = next(step3);
        click(step4, R.id.tvCarType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(step4, R.id.etCarLength, "13.555");
        // Only two decimals are kept: 13.555 becomes 13.55, which is also the value saved as
        // vehLength.
        assertEquals("13.55", text(step4, R.id.etCarLength));
        type(step4, R.id.etCarweight, "32");
        click(step4, R.id.btnSave);

        assertEquals("添加成功", toast());
        // Saving on step 4 closes all four steps, not only the last.
        assertTrue(step4.isFinishing() && step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        JsonObject vehicle = server.find("vehicles", "carNo", "冀B54321");
        assertEquals("油费账户", vehicle.get("xiaoFeiType").getAsString());
        assertEquals("1", vehicle.get("isGuaChe").getAsString());
        assertEquals("LZZ1CLVB0JD000002", vehicle.get("vin").getAsString());
        assertEquals("LZZ1CLVB0JD000003", vehicle.get("vinG").getAsString());
        assertEquals("重型半挂牵引车", vehicle.get("vehType").getAsString());
        assertEquals("13.55", vehicle.get("vehLength").getAsString());
        for (String key : new String[]{"dlysPhoto", "xszPhoto", "xszPhotoBehind", "yyzPhoto", "dlysPhotoG", "xszPhotoG", "xszPhotoBehindG"}) {
            assertTrue(key, vehicle.get(key).getAsString().startsWith("app/"));
        }
    }

    @Test
    public void vehicleCertificationReplacesPhotoAndDeletes() throws Exception {
        // With no vehicleId extra, the screen shows the owner's own vehicle, 冀A12345.
        VehicleCertificationActivity own = launch(VehicleCertificationActivity.class);
        assertEquals("冀A12345", text(own, R.id.tvCarNum));

        VehicleCertificationActivity screen = launch(VehicleCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleCertificationActivity.class).putExtra("vehicleId", "v1"));
        assertEquals("驾驶员：李师傅", text(screen, R.id.tvName));
        assertEquals("LFV2A21K8E4000001", text(screen, R.id.tvCheJiaHao));
        // Edit mode is entered before the photo is replaced; save and delete follow on the same
        // screen.
        click(screen, R.id.llEditor);
        photo(screen, R.id.ivXingShiZhengZM, "xsz_new.jpg");
        click(screen, R.id.llSave);
        assertEquals("保存成功", toast());
        String path = server.find("vehicles", "id", "v1").get("xszPhoto").getAsString();
        assertTrue(path.startsWith("app/"));
        // The stored file's bytes must read as the name passed to photo(), which ties the new
        // xszPhoto path to the photo just taken.
        assertEquals("xsz_new.jpg", new String(server.stored(path).bytes));

        click(screen, R.id.llDel);
        confirmDialog();
        assertEquals("删除成功", toast());
        assertNull(server.find("vehicles", "id", "v1"));
    }
}
