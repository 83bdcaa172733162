/*
 * Robolectric tests that drive the app's account flows on a fixed 360×640 dp xhdpi screen through
 * a simulated Device. They cover sign-in, registration, password reset and change, trade
 * passwords, shipping addresses, gesture locks, the personal centre and invites. Before each test,
 * firstRun clears the stored user and first-run flag, boots the device and enters the app through
 * the intro. Each test then acts by view id and checks toasts, the current activity, stored prefs
 * and the backend's user record reached through me(). noGestureLeft turns the gesture flag off
 * again so a pattern set in one test does not carry into the next.
 */
package com.example.wby.facaizhu;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.example.wby.facaizhu.Jobs.find;
import static com.example.wby.facaizhu.Jobs.on;
import static com.example.wby.facaizhu.Jobs.recycler;
import static com.example.wby.facaizhu.Jobs.sees;
import static com.example.wby.facaizhu.Jobs.signIn;
import static com.example.wby.facaizhu.Jobs.text;
import static com.example.wby.facaizhu.Jobs.toast;
import static com.example.wby.facaizhu.Jobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration, passwords, addresses, gestures, personal centre and invites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    /**
     * The device booted for the current test. Every helper and assertion goes through it.
     */
    private Device d;

    /** A first run with nobody signed in: the prefs and the app's flags outlive a test within one run. */
    @Before
    public void firstRun() {
        // Prefs persist between tests in one run, so the stored user, the first-run marker and the
        // gesture flag are reset each time.
        PrefsUtil.remove("Facai", "username");
        PrefsUtil.putString("Facai", "isfrist", "");
        PrefsUtil.putRawBoolean("Facai", "13800138000isSet", false);
        // isLogin is a static field, so it keeps the previous test's value unless it is cleared
        // here.
        BaseApplication.isLogin = false;
        d = Device.boot();
        // Moves the intro pager to page 3, where the gogogo button is tapped to reach the main
        // screen.
        d.page("view_pager", 3);
        d.tap("gogogo");
    }

    @After
    public void noGestureLeft() {
        PrefsUtil.putRawBoolean("Facai", "13800138000isSet", false);
    }

    @Test
    public void signInChecksPhoneAndPasswordThenReturns() {
        d.tap("ll_yqhy");
        on(d, "LoginActivity");
        d.type("account_number_text", "13800138000");
        d.type("account_password_text", "abc12");
        // With a five-character password the button stays disabled. The later eight-character
        // passwords enable it, so those rejections arrive as toasts on tap instead.
        assertFalse(d.find("login_btn").isEnabled());
        // An eleven-digit number that fails the phone check is refused before any credential check
        // is made.
        d.type("account_number_text", "12345678901");
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
        toast(d, "手机号码有误");
        // A valid phone with the wrong password gets the credentials toast. Only the stored
        // password abc12345 signs in.
        d.type("account_number_text", "13800138000");
        d.type("account_password_text", "abc99999");
        d.tap("login_btn");
        toast(d, "用户名或密码错误");
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
        on(d, "MainActivity");
        toast(d, "登录成功");
        assertTrue(BaseApplication.isLogin);
        // The token saved in secure prefs must be the very token the backend issued to this user.
        assertEquals(me().get("token").getAsString(), PrefsUtil.getSecureString("Facai", "authorization"));
        // the payment password is kept only as its hash, not as typed
        assertEquals(PrefsUtil.hashPayPassword("123456"), PrefsUtil.getSecureString("Facai", "paypwd"));
        d.tab("wode");
        // The balance label and its value are matched as adjacent screen texts.
        sees(d, "可用余额(元) | 42985.06");
    }

    @Test
    public void registerSendsCodeVerifiesSetsPasswordAndSignsIn() {
        d.tap("ll_yqhy");
        d.tap("user_regist_text");
        d.type("user_phone_text", "13900001111");
        d.tap("send_code_btn");
        // After sending, the button is disabled and its label ends with the sent suffix until the
        // countdown runs out.
        assertFalse(d.find("send_code_btn").isEnabled());
        assertTrue(text(d, "send_code_btn").endsWith("已发送"));
        assertEquals("已发送短信验证码至：13900001111,请稍候...", text(d, "regist_send_phone_content"));
        d.type("user_auth_code", "000000");
        d.tap("next_btn");
        toast(d, "验证码错误");
        // Advancing the main looper by 60 seconds runs the countdown to its end. After that the
        // button shows its original label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        d.settle();
        assertEquals("获取验证码", text(d, "send_code_btn"));
        assertTrue(d.find("send_code_btn").isEnabled());
        d.type("user_auth_code", "$sms");
        d.tap("next_btn");
        // The '+' makes the password fail the format check even though both entries match. Letters
        // and digits alone pass.
        d.type("first_pwd", "abc+1234");
        d.type("two_pwd", "abc+1234");
        d.tap("setting_pwd_next_btn");
        toast(d, "密码格式错误");
        d.type("first_pwd", "abc12345");
        d.type("two_pwd", "abc12346");
        d.tap("setting_pwd_next_btn");
        toast(d, "两次输入密码不一致");
        d.type("two_pwd", "abc12345");
        d.tap("setting_pwd_next_btn");
        on(d, "MainActivity");
        assertTrue(d.dialogTexts().contains("恭喜您注册成功"));
        assertTrue(BaseApplication.isLogin);
        // The backend keeps the sign-in password as typed.
        assertEquals("abc12345", user(d, "13900001111").get("password").getAsString());
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCode() {
        d.tap("ll_yqhy");
        d.tap("forgot_password");
        d.type("retrieve_phone_text", "13800138000");
        d.tap("retrieve_send_code_btn");
        d.type("retrieve_auth_code", "111111");
        d.tap("retrieve_next_btn");
        toast(d, "验证码错误");
        d.type("retrieve_auth_code", "$sms");
        d.tap("retrieve_next_btn");
        d.type("confirmpwd_first_pwd", "newpass11");
        d.type("confirmpwd_two_pwd", "newpass12");
        d.tap("confirmpwd_btn");
        toast(d, "两次密码输入不一致");
        d.type("confirmpwd_two_pwd", "newpass11");
        d.tap("confirmpwd_btn");
        on(d, "LoginActivity");
        // After a reset, the login form comes back with the phone already filled in.
        assertEquals("13800138000", text(d, "account_number_text"));
        assertEquals("newpass11", me().get("password").getAsString());
    }

    @Test
    public void changeSignInPasswordNeedsTheOldOneAndAMatch() {
        signIn(d);
        d.tap("iv_user_setting");
        d.tap("personal_login_pwd_layout");
        d.type("old_pwd", "wrongold1");
        d.type("new_pwd", "abc54321");
        d.type("affirm_pwd", "abc54321");
        d.tap("modification_complete_btn");
        toast(d, "原密码错误");
        d.type("old_pwd", "abc12345");
        d.type("affirm_pwd", "abc54320");
        d.tap("modification_complete_btn");
        toast(d, "两次密码输入不一致");
        d.type("affirm_pwd", "abc54321");
        d.tap("modification_complete_btn");
        // Changing the sign-in password signs the user out and lands on the login screen.
        on(d, "LoginActivity");
        assertFalse(BaseApplication.isLogin);
        assertEquals("abc54321", me().get("password").getAsString());
    }

    @Test
    public void tradePasswordOnlyWithTheAccountsOwnPhone() {
        signIn(d);
        d.tap("iv_user_setting");
        d.tap("personal_trade_pwd_layout");
        // The form is prefilled with the account's phone. Any other number is refused, even with a
        // valid code.
        assertEquals("13800138000", text(d, "trade_phone_text"));
        d.tap("trade_send_code_btn");
        assertEquals("已发送短信验证码至：13800138000,请稍候...", text(d, "trade_send_phone_content"));
        d.type("trade_phone_text", "13900002222");
        d.type("trade_auth_code", "$sms");
        d.tap("trade_next_btn");
        toast(d, "只能使用该帐号手机号进行验证");
        d.type("trade_phone_text", "13800138000");
        d.type("trade_auth_code", "000000");
        d.tap("trade_next_btn");
        toast(d, "验证码错误");
        d.type("trade_auth_code", "$sms");
        d.tap("trade_next_btn");
        d.type("trade_first_pwd", "654321");
        d.type("trade_two_pwd", "654320");
        d.tap("trade_next_btn");
        toast(d, "两次输入密码不一致");
        d.type("trade_two_pwd", "654321");
        d.tap("trade_next_btn");
        on(d, "PersonalCenterActivity");
        // The backend holds the new payment password as typed, while the device keeps only its
        // hash.
        assertEquals("654321", me().get("payPassword").getAsString());
        assertEquals(PrefsUtil.hashPayPassword("654321"), PrefsUtil.getSecureString("Facai", "paypwd"));
    }

    @Test
    public void addressListPicksSetsDefaultEditsAndDeletes() {
        signIn(d);
        // A copy of address 3001 with id 777 and type "1" becomes the second row. The test later
        // expects "0" on it once it is made the default.
        JsonObject second = address(3001).deepCopy();
        second.addProperty("id", 777);
        second.addProperty("contractName", "王芳");
        second.addProperty("type", "1");
        addresses().add(second);
        toCheckout();
        d.tap("other_address");
        // Picking row 1, the added address, returns to checkout showing its contact name.
        d.item("manager_listView", 1);
        on(d, "ProntopagoActivity");
        sees(d, "王芳");
        d.tap("other_address");
        d.tap("manager_btn");
        // Row 1 is now the address chosen for checkout, so deleting it is refused.
        d.item("manager_listView", 1, "item_del_btn");
        toast(d, "不能删除当前已选中地址");
        // Making row 1 the default moves it to the top row and sets its type to "0".
        d.item("manager_listView", 1, "isdefault_layout");
        assertEquals("王芳", ((TextView) row(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("0", address(777).get("type").getAsString());
        d.tap("manager_btn");
        // manager_btn toggles edit mode; while editing, its label reads 取消.
        assertEquals("取消", text(d, "manager_btn"));
        // After the reorder, row 1 holds address 3001, whose contact is 张伟.
        d.item("manager_listView", 1, "item_edit_btn");
        on(d, "AddaddressActivity");
        sees(d, "编辑地址", "张伟");
        d.type("consignee_detail_address", "西长安街2号");
        d.tap("save_new_address_btn");
        on(d, "AddressManagerActivity");
        toast(d, "修改成功");
        assertEquals("西长安街2号", address(3001).get("addressDetail").getAsString());
        d.tap("manager_btn");
        // With 777 still selected at checkout, deleting 3001 succeeds after confirmation and
        // leaves one address.
        d.item("manager_listView", 1, "item_del_btn");
        d.tap("pop_affirm");
        toast(d, "删除成功");
        assertEquals(1, addresses().size());
    }

    @Test
    public void addressFormChecksEachFieldAndTakesTheWheelChoice() {
        signIn(d);
        toCheckout();
        d.tap("other_address");
        d.tap("add_shipping_address_btn");
        d.tap("save_new_address_btn");
        toast(d, "姓名格式不正确");
        // A name containing a space reads back as only the part before the space.
        d.type("consignee", "李 四");
        assertEquals("李", text(d, "consignee"));
        d.type("consignee", "李四");
        // Ten digits fail the phone check.
        d.type("consignee_phone", "1391234567");
        d.tap("save_new_address_btn");
        toast(d, "请填写正确的手机号");
        d.type("consignee_phone", "13912345678");
        d.tap("save_new_address_btn");
        toast(d, "请选择收货地址");
        d.tap("consignee_address");
        // Swiping the province and district wheels up changes their picks. Submitting writes the
        // joined province, city and district into the field.
        d.swipe("options1", "up");
        d.swipe("options3", "up");
        d.tap("btnSubmit");
        assertEquals("四川省成都市武侯区", text(d, "consignee_address"));
        d.tap("save_new_address_btn");
        toast(d, "请填写详细地址");
        d.type("consignee_detail_address", "人民路8号");
        // Turning on the default toggle makes the saved address type "0".
        d.tap("setting_default_layout");
        d.tap("save_new_address_btn");
        on(d, "AddressManagerActivity");
        toast(d, "添加成功");
        sees(d, "李四 | 13912345678", "四川省成都市武侯区人民路8号");
        // A newly added address is appended at the end of the backend's list.
        JsonObject added = addresses().get(addresses().size() - 1).getAsJsonObject();
        assertEquals("四川省成都市武侯区", added.get("address").getAsString());
        assertEquals("0", added.get("type").getAsString());
    }

    @Test
    public void createGestureNeedsFourPointsDrawnTwice() {
        signIn(d);
        d.tap("iv_user_setting");
        d.tap("gesture_switch_btn");
        on(d, "CreateGesturePasswordActivity");
        // Three points are too few. The first four-point pattern is accepted and the tip asks for
        // it again.
        d.draw("gesture_container", "123");
        assertEquals("最少连接4个点, 请重新输入", text(d, "text_tip"));
        d.draw("gesture_container", "1236");
        assertEquals(d.current().getString(R.string.setup_gesture_pattern_again), text(d, "text_tip"));
        // A different second drawing fails and makes the tip animate. The first pattern is kept,
        // so after the 1400 ms wait a single matching drawing finishes setup.
        d.draw("gesture_container", "1235");
        assertEquals("设置失败，请重新绘制", text(d, "text_tip"));
        assertFalse(shadowOf(d.find("text_tip")).getAnimations().isEmpty());
        d.waitMs(1400);
        d.draw("gesture_container", "1236");
        on(d, "PersonalCenterActivity");
        assertTrue(PrefsUtil.getBoolean2("Facai", "isSet"));
        // The pattern is stored as its point digits in secure prefs, and the set flag is turned
        // on.
        assertEquals("1236", PrefsUtil.getSecureString("Facai", "PARAM_INTENT_CODE"));
    }

    @Test
    public void gestureUnlocksOnlyWithThePatternAndForgotGoesToSignIn() {
        signIn(d);
        d.tap("iv_user_setting");
        d.tap("gesture_switch_btn");
        d.draw("gesture_container", "7536");
        d.draw("gesture_container", "7536");
        // Relaunching with a gesture set opens gesture verification. Pressing back does not leave
        // that screen.
        d.relaunch();
        d.settle();
        on(d, "GestureVerifyActivity");
        d.back();
        on(d, "GestureVerifyActivity");
        // A wrong pattern shows the error text with an animation.
        d.draw("gesture_container", "7539");
        assertEquals("密码错误", text(d, "state_text"));
        assertFalse(shadowOf(d.find("state_text")).getAnimations().isEmpty());
        // The right pattern drawn before the 1400 ms wait is not accepted. Only after the wait
        // does it unlock into MainActivity.
        d.draw("gesture_container", "7536");
        on(d, "GestureVerifyActivity");
        d.waitMs(1400);
        d.draw("gesture_container", "7536");
        on(d, "MainActivity");
        assertTrue(BaseApplication.isLogin);
        d.relaunch();
        d.settle();
        // Forgetting the gesture signs the user out and opens login with the phone already filled
        // in.
        d.tap("text_forget_gesture");
        on(d, "LoginActivity");
        assertFalse(BaseApplication.isLogin);
        assertEquals("13800138000", text(d, "account_number_text"));
    }

    @Test
    public void personalCentreShowsTheAccountUploadsAnAvatarAndSignsOut() {
        signIn(d);
        d.tap("iv_user_setting");
        // The phone is masked, leaving its first three and last four digits visible.
        sees(d, "138****8000", "张伟", "V1.0");
        d.tap("personal_version_info_layout");
        toast(d, "您的应用已是最新版本");
        // Raising versionOrder to 2 turns the version check's toast into a dialog.
        d.backend().data().getAsJsonObject("version").addProperty("versionOrder", 2);
        d.tap("personal_version_info_layout");
        assertTrue(d.dialogTexts().contains("当前为最新版本"));
        d.tap("close");
        d.tap("personal_head_layout");
        d.tap("album_text");
        // The album choice sends an ACTION_PICK intent. The first pick leads to a crop request of
        // width 250, and the second pick returns the cropped image, which is uploaded.
        assertEquals(Intent.ACTION_PICK, d.left().getAction());
        d.pick("src/main/assets/gyfcz.png");
        assertEquals(250, d.left().getIntExtra("outputX", 0));
        d.pick("src/main/assets/gyfcz.png");
        toast(d, "头像上传成功");
        // The avatar URL the backend saved is stored locally under "img".
        assertEquals(me().get("img").getAsString(), PrefsUtil.getString2("Facai", "img", ""));
        d.tap("personal_bank_layout");
        on(d, "MyBankActivity");
        d.back();
        d.tap("exit_login_btn");
        d.tap("btn_pos");
        on(d, "MainActivity");
        toast(d, "成功退出账户");
        assertFalse(BaseApplication.isLogin);
        // Signing out removes the token from the backend's user record.
        assertFalse(me().has("token"));
    }

    @Test
    public void inviteSharesTheLinkAndGiftsPage() {
        signIn(d);
        // Four copies of coupon CI1004 with new ids lengthen the gift list. The item count then
        // grows from 5 + 1 to 6 + 1 once the list scrolls to position 5.
        JsonArray coupons = me().getAsJsonArray("coupons");
        for (int i = 0; i < 4; i++) {
            JsonObject more = find(coupons, "id", "CI1004").deepCopy();
            more.addProperty("id", "CIX" + i);
            coupons.add(more);
        }
        d.tap("ll_yqhy");
        on(d, "InviteGetGiftActivity");
        d.tap("btn_share");
        // Sharing starts a chooser whose wrapped intent carries a SEND action.
        assertTrue(d.left().getParcelableExtra(Intent.EXTRA_INTENT).toString().contains("SEND"));
        d.tap("tv_check");
        on(d, "MyInvitePresentActivity");
        assertEquals("3", text(d, "tv_draw_count"));
        RecyclerView list = recycler(d.find("rcv_my_gift"));
        assertEquals(5 + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(5);
        d.settle();
        assertEquals(6 + 1, list.getAdapter().getItemCount());
        // The draw count is changed in the backend; only the pull-to-refresh then shows the new
        // value.
        me().addProperty("drawCount", 4);
        list.scrollToPosition(0);
        d.settle();
        d.swipe("srl_my_gift", "down");
        assertEquals("4", text(d, "tv_draw_count"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void codeAndSignInRequestsTheServerRefusesLeaveTheFormUsable() {
        // An unregistered phone is refused and the login button stays enabled for another try.
        d.tap("ll_yqhy");
        d.type("account_number_text", "13911112222");
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
        toast(d, "该手机号未注册");
        assertTrue(d.find("login_btn").isEnabled());
        d.tap("user_regist_text");
        // Ten digits keep the send button disabled. The eleven-digit 128 number enables it but
        // gets a phone-format toast.
        d.type("user_phone_text", "1380013800");
        assertFalse(d.find("send_code_btn").isEnabled());
        d.type("user_phone_text", "12800138000");
        d.tap("send_code_btn");
        toast(d, "请输入正确的手机号码");
        d.type("user_phone_text", "13800138000");
        // A phone that is already registered is refused, and the button returns to its idle,
        // enabled state with no countdown.
        d.tap("send_code_btn");
        toast(d, "该手机号已注册");
        assertEquals("获取验证码", text(d, "send_code_btn"));
        assertTrue(d.find("send_code_btn").isEnabled());
        d.tap("regist_exit_btn");
        d.tap("forgot_password");
        d.type("retrieve_phone_text", "13911112222");
        d.tap("retrieve_send_code_btn");
        toast(d, "该手机号未注册");
        assertEquals("获取验证码", text(d, "retrieve_send_code_btn"));
        // None of the refused requests sent an SMS.
        assertEquals(null, d.backend().lastSms());
    }

    @Test
    public void passwordFormsEnableOnlyForTheAllowedLengths() {
        // Five-character entries keep both the sign-in change button and the trade password button
        // disabled.
        signIn(d);
        d.tap("iv_user_setting");
        d.tap("personal_login_pwd_layout");
        d.type("old_pwd", "abc12345");
        d.type("new_pwd", "abc12");
        d.type("affirm_pwd", "abc12");
        assertFalse(d.find("modification_complete_btn").isEnabled());
        d.back();
        d.tap("personal_trade_pwd_layout");
        d.tap("trade_send_code_btn");
        d.type("trade_auth_code", "$sms");
        d.tap("trade_next_btn");
        d.type("trade_first_pwd", "12345");
        d.type("trade_two_pwd", "12345");
        assertFalse(d.find("trade_next_btn").isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    /** From the free tab's first product to its checkout, which shows the shipping address. */
    private void toCheckout() {
        // Opens the first product on the baina tab and checks out, landing on ProntopagoActivity.
        d.tab("baina");
        d.item("viewpager", 0);
        d.tap("button_1style");
        d.tap("baina");
        on(d, "ProntopagoActivity");
    }

    /**
     * getChildAt counts only visible children, so the adapter position n is offset by the first
     * visible position.
     */
    private View row(int n) {
        ListView list = (ListView) d.find("manager_listView");
        return list.getChildAt(n - list.getFirstVisiblePosition());
    }

    /**
     * The backend record of the account that signIn uses; tests read and change it directly.
     */
    private JsonObject me() {
        return user(d, "13800138000");
    }

    /**
     * find compares ids as strings, hence the "" + id.
     */
    private JsonObject address(int id) {
        return find(addresses(), "id", "" + id);
    }

    private JsonArray addresses() {
        return me().getAsJsonArray("addresses");
    }
}
