/*
 * Robolectric tests of the home, discover and mine tabs, the in-app web pages and push handling.
 * Each test boots its own Device through start(), which passes the intro and asserts that nothing
 * was handed to another app. State is arranged by editing the Device's backend data, often before
 * switching tabs so the screen reloads. Results are checked through the current activity, its
 * intent extras, screen text, toasts and prefs. firstRun resets the stored user, the first-run
 * marker and the static login and dialog flags, since prefs and statics outlive a test within one
 * run.
 */
package com.example.wby.facaizhu;

import android.content.Intent;
import android.webkit.WebView;

import com.example.wby.facaizhu.activity.RegistActivity;
import com.example.wby.facaizhu.activity.RetrievePwdActivity;
import com.example.wby.facaizhu.activity.discover.Contact_us;
import com.example.wby.facaizhu.activity.discover.News_Activity;
import com.example.wby.facaizhu.activity.earn.EarnDetail_Activity;
import com.example.wby.facaizhu.activity.homepage.AssetsDetailActivity;
import com.example.wby.facaizhu.activity.homepage.BindingBankCardActivity;
import com.example.wby.facaizhu.activity.homepage.Calendar_Activity;
import com.example.wby.facaizhu.activity.homepage.DealRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.InvestRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.MessageDetailActivity;
import com.example.wby.facaizhu.activity.homepage.MyCard_Activity;
import com.example.wby.facaizhu.activity.homepage.Notice_Activity;
import com.example.wby.facaizhu.activity.homepage.PersonalCenterActivity;
import com.example.wby.facaizhu.activity.homepage.RechargeActivity;
import com.example.wby.facaizhu.activity.homepage.VipGrade_Activity;
import com.example.wby.facaizhu.activity.homepage.WithdrawActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.user.InviteGetGiftActivity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.activity.webview;
import com.example.wby.facaizhu.activity.webview_new;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.wby.facaizhu.Jobs.PHONE;
import static com.example.wby.facaizhu.Jobs.find;
import static com.example.wby.facaizhu.Jobs.register;
import static com.example.wby.facaizhu.Jobs.signIn;
import static com.example.wby.facaizhu.Jobs.text;
import static com.example.wby.facaizhu.Jobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, discover and mine tabs, the web pages and push. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** A first run with nobody signed in: the prefs outlive a test within one run. */
    @Before
    public void firstRun() {
        PrefsUtil.remove("Facai", "username");
        PrefsUtil.putString("Facai", "isfrist", "");
        // Both are static flags, so the previous test's values must be cleared here.
        BaseApplication.isLogin = false;
        BaseApplication.isDialog = false;
    }

    @Test
    public void homeShowsIndexToGuestAndOpensCardsAndLinks() {
        Device d = start();
        // screenText joins the visible texts with " | ", so runs of adjacent texts are matched as
        // one string.
        assertTrue(d.screenText().contains("注册用户(人) | 128357 | 新手专享 | 10.0"));
        assertTrue(d.screenText().contains("7.0% | +0.5% | 100元 | 30天"));
        d.tap("ll_licai2");
        assertTrue(d.current() instanceof EarnDetail_Activity);
        assertTrue(d.screenText().startsWith("稳盈宝90天"));
        d.back();
        // Both entries need a signed-in user, so a guest is sent to LoginActivity.
        for (String id : new String[]{"btn_index_fresh", "ll_yqhy"}) {
            d.tap(id);
            assertTrue(id, d.current() instanceof LoginActivity);
            d.back();
        }
        // Each entry holds a view id, the page title and a fragment the URL extra must contain.
        // The guest guide URL carries r=0.
        String[][] links = {{"ll_xsgl", "新手攻略", "noviceraiderslba/index.html?r=0"}, {"ll_aboutus", "安全保障", "safeinsurancelba"},
                {"ll_bzzx", "常见问题", "question/question.html"}};
        for (String[] link : links) {
            d.tap(link[0]);
            assertTrue(d.current() instanceof webview_new);
            assertEquals(link[1], d.screenText());
            assertTrue(url(d).contains(link[2]));
            d.back();
        }
        // The roll pager's position is reduced to a banner index; here 1501 maps to the banner at
        // index 1.
        d.page("roll_viewpager", 1501);
        d.tap("roll_viewpager");
        assertEquals(banner(d, "banners", 1), url(d));
    }

    @Test
    public void homeShowsBirthdayGiftAndFreshProductWhenSignedIn() {
        Device d = start();
        // A birthday of the current time makes today count as the birthday for the gift dialog.
        user(d, PHONE).addProperty("birthday", String.valueOf(System.currentTimeMillis()));
        signIn(d);
        PrefsUtil.remove("Facai", "today"); // the home page has not been opened yet today
        d.tab("shouye");
        assertTrue(d.dialogTexts().contains("450 | 元 | 送150元本金券3张"));
        d.tap("tosee");
        assertTrue(d.current() instanceof MyCard_Activity);
        d.back();
        d.tap("img_new_head");
        assertTrue(d.current() instanceof MyCard_Activity);
        d.back();
        d.tap("btn_index_fresh");
        assertTrue(d.screenText().startsWith("新手专享15天"));
        d.back();
        d.tab("licai");
        d.tab("shouye");
        assertEquals("", d.dialogTexts()); // once a day
    }

    @Test
    public void homeShowsGainPassDialogAfterRegistration() {
        Device d = start();
        register(d, "13900139000");
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("恭喜您注册成功 | 新手礼包已放入您的卡券 | 查看卡券", d.dialogTexts());
        d.tap("gain_pass_btn");
        assertTrue(d.current() instanceof MyCard_Activity);
        assertTrue(d.screenText().contains("新手礼包"));
    }

    @Test
    public void homeRefusesSoldOutCardAndHidesFreshOfferFromBuyer() {
        Device d = start();
        // productStatus "1" marks P1002 sold out. The tab round trip reloads the home cards before
        // its card is tapped.
        product(d, "P1002").addProperty("productStatus", "1");
        d.tab("licai");
        d.tab("shouye");
        d.tap("ll_licai1");
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("该产品已售罄", d.toast());
        d.tap("ll_licai2");
        assertTrue(d.current() instanceof EarnDetail_Activity);
        d.back();
        // Once the user has bought the fresh product, the fresh offer and its header image are
        // hidden.
        user(d, PHONE).addProperty("buyFreshmanProduct", "1");
        signIn(d);
        d.tab("shouye");
        assertFalse(d.find("ll_index_fresh").isShown());
        assertFalse(d.find("img_new_head").isShown());
    }

    @Test
    public void discoverShowsNewsNoticesAndLinks() {
        Device d = start();
        d.tab("faxian");
        String s = d.screenText();
        assertTrue(s.startsWith("公告 | 关于春节假期充值提现安排的公告 | 资讯 | 更多 > | 央行公布最新存贷款基准利率"));
        assertFalse(s.contains("网络借贷信息中介备案进展")); // the third row is hidden
        d.tap("news2");
        assertTrue(d.current() instanceof MessageDetailActivity);
        assertTrue(d.screenText().startsWith("理财资讯详情 | 如何合理配置家庭理财资产"));
        d.back();
        PrefsUtil.putRawString("Facaicache", "cacheid", ""); // no notice read yet
        d.tap("notice");
        assertTrue(d.screenText().startsWith("平台公告详情 | 关于春节假期充值提现安排的公告"));
        // Opening the notice appends its id to the read list, starting from the empty list set
        // above.
        assertEquals(",N1005", PrefsUtil.getRawString("Facaicache", "cacheid"));
        d.back();
        Object[][] rows = {{"news", News_Activity.class}, {"contact_us_layout", Contact_us.class}};
        for (Object[] row : rows) {
            d.tap((String) row[0]);
            assertEquals(row[1], d.current().getClass());
            d.back();
        }
        d.tap("question_layout");
        assertEquals("常见问题", d.screenText());
        d.back();
        d.tap("roll2");
        assertEquals(banner(d, "discoverBanners", 0), url(d));
        d.back();
        d.tap("about_us_layout");
        assertTrue(d.current() instanceof webview);
        // The about-us page loads as HTML data that references the bundled asset image.
        assertTrue(shadowOf((WebView) d.find("webview")).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/gyfcz.png"));
        d.tap("long_back");
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void mineSignsInAndOpensEveryRow() {
        Device d = start();
        d.tab("wode");
        d.tap("forgot_password");
        assertTrue(d.current() instanceof RetrievePwdActivity);
        d.back();
        d.tap("user_regist_text");
        assertTrue(d.current() instanceof RegistActivity);
        d.back();
        signIn(d);
        assertEquals("登录成功", d.toast());
        assertFalse(d.find("login_view").isShown());
        // The balance shown is the backend's leftMoney in fen, formatted as yuan.
        assertEquals(yuan(user(d, PHONE).get("leftMoney").getAsLong()), text(d, "tv_usercash"));
        assertEquals("13800138000", PrefsUtil.getString2("Facai", "username", ""));
        // The first tap masks the totals as "****"; the second tap shows them again.
        d.tap("ib_moneysee");
        assertEquals("****", text(d, "tv_totalcash"));
        d.tap("ib_moneysee");
        Object[][] rows = {{"ll_zcmx", AssetsDetailActivity.class}, {"ll_totalassets", AssetsDetailActivity.class},
                {"ll_totalearn", AssetsDetailActivity.class}, {"iv_user_setting", PersonalCenterActivity.class},
                {"ivb_notifybell", Notice_Activity.class}, {"tv_mine_tixian", WithdrawActivity.class},
                {"tv_mine_charge", RechargeActivity.class}, {"ll_wdkq", MyCard_Activity.class},
                {"ll_wdtz", InvestRecord_Activity.class}, {"ll_hkrl", Calendar_Activity.class},
                {"ll_jymx", DealRecord_Activity.class}, {"ll_yqhy", InviteGetGiftActivity.class},
                {"ll_vipdj", VipGrade_Activity.class}};
        for (Object[] row : rows) {
            d.tap((String) row[0]);
            assertEquals((String) row[0], row[1], d.current().getClass());
            if ("ll_totalearn".equals(row[0])) {
                // Only the total-earnings row opens the assets detail with currPage 1.
                assertEquals(1, d.current().getIntent().getIntExtra("currPage", 0));
            }
            d.back();
        }
    }

    @Test
    public void mineSignInRefusesBadPhoneShortPasswordAndWrongPassword() {
        Device d = start();
        d.tab("wode");
        // A number starting 128 fails the phone check before any password check.
        d.type("account_number_text", "12800138000");
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
        assertEquals("手机号码有误", d.toast());
        d.type("account_number_text", "13800138000");
        d.type("account_password_text", "abc12");
        assertFalse(d.find("login_btn").isEnabled());
        d.type("account_password_text", "abc12399");
        d.tap("login_btn");
        assertEquals("用户名或密码错误", d.toast());
        assertTrue(d.find("login_view").isShown());
        // After a failed sign-in, the form stays visible with its button label restored.
        assertEquals("确认登录", text(d, "login_btn"));
        assertFalse(BaseApplication.isLogin);
    }

    @Test
    public void mineSendsUserWithoutCardToBinding() {
        Device d = start();
        // Without an account, both charge and withdraw go to card binding. The ha extra tells them
        // apart: "cz" for charge and "tx" for withdraw.
        user(d, PHONE).remove("account");
        signIn(d);
        d.tap("tv_mine_charge");
        assertTrue(d.current() instanceof BindingBankCardActivity);
        assertEquals("cz", d.current().getIntent().getStringExtra("ha"));
        d.back();
        d.tap("tv_mine_tixian");
        assertEquals("tx", d.current().getIntent().getStringExtra("ha"));
    }

    @Test
    public void webPageGoesBackThroughHistorySharesAndRegisters() {
        Device d = start();
        signIn(d);
        d.tab("shouye");
        d.tap("ll_yqhy");
        assertEquals("邀请好友 | 邀请", d.screenText());
        // The invite URL carries the phone and the saved authorization token.
        assertTrue(url(d).endsWith("invite-friend.html?u=13800138000&a=" + PrefsUtil.getString2("Facai", "authorization", "")));
        d.tap("iv_share");
        Intent share = d.left().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("regist.html?p=1001&channel=9999"));
        WebView web = (WebView) d.find("webview");
        assertEquals("https://" + url(d), shadowOf(web).getLastLoadedUrl());
        // The two history entries give the WebView a page to go back to, so the first back press
        // goes back inside the page and the second leaves the activity.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://127.0.0.1/html5/rule.html"); // a link on the page
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        d.back();
        assertTrue(d.current() instanceof webview_new);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        d.back();
        assertTrue(d.current() instanceof MainActivity);

        d.tap("ll_xsgl");
        // Signed in, the guide URL ends r=1 where the guest's had r=0, and the share icon is
        // hidden.
        assertTrue(url(d).endsWith("index.html?r=1"));
        assertFalse(d.find("iv_share").isShown());
        ((webview_new.WebJsBridge) shadowOf((WebView) d.find("webview")).getJavascriptInterface("android")).gotoRegister();
        d.settle();
        assertTrue(d.current() instanceof RegistActivity);
    }

    @Test
    public void pushOpensPageOrRecord() {
        Device d = start();
        // heheda names the target class. A guest's push to a record page is ignored, while page
        // pushes still open.
        d.push("{\"heheda\":\"com.example.wby.facaizhu.activity.homepage.DealRecord_Activity\",\"key\":\"2\"}");
        assertTrue(d.current() instanceof MainActivity); // a guest gets pages only
        d.push("{\"heheda\":\"com.example.wby.facaizhu.activity.webview_new\",\"url\":\"127.0.0.1/html5/activity/spring.html\"}");
        assertTrue(d.current() instanceof webview_new);
        assertEquals("127.0.0.1/html5/activity/spring.html", url(d));
        d.back();
        signIn(d);
        d.push("{\"heheda\":\"com.example.wby.facaizhu.activity.homepage.DealRecord_Activity\",\"key\":\"2\"}");
        assertTrue(d.current() instanceof DealRecord_Activity);
        // With key "2", the deal record opens on a screen whose text begins with 充值.
        assertTrue(d.screenText().startsWith("充值"));
        d.back();
        d.push("{\"heheda\":\"com.example.wby.facaizhu.activity.webview\",\"url\":\"127.0.0.1/img/news/n5.jpg\"}");
        assertTrue(d.current() instanceof webview);
        // An image URL pushed to webview is wrapped in HTML with https added to its src.
        assertTrue(shadowOf((WebView) d.find("webview")).getLastLoadDataWithBaseURL().data.contains("src=\"https://127.0.0.1/img/news/n5.jpg\""));
        // A payload that is not JSON leaves the current activity unchanged.
        d.push("not json");
        assertTrue(d.current() instanceof webview);
    }

    /**
     * Passes the intro to reach MainActivity and asserts that no intent was handed to another app.
     */
    private static Device start() {
        Device d = Device.boot();
        d.page("view_pager", 3);
        d.tap("gogogo");
        assertNull(d.left());
        return d;
    }

    private static JsonObject product(Device d, String id) {
        return find(d.backend().data().getAsJsonArray("products"), "id", id);
    }

    private static String banner(Device d, String list, int n) {
        // Reads the hdUrl of banner n in the named backend list; tapping that banner should open
        // this URL.
        return d.backend().data().getAsJsonArray(list).get(n).getAsJsonObject().get("hdUrl").getAsString();
    }

    private static String url(Device d) {
        return d.current().getIntent().getStringExtra("url");
    }

    /**
     * Converts fen to a two-decimal yuan string: 4298506 becomes "42985.06" and 100 becomes
     * "1.00".
     */
    private static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
