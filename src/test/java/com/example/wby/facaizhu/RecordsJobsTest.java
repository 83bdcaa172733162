package com.example.wby.facaizhu;

import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordsJobsTest {

    private Device d;

    @org.junit.Rule public org.junit.rules.TestName name = new org.junit.rules.TestName();

    @org.junit.Before public void only() { // TEMP
        String o = System.getProperty("only");
        org.junit.Assume.assumeTrue(o == null || o.equals(name.getMethodName()));
    }

    /** Boots, passes the guide and signs in with the seeded account on the mine tab. */
    private void signIn() {
        BaseApplication.isLogin = false;
        d = Device.boot();
        d.page("view_pager", 3);
        d.tap("gogogo");
        d.tab("wode");
        d.type("account_number_text", "13800138000");
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
    }

    private String screen() {
        return d.screenText();
    }

    private void sees(String... texts) {
        String s = screen();
        for (String t : texts) {
            assertTrue("'" + t + "' not in: " + s, s.contains(t));
        }
    }

    private void on(String activity) {
        assertEquals(activity, d.current().getClass().getSimpleName());
    }

    @Test
    public void assetsDetail() {
        signIn();
        d.tap("ll_totalassets");
        on("AssetsDetailActivity");
        sees("资产总额(元) | 115885.06", "可用余额(元) | 42985.06", "投资金额(元) | 72900.00");
        d.tap("rb_assets_sytj");
        android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) d.find("vp_assets");
        System.out.println("VP " + vp.getCurrentItem() + " " + vp.getScrollX() + " " + vp.getWidth());
        d.waitMs(1000);
        System.out.println("VP " + vp.getCurrentItem() + " " + vp.getScrollX() + " " + vp.getWidth()+" "+((android.widget.RadioButton)d.find("rb_assets_sytj")).isChecked());
        sees("累计收益(元) | 885.06", "591.78", "173.28", "没有更多了");
        d.back();
        d.tap("ll_totalearn");
        sees("累计收益(元) | 885.06", "591.78");
    }

    @Test
    public void dealRecords() {
        signIn();
        d.tap("ll_jymx");
        on("DealRecord_Activity");
        sees("全部", "流水号： 20001015", "-1000.00", "提现失败");
        d.item("zanwei", 10);
        d.item("zanwei", 14);
        on("DealRecordDetail_Activity");
        System.out.println("DETAIL " + screen());
        d.back();
        d.tap("ll");
        d.tap("tv3");
        System.out.println("TX " + screen());
        d.item("zanwei", 1);
        System.out.println("DETAIL " + screen());
    }
}
