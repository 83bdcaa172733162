/*
 * Robolectric tests of the earn tab and the free tab: their lists split by term or price, paging
 * and refresh, the detail pages and the options that refuse purchase. Tests boot a signed-out
 * Device, add or edit product and investor records in the stub backend, and then refresh by swipe,
 * scrolling or a network broadcast. They check screen text, view state and adapter contents. The
 * helpers find views below a pager page, reach the detail's lower page and read what a web tab
 * loaded.
 */
package com.example.wby.facaizhu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.stubs.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.example.wby.facaizhu.Jobs.on;
import static com.example.wby.facaizhu.Jobs.recycler;
import static com.example.wby.facaizhu.Jobs.sees;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earn (fixed products) tab with its detail, and the free products tab with its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductsJobsTest {

    private Device d;

    /** Starts the app signed out, passing the guide when it shows. */
    private void boot() {
        // Clears the static sign-in flag so every test starts signed out.
        BaseApplication.isLogin = false;
        d = Device.boot();
        if (d.find("gogogo") != null) {
            d.page("view_pager", 3);
            d.tap("gogogo");
        }
    }

    private void start(String tab) {
        boot();
        d.tab(tab);
    }

    /** Pulls the detail's top page up: the first swipes scroll it to its end, the next one pulls. */
    private void pullUp() {
        // Stops after five swipes, so the assertion reports a page that never reached the top
        // instead of looping.
        for (int n = 0; n < 5 && d.find("second").getTop() != 0; n++) {
            d.swipe("draglayout", "up");
        }
        assertEquals(0, d.find("second").getTop());
    }

    /** The list of the earn or free pager's first page. */
    private RecyclerView firstList() {
        // Looks for the first visible RecyclerView below the pager's child 0.
        return recycler(((ViewGroup) d.find("viewpager")).getChildAt(0));
    }

    /** The picture of the first ImageView in this view. */
    private static Drawable picture(View v) {
        // Searches depth first and returns the first ImageView's drawable, even when that is null.
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Drawable found = picture(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page the shown web tab loaded. */
    private String page() {
        // Reads the HTML data passed to loadDataWithBaseURL, not a URL.
        return shadowOf((WebView) d.find("free_first_web")).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Builds a minimal earn product. baseEarnings 9.9 shows as "9.9 | %", lcqx is the term in
     * days, and the term decides which list page shows the product.
     */
    private static JsonObject product(String id, String title, int days, String status) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("lcqx", days);
        p.addProperty("productStatus", status);
        p.addProperty("cgcpType", "0");
        p.addProperty("isFreshPro", "0");
        p.addProperty("payInterestWay", "1");
        p.addProperty("feature", "");
        p.addProperty("baseEarnings", 9.9);
        return p;
    }

    @Test
    public void earnTabListsByTermAndOpensDetail() {
        start("licai");
        d.backend().data().getAsJsonArray("products").add(product("N1", "周末盈7天", 7, "0"));
        // The pull-down refresh fetches the product added after boot.
        d.swipe("content_view", "down");
        sees(d, "全部 | 短期 | 中期 | 长期", "稳盈宝30天 | 7.0 | % | 短期灵活 到期还本付息 | 抢购");
        d.page("viewpager", 1);
        sees(d, "稳盈宝90天", "稳盈宝60天 | 7.8 | % | 短期灵活 到期还本付息 | 售罄", "周末盈7天 | 9.9 | %");
        // Page 1 lists the short terms, including the 7-day product, but not the 180-day product;
        // page 2 lists middle and long terms.
        assertFalse(d.screenText().contains("季季盈180天"));
        d.page("viewpager", 2);
        sees(d, "中期 | 长期 | 季季盈180天 | 9.0 | % | 按季付息 到期还本 | 抢购");
        assertFalse(d.screenText().contains("稳盈宝30天"));
        d.page("viewpager", 0);
        d.tap("header");
        on(d, "webview_new");
        d.back();
        d.item("viewpager", 1);
        on(d, "EarnDetail_Activity");
        sees(d, "稳盈宝30天 | 预期年化收益率(%) | 7.5 | 30 | 投资期限(天) | 100 | 起投金额(元) | 1562 | 投资人数 | 项目总额 | 2000000元 | 剩余可投 | 1144000元",
                "到期还本付息", "T (购买日期)+1");
        ProgressBar bar = (ProgressBar) d.find("progressBar1");
        // Both values are in hundredths: max is the 2000000 yuan total × 100, and progress is
        // (2000000 − 1144000) × 100 = 85600000.
        assertEquals(200000000, bar.getMax());
        assertEquals(85600000, bar.getProgress());
        pullUp();
        sees(d, "项目介绍 | 优质企业短期周转借款。 | 风控措施 | 第三方担保，风险准备金保障。");
        ViewPager pictures = (ViewPager) d.find("view_pager");
        assertEquals(2, pictures.getAdapter().getCount());
        assertTrue(((ImageView) pictures.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        d.tap("view_pager");
        // Tapping the picture pager opens a viewer holding the same two pictures.
        assertEquals(2, ((ViewPager) d.find("vp")).getAdapter().getCount());
        d.back();
        d.tab("contacts");
        sees(d, "已有3人投资 | 139****5678", "50000.00 | 加息0.1% | 186****1234", "10000.00 | 138****8000");
        d.tap("earn_detail_buy");
        on(d, "LoginActivity");
        d.type("account_number_text", "13800138000");
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
        // After login the app returns to the detail page instead of the buy page, so a second tap
        // is needed.
        on(d, "EarnDetail_Activity");
        d.tap("earn_detail_buy");
        on(d, "SnappedActivity");
        sees(d, "稳盈宝30天");
    }

    @Test
    public void freeTabListsByPriceAndOpensDetail() {
        start("baina");
        JsonObject band = d.backend().data().getAsJsonArray("freeProducts").get(0).getAsJsonObject();
        band.addProperty("title", "智能运动手环二代");
        // The title changed in the backend appears only after the pull-down refresh.
        d.swipe("content_view", "down");
        sees(d, "全部 | 0~500元 | 500~1000元 | 1000元以上", "智能运动手环二代 | 心率监测，睡眠记录，超长续航。 | ¥ | 199", "平板电脑 32G");
        assertEquals("PicassoDrawable", ((ImageView) d.find("header")).getDrawable().getClass().getSimpleName());
        d.page("viewpager", 1);
        sees(d, "1000元以上 | 智能运动手环", "无线蓝牙耳机 | 主动降噪，双耳通话，佩戴舒适。 | ¥ | 399");
        // Price page 1 holds 500 to 1000 yuan items and excludes the other ranges; page 3 holds
        // items above 1000 yuan.
        assertFalse(d.screenText().contains("全自动豆浆机"));
        d.page("viewpager", 3);
        sees(d, "1000元以上 | 平板电脑 32G | 9.7英寸视网膜屏，WLAN版。 | ¥ | 3388");
        d.page("viewpager", 0);
        d.item("viewpager", 0);
        on(d, "FreeDetail_Activity");
        sees(d, "智能运动手环二代 | 心率监测，睡眠记录，超长续航。 | 选择期限 | 3个月 | 6个月 | 9个月", "无收益，到期返款8000.00元 | 有收益，到期返款12120.00元", "请选择收益方式");
        assertFalse(d.find("baina").isEnabled());
        assertTrue(picture(d.find("roll2")) instanceof BitmapDrawable);
        d.tap("button_2");
        d.tap("button_2style");
        sees(d, "投资金额： | 6000.00元 | 白拿该产品6个月后 获得本金返款6120.00元", "立即白拿");
        pullUp();
        View bar = (View) d.find("free_detail_back").getParent();
        int[] tabs = new int[2];
        int[] title = new int[2];
        d.find("detail_tabhost").getLocationInWindow(tabs);
        bar.getLocationInWindow(title);
        // Index 1 of getLocationInWindow is the y position, so the tab bar's top must be at or
        // below the title bar's bottom.
        assertTrue(tabs[1] >= title[1] + bar.getHeight()); // the tab bar shows below the title bar
        assertTrue(page().contains("/img/free/band-detail.jpg"));
        d.tab("contacts");
        // Each web tab loads its own page, found by the image path in the loaded HTML.
        assertTrue(page().contains("/img/free/qa.jpg"));
        d.tap("baina");
        on(d, "LoginActivity");
    }

    @Test
    public void soldOutRefusesAndFreshShowsItsLimit() {
        start("licai");
        // Item 6 is sold out: tapping it stays on MainActivity and only shows a toast.
        d.item("viewpager", 6);
        on(d, "MainActivity");
        assertEquals("该产品已售罄", d.toast());
        d.item("viewpager", 0);
        on(d, "EarnDetail_Activity");
        sees(d, "新手专享15天", "仅限首次投资使用,单笔限额10000元");
        // The new-user product hides the total-investors row with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, d.find("rl_total_invs").getVisibility());
    }

    @Test
    public void earnListsPageByEightUntilAnEmptyPage() {
        boot();
        JsonArray products = d.backend().data().getAsJsonArray("products");
        for (int i = 1; i <= 10; i++) {
            products.add(product("N" + i, "新品" + i + "号", 365, "0"));
        }
        d.tab("licai");
        RecyclerView list = firstList();
        // Each scroll to the last row asks for the next page. Four rounds are enough to load all
        // pages and reach the empty one.
        for (int n = 0; n < 4; n++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            d.settle();
        }
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) list.getAdapter();
        // The seeded products plus the 10 added make 18 rows, for example pages of 8 + 8 + 2,
        // followed by an empty page that ends loading.
        assertEquals(18, adapter.getItemCount());
        assertEquals("新品1号", ((earn_bean.ProductBean) adapter.getItem(6)).getTitle());
        assertEquals("稳盈宝60天", ((earn_bean.ProductBean) adapter.getItem(16)).getTitle());
    }

    @Test
    public void earnListsReloadWhenTheNetworkComesBack() {
        start("baina");
        d.tab("licai");
        // The flag is expected to be true once the earn tab has shown, and false after the reload
        // caused by the network coming back.
        assertTrue(BaseApplication.main3);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Going offline first means the following online broadcast is a reconnection.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        d.settle();
        d.backend().data().getAsJsonArray("products").add(product("N1", "周末盈7天", 7, "0"));
        shadowOf(cm).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        d.settle();
        on(d, "MainActivity");
        assertFalse(BaseApplication.main3);
        d.page("viewpager", 1);
        // The product added while offline shows without any swipe, so the reconnection alone
        // reloaded the list.
        sees(d, "周末盈7天 | 9.9 | %");
    }

    @Test
    public void freeOptionsRefuseWhatCannotBeBought() {
        boot();
        // The 3-month type without return is sold out; the 9-month type with return is not offered.
        JsonArray options = d.backend().data().getAsJsonArray("freeProducts").get(0).getAsJsonObject().getAsJsonArray("detailOpenList");
        JsonObject full = options.get(0).getAsJsonObject().getAsJsonObject("expectProjectTypeDef");
        // hasMoney set one below totalMoney, and index 5 removed from the option list.
        full.addProperty("hasMoney", full.get("totalMoney").getAsLong() - 1);
        options.remove(5);
        d.tab("baina");
        d.item("viewpager", 0);
        assertFalse(d.find("button_1style").isEnabled());
        d.tap("button_1style");
        assertFalse(d.find("baina").isEnabled());
        d.tap("button_3");
        d.tap("button_2style");
        // With no option for this combination the amount shows 0元, and buying stays disabled.
        sees(d, "投资金额： | 0元");
        assertFalse(d.find("baina").isEnabled());
    }

    @Test
    public void investorsPageByTenAndNoneShowsEmpty() {
        boot();
        JsonArray investors = d.backend().data().getAsJsonArray("productInvestors");
        for (int i = 1; i <= 11; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("id", "Y" + i);
            x.addProperty("productId", "P1006");
            // i = 1 gives 137****0011 and i = 11 gives 137****0021. insertTime falls as i grows,
            // so record 1 is the newest.
            x.addProperty("usernameHide", "137****00" + (10 + i));
            x.addProperty("userPhoto", "");
            x.addProperty("copies", 100000 * i);
            x.addProperty("vipRate", 0.0);
            x.addProperty("insertTime", System.currentTimeMillis() - i * 60000L);
            investors.add(x);
        }
        d.tab("licai");
        // Item 5's product has no investors; the 11 added records belong to P1006, shown by item
        // 4.
        d.item("viewpager", 5);
        pullUp();
        d.tab("contacts");
        sees(d, "暂无投资记录");
        d.back();
        d.item("viewpager", 4);
        pullUp();
        d.tab("contacts");
        sees(d, "已有11人投资 | 137****0011");
        ListView list = (ListView) d.find("custlist");
        // The list holds one row besides the records, so the record count is the adapter count
        // minus one: 10 on the first page of ten.
        assertEquals(10, list.getAdapter().getCount() - 1);
        d.swipe("custlist", "up");
        assertEquals(11, list.getAdapter().getCount() - 1);
        sees(d, "137****0021");
        // The swipe loads the eleventh record, and the toast shows that loading has ended.
        assertEquals("没有更多了", d.toast());
    }
}
