/*
 * Robolectric tests of the money flows: binding a bank card, recharging, withdrawing, buying fixed
 * and free products, the pay-success screen and free-order details. Each test boots a Device stub
 * and drives views by id. It edits the stub backend's JSON records to set up a case, such as
 * balance, remaining copies or product status, and can switch the payment gateway to accept
 * payments. It then checks toasts, screen and dialog text, the current activity and the backend
 * records. Balances are kept in hundredths of a yuan: 4298506 shows as 42985.06元.
 */
package com.example.wby.facaizhu;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.example.wby.facaizhu.Jobs.find;
import static com.example.wby.facaizhu.Jobs.on;
import static com.example.wby.facaizhu.Jobs.recycler;
import static com.example.wby.facaizhu.Jobs.toast;
import static com.example.wby.facaizhu.Jobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bank card, recharge, withdraw, buying fixed and free products, pay success and free orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoneyJobsTest {

    /**
     * The seeded account that Jobs.signIn logs in with; money(PHONE) reads its balance from the
     * backend.
     */
    private static final String PHONE = "13800138000";
    private Device d;

    /**
     * Clears the static sign-in flag before booting so the app comes up signed out. If the guide's
     * start button exists, it pages to guide page index 3 and taps it to reach the main screen.
     */
    private void start() {
        BaseApplication.isLogin = false;
        d = Device.boot();
        if (d.find("gogogo") != null) {
            d.page("view_pager", 3);
            d.tap("gogogo");
        }
    }

    /** Signs the seeded account in on a login form (the mine tab's or LoginActivity). */
    private void logIn() {
        // Unlike Jobs.signIn it does not switch to the mine tab first, so it also works on
        // LoginActivity after a signed-out tap sends the user there.
        d.type("account_number_text", PHONE);
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
    }

    private void signIn() {
        start();
        Jobs.signIn(d);
    }

    /**
     * Goes back after the password step so the next step starts from the screen below the
     * registration flow.
     */
    private void register(String phone) {
        Jobs.register(d, phone);
        d.back();
    }

    /** The earn tab's 30-day product, bought from its detail page. */
    private void buyScreen() {
        // Viewpager item 1 of the earn tab is the product whose record is P1002;
        // buyAmountRulesAndTheWayBackFromRecharge and theServerRefusesAPurchase change P1002 to
        // affect this screen.
        d.tab("licai");
        d.item("viewpager", 1);
        d.tap("earn_detail_buy");
        on(d, "SnappedActivity");
    }

    private JsonObject product(String list, String id) {
        return find(d.backend().data().getAsJsonArray(list), "id", id);
    }

    /**
     * Returns leftMoney in hundredths of a yuan, as the backend stores it.
     */
    private long money(String phone) {
        return user(d, phone).get("leftMoney").getAsLong();
    }

    /**
     * Dialog texts are appended because several messages, such as the SMS prompt and pay refusals,
     * appear only in dialogs.
     */
    private void sees(String... texts) {
        String s = d.screenText() + " | " + d.dialogTexts();
        for (String t : texts) {
            assertTrue("'" + t + "' not in: " + s, s.contains(t));
        }
    }

    /**
     * Enters the six-digit trade password in the pay dialog and confirms it.
     */
    private void pin(String digits) {
        d.keys("dialog_pwd_edit", "<<<<<<" + digits);
        d.tap("positiveButton");
    }

    @Test
    public void bindCard() {
        start();
        register("13900139001");
        d.tab("wode");
        d.tap("tv_mine_charge");
        d.type("bank_user_name", "Li Ming");
        d.tap("bank_perfect");
        // Each invalid field is corrected in turn, so each tap reaches the next check: name, then
        // ID number, then bank choice, then card number, then the SMS code.
        toast(d, "姓名不合格");
        d.type("bank_user_name", "李明");
        d.type("bank_user_id_number", "110101199003070012");
        d.tap("bank_perfect");
        toast(d, "身份证号码不合格");
        d.type("bank_user_id_number", "110101199003070011");
        d.tap("bank_perfect");
        toast(d, "请选择要绑定卡的银行");
        d.tap("bank_user_bank");
        sees("选择银行", "中国建设银行");
        d.item("bank_list", 1);
        d.type("bank_user_card_number", "621700001000123");
        d.tap("bank_perfect");
        toast(d, "请输入正确的银行卡号");
        d.type("bank_user_card_number", "6217000010001234567");
        d.tap("bank_perfect");
        d.type("phone", "13900139001");
        d.tap("code");
        d.type("co", "12345");
        d.tap("check");
        toast(d, "失败：短信验证码校验失败");
        d.type("co", "$sms");
        d.tap("check");
        on(d, "RechargeActivity");
        sees("中国建设银行", "(尾号4567)");
        // The backend keeps the card number's last four digits, which match the "(尾号4567)" text
        // shown on the recharge screen.
        assertEquals("4567", user(d, "13900139001").getAsJsonObject("account").get("cardLast").getAsString());
    }

    @Test
    public void bankListToView() {
        signIn();
        // Changing bank 3's daily limit to 15000 makes it show as "当日1.5W". This shows the limit
        // is read from the backend record, not fixed in the layout.
        product("banks", "3").addProperty("limitDay", "15000");
        d.tap("tv_mine_charge");
        d.tap("interest_text");
        sees("查看限额", "中国农业银行", "单笔限额2W 当日1.5W 当月50W", "单笔限额5000 当日10000 当月20W");
        d.item("bank_list", 2);
        on(d, "Bank_List_Activity");
        d.back();
        on(d, "RechargeActivity");
    }

    @Test
    public void myBankCard() {
        signIn();
        product("banks", "1").addProperty("limitDay", "15000");
        d.tap("iv_user_setting");
        d.tap("personal_bank_layout");
        sees("中国工商银行", "6222 **** **** 0123", "单笔限额5W 当日1.5W 当月100W");
        d.back();
        on(d, "PersonalCenterActivity");
        d.back();
        on(d, "MainActivity");
    }

    @Test
    public void recharge() {
        signIn();
        product("banks", "1").addProperty("limitDay", "15000");
        d.tap("tv_mine_charge");
        // 42985.06元 is the seeded balance 4298506 in hundredths.
        sees("中国工商银行", "(尾号0123)", "42985.06元", "单笔限额5W 当日1.5W 当月100W");
        d.type("chongzhi_jine_text", "0.5");
        d.tap("chongzhi_btn");
        toast(d, "充值1元起");
        d.type("chongzhi_jine_text", "100");
        d.tap("chongzhi_btn");
        sees("短信验证码已发送至13800138000");
        d.type("code", "12345");
        d.tap("positiveButton");
        toast(d, "充值失败：短信验证码校验失败");
        sees("短信验证码错误");
        d.type("code", "$sms");
        d.tap("positiveButton");
        // The gateway refuses by default, so a correct SMS code still fails and the balance stays
        // unchanged.
        toast(d, "充值失败：银行未扣款，支付网关拒绝了本次交易");
        assertEquals(4298506, money(PHONE));
        d.backend().setGatewayPays(true);
        d.tap("close_dialog_img");
        d.tap("chongzhi_btn");
        d.type("code", "$sms");
        d.tap("positiveButton");
        on(d, "DealRecord_Activity");
        sees("充值成功", "+100.00");
        // 100 yuan adds 10000 hundredths: 4298506 + 10000 = 4308506.
        assertEquals(4308506, money(PHONE));
    }

    @Test
    public void withdraw() {
        signIn();
        d.tap("tv_mine_tixian");
        d.type("tixian_jine_text", "0.5");
        d.tap("tixian_btn");
        toast(d, "提现1元起");
        d.type("tixian_jine_text", "50000");
        d.tap("tixian_btn");
        // 50000 is above the 42985.06 balance, so this check happens before the password dialog
        // opens.
        toast(d, "填入的提现金额不能大于本人余额哦");
        d.type("tixian_jine_text", "100");
        d.tap("tixian_btn");
        // The fund-record count is taken before a wrong password, to show that the refused attempt
        // writes no record.
        int records = user(d, PHONE).getAsJsonArray("fundRecords").size();
        pin("654321");
        sees("请输入交易密码");
        assertEquals(records, user(d, PHONE).getAsJsonArray("fundRecords").size());
        pin("123456");
        sees("提现失败,银行未付款，支付网关拒绝了本次交易");
        d.backend().setGatewayPays(true);
        // After the gateway is switched to pay, confirming the same refusal dialog retries the
        // withdrawal.
        d.tap("positiveButton");
        on(d, "WithdrawResultActivity");
        assertEquals(4288506, money(PHONE));
        d.tap("rl_trade_record");
        on(d, "DealRecord_Activity");
        sees("提现成功", "-100.00");
    }

    @Test
    public void buyFixedProduct() {
        signIn();
        buyScreen();
        sees("稳盈宝30天", "7.6%", "0.1%", "42985.06元", "您有4张可用卡券");
        d.type("snapper_investment_edit", "50");
        d.tap("lijizhifu_btn");
        toast(d, "未达到起投金额");
        d.type("snapper_investment_edit", "1020");
        d.tap("lijizhifu_btn");
        toast(d, "请输入50整数倍的金额");
        d.type("snapper_investment_edit", "1000");
        // 6.24 matches 1000 × 7.6% × 30 / 365 = 6.246, cut to two places. Setting the amount also
        // drops the usable coupon count from 4 to 3.
        sees("6.24元", "您有3张可用卡券");
        d.tap("ohcard");
        d.item("recyclerView", 0);
        d.tap("finish");
        // The 10 yuan cash coupon lowers the payment to 990 and adds its 10 yuan to the shown
        // earnings: 6.24 + 10 = 16.24.
        sees("已选10元现金券", "16.24元", "990");
        d.tap("lijizhifu_btn");
        pin("111111");
        on(d, "SnappedActivity");
        pin("123456");
        on(d, "PaySuccessActivity");
        sees("支付成功", "¥990.00");
        RecyclerView result = recycler(d.find("content_view"));
        assertEquals(result.getWidth(), result.getChildAt(0).getWidth()); // the result block takes the list's width
        assertEquals(4298506 - 99000, money(PHONE));
        JsonArray held = user(d, PHONE).getAsJsonArray("investors");
        // The holding records 100000 hundredths, the full 1000 yuan, although 990 was paid; the
        // balance fell by 99000.
        assertEquals(100000, held.get(held.size() - 1).getAsJsonObject().get("copies").getAsLong());
    }

    @Test
    public void chooseCoupon() {
        signIn();
        buyScreen();
        d.type("snapper_investment_edit", "1000");
        d.tap("ohcard");
        sees("无门槛现金券", "抽奖所得 全场通用", "全场通用");
        d.item("recyclerView", 2);
        d.tap("finish");
        // The rate coupon adds 0.5 to 7.6 to give 8.1%, and 1000 × 8.1% × 30 / 365 = 6.657 shows
        // as 6.65.
        sees("已选0.5%加息券", "8.1%", "6.65元");
        d.tap("ohcard");
        d.tap("finish"); // no card tapped: the chosen one stays
        sees("已选0.5%加息券", "8.1%", "6.65元");
        d.type("snapper_investment_edit", "2000");
        // Changing the amount clears the chosen coupon: the rate returns to 7.6%, and 2000 × 7.6%
        // × 30 / 365 = 12.493 shows as 12.49.
        sees("7.6%", "您有3张可用卡券", "12.49元");
        d.tap("ohcard");
        d.item("recyclerView", 0);
        // Tapping the same card twice deselects it, so finishing leaves no coupon chosen.
        d.item("recyclerView", 0);
        d.tap("finish");
        sees("您有3张可用卡券", "12.49元");
        d.tap("ohcard");
        d.item("recyclerView", 1);
        // Leaving the coupon list by back discards the tapped card.
        d.back();
        on(d, "SnappedActivity");
        sees("您有3张可用卡券");
    }

    @Test
    public void freeProduct() {
        start();
        d.tab("baina");
        d.item("viewpager", 0);
        sees("智能运动手环", "请选择收益方式");
        // The buy button stays disabled until a return type is chosen.
        assertFalse(d.find("baina").isEnabled());
        d.tap("button_2");
        d.tap("button_2style");
        sees("6000.00元", "立即白拿");
        d.tap("img_tou_fl");
        sees("客服热线");
        d.tap("btn_pos");
        // The hotline dialog's confirm button starts a call intent, read here as the last activity
        // the app started.
        assertEquals("android.intent.action.CALL", d.left().getAction());
        d.tap("baina");
        on(d, "LoginActivity");
        logIn();
        d.tap("baina");
        on(d, "ProntopagoActivity");
        sees("张伟", "北京市北京市东城区东长安街1号", "6个月", "有收益,到期返款6120.00元", "¥6000.00", "42985.06元");
        d.tap("lijibaina_btn");
        pin("123455");
        on(d, "ProntopagoActivity");
        pin("123456");
        on(d, "PaySuccessActivity");
        sees("¥6000.00");
        // 6000 yuan is 600000 hundredths taken from the balance.
        assertEquals(4298506 - 600000, money(PHONE));
        JsonArray orders = user(d, PHONE).getAsJsonArray("expOrders");
        assertEquals("D1014", orders.get(orders.size() - 1).getAsJsonObject().get("proDetailId").getAsString());
    }

    @Test
    public void paySuccessOfAFirstInvestment() {
        start();
        JsonObject u = user(d, PHONE);
        // Empties the account's holdings and orders, sets 60000 yuan of balance and a
        // buyFreshmanProductPaid of "0". The next purchase is then treated as the first, which
        // brings up the reward dialogs below.
        u.add("investors", new JsonArray());
        u.add("expOrders", new JsonArray());
        u.addProperty("leftMoney", 6000000);
        u.addProperty("buyFreshmanProductPaid", "0");
        d.tab("wode");
        logIn();
        buyScreen();
        d.type("snapper_investment_edit", "50000");
        d.tap("lijizhifu_btn");
        pin("123456");
        on(d, "PaySuccessActivity");
        assertTrue(d.dialogTexts().contains("6000"));
        d.tap("cash_coupon_close");
        // The dialogs appear in sequence: closing the first one reveals the membership dialog.
        assertTrue(d.dialogTexts().contains("恭喜您升级成为白银会员"));
        d.tap("close");
        sees("支付成功", "¥50000.00", "热门活动");
        // The pay-success list holds three entries, and entry 1 opens a web page.
        assertEquals(3, recycler(d.find("content_view")).getAdapter().getItemCount());
        d.item("content_view", 1);
        on(d, "webview_new");
        d.back();
        d.back();
        on(d, "MainActivity");
    }

    @Test
    public void freeOrderDetail() {
        signIn();
        d.tap("ll_wdtz");
        d.tap("ll");
        d.tap("tv2");
        d.tap("ddh");
        sees("BN201003", "待配送", "有收益,到期返款15300.00元", "￥15000.00", "9个月");
        // The delivery block is hidden for an order not yet delivered, and the delivered tab shows
        // courier and tracking number.
        assertFalse(d.find("ps").isShown());
        d.back();
        d.tab("2");
        d.tap("ddh");
        sees("已配送", "中通快递", "ZT2000000002", "无收益,到期返款8000.00元");
    }

    @Test
    public void buyAmountRulesAndTheWayBackFromRecharge() {
        signIn();
        // 512300 hundredths leaves 5123 yuan to invest in P1002, the product that buyScreen opens.
        product("products", "P1002").addProperty("leftCopies", 512300);
        d.tab("licai");
        d.item("viewpager", 0);
        d.tap("earn_detail_buy");
        sees("新手专享15天", "不可使用卡券");
        d.type("snapper_investment_edit", "20000");
        toast(d, "投资金额不能超过项目限投金额");
        // An amount above the new-user product's limit is refused as it is typed, and the field is
        // cleared.
        assertEquals("", ((TextView) d.find("snapper_investment_edit")).getText().toString());
        d.back();
        d.back();
        buyScreen();
        d.type("snapper_investment_edit", "100.5");
        d.tap("lijizhifu_btn");
        toast(d, "请输入50整数倍的金额");
        d.type("snapper_investment_edit", "6000");
        toast(d, "投资金额不能超过项目剩余金额");
        // An amount above what remains is replaced by the remaining 5123. The value survives the
        // round trip to recharge.
        sees("5123");
        d.tap("snapped_chongzhi");
        on(d, "RechargeActivity");
        d.back();
        on(d, "SnappedActivity");
        sees("5123");
        d.tap("lijizhifu_btn");
        d.keys("dialog_pwd_edit", "123456<");
        // An incomplete password leaves the confirm button disabled.
        assertFalse(d.find("positiveButton").isEnabled());
    }

    @Test
    public void checkoutRefusalsAndRechargeFromCheckout() {
        start();
        user(d, PHONE).add("addresses", new JsonArray());
        // 1000 yuan of balance is too little for the 8000 yuan free product, and the empty address
        // list gives the second refusal.
        user(d, PHONE).addProperty("leftMoney", 100000);
        d.tab("wode");
        logIn();
        d.tab("baina");
        d.item("viewpager", 0);
        d.tap("button_1style");
        d.tap("baina");
        d.tap("lijibaina_btn");
        toast(d, "余额不足");
        d.backend().setGatewayPays(true);
        d.tap("recharge_btn");
        d.type("chongzhi_jine_text", "10000");
        d.tap("chongzhi_btn");
        d.type("code", "$sms");
        d.tap("positiveButton");
        on(d, "DealRecord_Activity");
        d.back();
        on(d, "ProntopagoActivity");
        // The 10000 yuan recharge raises the balance to 11000. Going back returns to the checkout,
        // which shows the new balance.
        sees("11000元", "¥8000.00");
        d.tap("lijibaina_btn");
        toast(d, "请添加地址");
    }

    @Test
    public void chargeLimitAndWithdrawBeforeAFirstInvestment() {
        start();
        user(d, PHONE).addProperty("buyFreshmanProductPaid", "0");
        d.tab("wode");
        logIn();
        d.tap("tv_mine_tixian");
        d.type("tixian_jine_text", "100");
        d.tap("tixian_btn");
        // With buyFreshmanProductPaid at "0", withdrawal is refused before any amount checks.
        toast(d, "首次投资后方可提现");
        d.back();
        d.tap("tv_mine_charge");
        d.type("chongzhi_jine_text", "60000");
        d.tap("chongzhi_btn");
        // 60000 is above the card's single limit of 5W shown in recharge, yet the code dialog
        // still opens with its confirm button disabled.
        toast(d, "超出银行单笔限额");
        d.type("code", "123456");
        assertFalse(d.find("positiveButton").isEnabled());
    }

    @Test
    public void theServerRefusesAPurchase() {
        signIn();
        buyScreen();
        d.type("snapper_investment_edit", "1000");
        d.tap("lijizhifu_btn");
        // Remaining copies are cut to 500 yuan after the pay dialog opens, so the 1000 yuan order
        // passes the screen's checks and is refused by the backend at payment.
        product("products", "P1002").addProperty("leftCopies", 50000);
        pin("123456");
        sees("投资金额超过项目当前可投金额");
        d.tap("know");
        on(d, "MainActivity");
        d.tab("baina");
        d.item("viewpager", 0);
        d.tap("button_1style");
        d.tap("baina");
        d.tap("lijibaina_btn");
        // The same late change for a free product: status "1" makes the backend refuse it as
        // offline.
        product("freeProducts", "E101").addProperty("productStatus", "1");
        pin("123456");
        sees("该产品已下线，请选择其他产品");
        d.tap("know");
        on(d, "MainActivity");
        // Neither refused purchase changes the balance.
        assertEquals(4298506, money(PHONE));
    }
}
