/*
 * Robolectric tests that sign in and walk the account's record screens: asset detail, deal
 * records, investment records, the repayment calendar, VIP grades, card rules, my cards, notices
 * and deal details. Each test starts with signIn, which boots a fresh Device into the field d that
 * the rest of the test drives. Screen and text checks go through the static Jobs helpers on, sees
 * and recycler. Some tests change the backend before the screens load: Jobs.user edits the stored
 * records and post signs in from outside the app. Those changes must come before the taps that
 * fetch the lists.
 */
package com.example.wby.facaizhu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.wby.facaizhu.activity.homepage.AssetsDetail_Activity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import static com.example.wby.facaizhu.Jobs.on;
import static com.example.wby.facaizhu.Jobs.recycler;
import static com.example.wby.facaizhu.Jobs.sees;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordsJobsTest {

    /**
     * Device of the running test; only signIn assigns it, and every test calls signIn before
     * touching it.
     */
    private Device d;

    /** Boots, passes the guide and signs in with the seeded account on the mine tab. */
    private void signIn() {
        // A static flag, cleared before booting so the new device starts signed out whatever an
        // earlier test left behind.
        BaseApplication.isLogin = false;
        d = Device.boot();
        // The guide's start button is not shown until the last page (index 3), so the pager is
        // moved there before gogogo is tapped.
        d.page("view_pager", 3);
        d.tap("gogogo");
        Jobs.signIn(d);
    }

    @Test
    public void assetsDetailShowsTotalsAndProfitsFromTheChosenPage() {
        signIn();
        // The total-assets card opens the detail on its totals page. 115885.06 is 42985.06
        // available plus 72900.00 invested.
        d.tap("ll_totalassets");
        on(d, "AssetsDetailActivity");
        sees(d, "资产总额(元) | 115885.06", "可用余额(元) | 42985.06", "投资金额(元) | 72900.00");
        // Switches the same screen to its profits page, whose two entries are followed by the
        // end-of-list row.
        d.tap("rb_assets_sytj");
        sees(d, "累计收益(元) | 885.06", "591.78", "173.28", "没有更多了");
        d.back();
        // The earnings card opens the detail straight on the profits page, so the profit total
        // shows without tapping the tab.
        d.tap("ll_totalearn");
        sees(d, "累计收益(元) | 885.06", "591.78");
    }

    /**
     * Only HomePage_Fragment, which no tab shows, opens this screen with its data: it is opened here
     * as the recharge and withdraw screens open it on their way back (no extras).
     */
    @Test
    public void assetCardsShowStoredTotalsAndLeadOn() {
        signIn();
        d.tab("shouye");
        Application app = RuntimeEnvironment.getApplication();
        // The Application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // for startActivity here. No extras are passed.
        app.startActivity(new Intent(app, AssetsDetail_Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.settle();
        sees(d, "资产总额(元) | 115885.06", "可用余额(元) | 42985.06");
        // The second card splits the profits: 885.06 received plus 2570.95 to come gives the
        // 3456.01 total.
        d.page("view_pager", 1);
        sees(d, "累计收益(元) | 3456.01", "已获收益(元) | 885.06", "待收收益(元) | 2570.95");
        d.tap("djs");
        on(d, "InvestRecord_Activity");
        d.back();
        // The recharge and withdraw buttons sit on the first card, so the pager goes back to page
        // 0 first.
        d.page("view_pager", 0);
        d.tap("chongzhi_btn");
        on(d, "RechargeActivity");
        d.back();
        d.tap("tixian_btn");
        on(d, "WithdrawActivity");
    }

    @Test
    public void dealRecordsFilterPageAndOpen() {
        signIn();
        d.tap("ll_jymx");
        // The newest record, a failed withdrawal of 1000.00, heads the unfiltered list.
        sees(d, "全部 | 12.", "流水号： 20001015 | -1000.00 | 提现失败");
        RecyclerView list = recycler(d.find("zanwei"));
        // Scrolling to the last row makes the list ask for its next page. After settle the adapter
        // holds 16 rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.settle();
        assertEquals(16, list.getAdapter().getItemCount());
        // Row 14 is near the bottom of the fully loaded list and is the recharge with flow
        // 20001001.
        d.item("zanwei", 14);
        on(d, "DealRecordDetail_Activity");
        sees(d, "100000.00 | 流水号 | 20001001 | 类型 | 充值 | 状态 | 充值成功", "到帐时间");
        d.back();
        // ll opens the filter and tv3 keeps only withdrawals. Flow 20001014 must then be absent.
        d.tap("ll");
        d.tap("tv3");
        sees(d, "提现 | 12.", "20001015", "20001007", "没有更多了");
        assertFalse(d.screenText().contains("20001014"));
        // Reopening the filter shows the chosen entry tv3 in the highlight colour 0xff1e88e5.
        d.tap("ll");
        assertEquals(0xff1e88e5, ((TextView) d.find("tv3")).getCurrentTextColor());
        // This back closes the filter, not the screen. Row 1 of the filtered list is then the
        // withdrawal 20001007.
        d.back();
        d.item("zanwei", 1);
        sees(d, "5000.00 | 流水号 | 20001007 | 类型 | 提现 | 状态 | 提现成功", "到帐时间", "提现银行 | 中国工商银行");
    }

    /** On a phone held sideways a page of records is several screens long. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void withdrawRecordsAskAgainForAPageThatFailed() {
        signIn();
        // Ten copies of record F1007 are added to the backend's fund records, so the withdrawal
        // filter has more than one page to load.
        JsonArray records = Jobs.user(d, Jobs.PHONE).getAsJsonArray("fundRecords");
        for (int i = 0; i < 10; i++) {
            // deepCopy gives each added record its own object, so setting flowId on one copy
            // leaves the original and the other copies unchanged.
            JsonObject r = Jobs.find(records, "id", "F1007").deepCopy();
            // i runs 0 to 9, so the flows are 20002000 to 20002009. The last one is expected at
            // the end of the list.
            r.addProperty("flowId", "2000200" + i);
            records.add(r);
        }
        d.tap("ll_jymx");
        d.tap("ll");
        d.tap("tv3");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current connection is kept so it can be restored after the offline swipes.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the next page cannot be fetched, so the swipes below leave the
        // count at 11.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.swipe("zanwei", "up");
        d.swipe("zanwei", "up");
        d.swipe("zanwei", "up");
        RecyclerView list = recycler(d.find("zanwei"));
        assertEquals(11, list.getAdapter().getItemCount());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Backing up one screen lets the next two swipes reach the bottom again and ask once more
        // for the page that failed. With it loaded the count is 13.
        list.scrollBy(0, -list.getHeight()); // back up a screen
        d.settle();
        d.swipe("zanwei", "up");
        d.swipe("zanwei", "up");
        assertEquals(13, list.getAdapter().getItemCount());
        sees(d, "20002009", "没有更多了");
    }

    @Test
    public void investRecordsHoldingSettledAndFree() {
        signIn();
        d.tap("ll_wdtz");
        sees(d, "我的投资", "稳盈宝90天 | 199.72 | 预期收益(元) | 年化收益率： 8.0% | +0.1%", "季季盈180天 | 2071.23");
        // The first holding is 10000.00: 9900.00 principal plus a 100.00 principal card. The
        // repayment of 10099.72 is 9900.00 plus 199.72 profit, without the card's 100.
        d.item("zanwei", 0);
        sees(d, "投资详情", "10000.00 | 持有中", "本金 | ¥9900.00 | 本金券 | ¥100.00", "回款总额 | 10099.72元");
        d.back();
        // The cyz2 tab lists settled investments.
        d.tab("cyz2");
        sees(d, "稳盈宝90天 | 591.78", "稳盈宝30天 | 173.28");
        d.tap("ll");
        // tv2 in the filter switches the screen to the free-goods orders. Tab 3 then lists the
        // settled ones.
        d.tap("tv2");
        sees(d, "我的白拿", "订单号：BN201003 | 待配送 | 全自动豆浆机");
        d.tab("3");
        sees(d, "订单号：BN201001 | 已结算 | 智能运动手环");
        d.item("zanwei", 0);
        on(d, "OrderDetailActivity");
        sees(d, "订单编号 | BN201001", "订单状态 | 已结算");
    }

    @Test
    public void calendarMarksRepaymentDays() {
        signIn();
        d.tap("ll_hkrl");
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 70);
        Calendar now = Calendar.getInstance();
        // Month difference across a year end. For example, from month index 10 to month index 0 of
        // the next year gives 12 + 0 - 10 = 2 taps on the next-month button.
        int months = (due.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + due.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        for (int i = 0; i < months; i++) {
            d.tap("Go to next");
        }
        sees(d, due.get(Calendar.YEAR) + "年" + (due.get(Calendar.MONTH) + 1) + "月");
        // The days of the shown month are tapped by their number text.
        d.tap(String.valueOf(due.get(Calendar.DAY_OF_MONTH)));
        sees(d, "稳盈宝90天 | 本金9900.00元+收益199.72元");
        d.item("rlcyc", 0);
        sees(d, "投资详情", "回款总额 | 10099.72元");
        d.back();
        // Another day of the same month is tapped: day 1, or day 2 when the repayment itself falls
        // on the 1st. That day has no repayment.
        d.tap(due.get(Calendar.DAY_OF_MONTH) == 1 ? "2" : "1");
        sees(d, "当日暂无回款");
        d.tap("use");
        on(d, "InvestRecord_Activity");
    }

    @Test
    public void vipGradeAndUpgradeRules() {
        signIn();
        d.tap("ll_vipdj");
        sees(d, "白银会员 | 累计投资13.48万元", "(当前为白银会员)", "升级即送100元现金券");
        // Tapping the diamond grade shows that grade's privileges while the current grade stays
        // silver.
        d.tap("zuanshi_layout");
        sees(d, "钻石特权", "升级即送2000元现金券", "投资加息0.4%");
        d.tap("vip_upgrade");
        sees(d, "钻石会员 | 投资金额(不包含现金券本金券)≥1200万");
    }

    @Test
    public void cardRulesOpenOneBlockAtATime() {
        signIn();
        d.tab("licai");
        d.item("viewpager", 2);
        d.tap("earn_detail_buy");
        // 30000 is typed before the card picker opens.
        d.type("snapper_investment_edit", "30000");
        d.tap("ohcard");
        d.tap("use");
        sees(d, "本金券", "·本金券使用规则 | 现金券", "·体验金使用规则");
        // ll_root opens the first rules block.
        d.tap("ll_root");
        sees(d, "·本金券使用规则 | ● | 本金券在投资中可抵部分虚拟本金");
        // Opening the cash-card block collapses the principal-card block, whose heading again
        // reads without its body.
        d.tap("现金券");
        sees(d, "·本金券使用规则 | 现金券", "·现金券使用规则 | ● | 现金券适用于新手体验标以外的固收产品");
    }

    @Test
    public void myCardsInThreeStatesAndTheTrialMoney() {
        signIn();
        d.tap("ll_wdkq");
        // The first tab holds the trial money, an unconditional cash card and a rate card.
        sees(d, "8888 | 体验金(元)", "10 | 现金券(元) | 无门槛现金券", "1.5 | 加息券(%)");
        d.item("zanwei", 0);
        sees(d, "体验金详情", "·体验金使用规则");
        d.back();
        // tv2 and tv3 are the other two card states; each lists its own cards and conditions.
        d.tap("tv2");
        sees(d, "50 | 现金券(元) | 投资满1万元可用", "100 | 本金券(元)");
        d.tap("tv3");
        sees(d, "20 | 现金券(元) | 投资满5000元可用", "50 | 本金券(元) | 投资满3000元可用");
        d.tap("tv1");
        // Using the card in row 1 leads back to MainActivity's product list.
        d.item("zanwei", 1);
        on(d, "MainActivity");
        sees(d, "稳盈宝30天");
    }

    @Test
    public void noticesAndMessagesCountReadsAndOpen() {
        signIn();
        d.tap("ivb_notifybell");
        // Notices start at 5 and messages at 4.
        sees(d, "公告 | 5 | 消息 | 4", "关于春节假期充值提现安排的公告");
        d.item("zanwei", 1);
        sees(d, "平台公告详情 | 关于春节假期充值提现安排的公告");
        d.back();
        // Reading one notice lowers its count by one as soon as the list is back.
        sees(d, "公告 | 4 | 消息 | 4");
        d.tap("tv2");
        d.item("zanwei", 1);
        sees(d, "重要公告详情 | 您关注的稳盈宝90天已开放购买");
        d.back();
        d.back();
        d.tap("ivb_notifybell");
        sees(d, "公告 | 4 | 消息 | 3");
    }

    /** The detail shows the rows that apply to each kind and outcome; failures are marked red in the list. */
    @Test
    public void dealDetailRowsFollowTypeAndOutcome() {
        signIn();
        d.tap("ll_jymx");
        // The first row's status text is Spanned. Its first ForegroundColorSpan carries the
        // failure red 0xffff5b45.
        Spanned status = (Spanned) ((TextView) d.find("record_item_tixian_state")).getText();
        assertEquals(0xffff5b45, status.getSpans(0, status.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        d.item("zanwei", 0);
        sees(d, "1000.00 | 流水号 | 20001015 | 类型 | 提现 | 状态 | 提现失败", "余额");
        // A failed withdrawal shows neither the bank row nor the arrival-time row.
        assertFalse(d.screenText().contains("提现银行") || d.screenText().contains("到帐时间"));
        d.back();
        d.item("zanwei", 2);
        sees(d, "15000.00 | 类型 | 投资 | 状态 | 投资成功 | 投资时间");
        // An investment record's detail has no flow-number row.
        assertFalse(d.screenText().contains("流水号"));
        d.back();
        d.tap("ll");
        // tv2 filters to recharges. Row 1 is a failed recharge with no arrival-time row.
        d.tap("tv2");
        d.item("zanwei", 1);
        sees(d, "5000.00 | 流水号 | 20001002 | 类型 | 充值 | 状态 | 充值失败 | 充值时间");
        assertFalse(d.screenText().contains("到帐时间"));
    }

    /** The coupon line of an investment: cash, rate, principal card, or none. */
    @Test
    public void investmentDetailNamesTheCouponUsed() {
        signIn();
        d.tap("ll_wdtz");
        d.item("zanwei", 1);
        // The second holding used a 1.0% rate card.
        sees(d, "季季盈180天", "加息券 | 1.0%");
        d.back();
        d.tab("cyz2");
        d.item("zanwei", 0);
        // The first settled investment used no card. The second used a 50.00 cash card.
        sees(d, "未使用卡券");
        d.back();
        d.item("zanwei", 1);
        sees(d, "现金券 | ¥50.00");
    }

    /** When the account signs in elsewhere, the records are refused and the sign-in screen opens. */
    @Test
    public void recordsRefusedAfterSignInElsewhere() throws Exception {
        signIn();
        // Signing in again from outside the app gives the account a new session. The token this
        // app holds is then refused.
        post("/User/login", "\"password\":\"abc12345\"");
        d.tap("ll_jymx");
        on(d, "LoginActivity");
        assertFalse(BaseApplication.isLogin);
    }

    /** After the phone turns the screen is made again; the filters still switch its lists. */
    @Test
    public void filtersStillSwitchListsAfterTurning() {
        signIn();
        d.tap("ll_jymx");
        // The rotation rebuilds the records screen, so the filter taps below act on the new views.
        d.rotate();
        d.tap("ll");
        d.tap("tv4");
        sees(d, "投资 | 12.", "20001013");
        // With the investment filter tv4 the failed withdrawal 20001015 is gone.
        assertFalse(d.screenText().contains("20001015"));
        d.back();
        d.tap("ll_wdtz");
        // The investment records screen is also rotated before its filter switches it to the
        // free-goods orders.
        d.rotate();
        d.tap("ll");
        d.tap("tv2");
        sees(d, "我的白拿", "订单号：BN201003");
        assertFalse(d.screenText().contains("稳盈宝90天"));
    }

    /** Another device of the same account calls the backend, with the token this app holds. */
    private void post(String path, String fields) throws Exception {
        // fields is a raw JSON fragment appended after the token. It must be one or more complete
        // "key":value pairs or the body is not valid JSON.
        String json = "{\"username\":\"13800138000\",\"authorization\":\""
                + PrefsUtil.getSecureString("Facai", "authorization") + "\"," + fields + "}";
        HttpURLConnection c = (HttpURLConnection) new URL(d.backend().url() + path).openConnection();
        c.setDoOutput(true);
        // The body is form-encoded as parameters=<URL-encoded JSON>, the field RulesTest checks.
        // Try-with-resources closes the stream before the status is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("parameters=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        }
        // getResponseCode sends the request and waits for the reply; anything but 200 fails the
        // test.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
