/*
 * Shows the user's membership tier screen. onCreate binds the views, reads the stored level,
 * avatar path and two invest totals, prints their sum, and routes the tier taps and the exit and
 * upgrade buttons to onClick. loadPrivileges then posts to the privilege list endpoint. On success
 * it parses the reply into vipPower, builds five tier fragments, sets the pager adapter, and marks
 * the stored level: it colors the connecting lines, resets the lower-tier icons, enlarges the
 * current tier icon through scaleBitmap and opens that tier's page. onClick and the level branches
 * use page indices 0 to 4, ordinary through diamond, which must match the order in which
 * initFragments adds the pages.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.bean.power;
import com.example.wby.facaizhu.fragment.homepage.Baiyin_fragment;
import com.example.wby.facaizhu.fragment.homepage.Bojin_fragment;
import com.example.wby.facaizhu.fragment.homepage.Huangjin_fragment;
import com.example.wby.facaizhu.fragment.homepage.Putong_fragment;
import com.example.wby.facaizhu.fragment.homepage.Zuanshi_fragment;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.view.NoScrollViewPager;
import com.example.wby.facaizhu.view.ViewpagerIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 等级管理页面
 */

public class VipGrade_Activity extends BaseActivity implements View.OnClickListener{
    private ImageView exitButton;//返回按钮
    private RelativeLayout putongLayout,baiyinLayout,huangjinLayout,bojinLayout,zuanshiLayout;//五种等级容器
    private ImageView putongImg,baiyinImg,huangjinImg,bojinImg,zuanshiImg;//五种等级状态指示icon
    private TextView putongLine1,putongLine2,putongLine3,putongLine4;//icon之间的指示线
    private NoScrollViewPager gradePager;
    private TextView gradeText;//等级text
    private List<Fragment> fragments;
    private Putong_fragment putongFragment;
    private Baiyin_fragment baiyinFragment;
    private Huangjin_fragment huangjinFragment;
    private Bojin_fragment bojinFragment;
    private Zuanshi_fragment zuanshiFragment;
    /**
     * Parsed from preferences; the display divides its sum with totalInvestWant by 100 for yuan,
     * so both are treated as hundredths of a yuan.
     */
    private long totalInvest;
    private long totalInvestWant;
    /**
     * Stored tier as a string "0" to "4"; read in onCreate and matched by the branches in the load
     * callback.
     */
    private String level;
    private ProgressBar progressBar;
    private ViewpagerIndicator indicator;
    /**
     * Scale factors kept across scaleBitmap calls; each call multiplies both by 1.4 before using
     * them, so a first call enlarges by 1.4 and a second call on the same activity by 1.96.
     */
    private float scaleX=1f;
    private float scaleY=1f;
    private power vipPower;
    /**
     * Holds the last unscaled icon decoded by scaleBitmap; two level branches declare a local
     * Bitmap of the same name that hides this field.
     */
    private Bitmap bitmap;
    /**
     * Unhighlighted tier icons indexed by tier 0 to 4; the level branches put these back on every
     * tier below the current one.
     */
    private int[] normalIcons = {R.drawable.pthy_icon,R.drawable.byhy_icon,R.drawable.hjhy_icon,R.drawable.bojhy_icon,
            R.drawable.zshy_icon};
    private int[] highlightIcons = {R.drawable.pthy_h_icon,R.drawable.byhy_h_icon,R.drawable.hjhy_h_icon,R.drawable.bojhy_h_icon,
            R.drawable.zshy_h_icon};

    private ImageView userImg;//用户头像
    private String userImgPath;

    private TextView privilegeText;
    private TextView upgradeText;
    private TextView equityText;
    private TextView privilegeHint;
    private TextView accumulatorText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_grade_activity);
        progressBar = (ProgressBar)findViewById(R.id.pb);
        privilegeHint = (TextView)findViewById(R.id.text);
        exitButton = (ImageView)findViewById(R.id.vip_exit_btn);
        userImg = (ImageView)findViewById(R.id.vip_user_img);
        indicator = (ViewpagerIndicator)findViewById(R.id.indicator);
        putongLayout = (RelativeLayout)findViewById(R.id.putong_layout);
        baiyinLayout = (RelativeLayout)findViewById(R.id.baiyin_layout);
        huangjinLayout = (RelativeLayout)findViewById(R.id.huangjin_layout);
        bojinLayout = (RelativeLayout)findViewById(R.id.bojin_layout);
        zuanshiLayout = (RelativeLayout)findViewById(R.id.zuanshi_layout);
        putongImg = (ImageView)findViewById(R.id.vip_putong_img);
        baiyinImg = (ImageView)findViewById(R.id.vip_baiyin_img);
        huangjinImg = (ImageView)findViewById(R.id.vip_huangjin_img);
        bojinImg = (ImageView)findViewById(R.id.vip_bojin_img);
        zuanshiImg = (ImageView)findViewById(R.id.vip_zuanshi_img);
        putongLine1 = (TextView)findViewById(R.id.putong_line1);
        putongLine2 = (TextView)findViewById(R.id.putong_line2);
        putongLine3 = (TextView)findViewById(R.id.putong_line3);
        putongLine4 = (TextView)findViewById(R.id.putong_line4);
        gradeText = (TextView)findViewById(R.id.vip_grade_text);
        privilegeText = (TextView)findViewById(R.id.vip_privilege);
        upgradeText = (TextView)findViewById(R.id.vip_upgrade);
        equityText = (TextView)findViewById(R.id.vip_tequan);
        accumulatorText = (TextView)findViewById(R.id.vip_accumulator);
        gradePager = (NoScrollViewPager)findViewById(R.id.vp_grade_page);
        level = PrefsUtil.getSecureString("Facai","level");
        userImgPath = PrefsUtil.getSecureString("Facai","img");
        // Both values default to "0" when absent; Long.parseLong throws NumberFormatException for
        // any stored text that is not a whole number, which would abort onCreate.
        totalInvest = Long.parseLong(PrefsUtil.getString2("Facai","totalinvest","0"));
        totalInvestWant = Long.parseLong(PrefsUtil.getString2("Facai","totalinvestwant","0"));
        Long total = totalInvest + totalInvestWant;
        // Totals are in hundredths of a yuan, so 1000000 is ten thousand yuan, where the text
        // switches to 万元. Example: 2345678 divides to 2.345678 and ROUND_DOWN to two places gives
        // 2.34万元, while 99999 gives 999.99元. Both divisors are powers of ten, so divide always has
        // an exact quotient.
        if(total >= 1000000){
            accumulatorText.setText("累计投资" + new BigDecimal(total).divide(new BigDecimal(1000000)).setScale(2, BigDecimal.ROUND_DOWN) + "万元");
        }else {
            accumulatorText.setText("累计投资" + new BigDecimal(total).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN) + "元");
        }

        ImageLoader.loadCircleImage(userImgPath,userImg);

        //点击监听
        putongLayout.setOnClickListener(VipGrade_Activity.this);
        baiyinLayout.setOnClickListener(VipGrade_Activity.this);
        huangjinLayout.setOnClickListener(VipGrade_Activity.this);
        bojinLayout.setOnClickListener(VipGrade_Activity.this);
        zuanshiLayout.setOnClickListener(VipGrade_Activity.this);
        exitButton.setOnClickListener(VipGrade_Activity.this);
        upgradeText.setOnClickListener(this);

        // The pager changes page only through the setCurrentItem calls in onClick and in the load
        // callback, each with smooth scrolling off.
        gradePager.setNoScroll(true);
        gradePager.setOnPageChangeListener(pageChangeListener);
        // Called last so that every view field is assigned before the request callback can touch
        // it.
        loadPrivileges();
    }

    /**
     * viewpage滑动监听
     */

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Forwards the page index and fractional offset so that the indicator follows the
            // pager's position during a page change.
            indicator.setScrollPosition(position, positionOffset);
        }
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 点击事件
     */

    @Override
    public void onClick(View v) {
        // Tier taps open the matching page, 0 to 4. The ordinary tier hides the privilege hint,
        // title and equity text, while each other tier shows them and sets the title to that
        // tier's name.
        switch (v.getId()){
            case R.id.vip_exit_btn:
                finish();
                break;
            case R.id.putong_layout:
                privilegeHint.setVisibility(View.INVISIBLE);
                privilegeText.setVisibility(View.INVISIBLE);
                equityText.setVisibility(View.INVISIBLE);
                gradePager.setCurrentItem(0,false);
                break;
            case R.id.baiyin_layout:
                privilegeHint.setVisibility(View.VISIBLE);
                privilegeText.setVisibility(View.VISIBLE);
                equityText.setVisibility(View.VISIBLE);
                privilegeText.setText("白银特权");
                gradePager.setCurrentItem(1,false);
                break;
            case R.id.huangjin_layout:
                privilegeHint.setVisibility(View.VISIBLE);
                privilegeText.setVisibility(View.VISIBLE);
                equityText.setVisibility(View.VISIBLE);
                privilegeText.setText("黄金特权");
                gradePager.setCurrentItem(2,false);
                break;
            case R.id.bojin_layout:
                privilegeHint.setVisibility(View.VISIBLE);
                privilegeText.setVisibility(View.VISIBLE);
                equityText.setVisibility(View.VISIBLE);
                privilegeText.setText("铂金特权");
                gradePager.setCurrentItem(3,false);
                break;
            case R.id.zuanshi_layout:
                privilegeHint.setVisibility(View.VISIBLE);
                privilegeText.setVisibility(View.VISIBLE);
                equityText.setVisibility(View.VISIBLE);
                privilegeText.setText("钻石特权");
                gradePager.setCurrentItem(4,false);
                break;
            case R.id.vip_upgrade:
                // Opens the upgrade rules screen without finishing, so this screen stays on the
                // back stack.
                startActivity(new Intent(this, VipUpdateActivity.class));

                break;
        }
    }

    /**
     * viewpager适配器和图片大小调适
     */

    private void loadPrivileges(){
        // Runs asynchronously. The spinner is hidden on success and on failure; a failure also
        // shows a message.
        HttpUtils.getInstance().postParameters("/privilege/list.do", "", new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
                progressBar.setVisibility(View.GONE);
                // The parsed result must hold at least four info entries, because initFragments
                // reads indexes 0 to 3.
                vipPower = JsonUtil.parseJson(responseBody, power.class);
                initFragments();
                // The adapter must be set after initFragments fills the list, since getItem and
                // getCount read it, and before the level branches call setCurrentItem, which needs
                // pages to select.
                gradePager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });

                // At most one branch matches. Any level other than "0" to "4", null included,
                // leaves every icon as laid out and the pager on page 0. Level 0 enlarges the
                // ordinary icon and hides the privilege texts, as the ordinary tap does.
                if("0".equals(level)){
                    Bitmap bi1 = scaleBitmap(R.drawable.pthy_icon);
                    putongImg.setImageBitmap(bi1);
                    equityText.setText("(当前为普通会员)");
                    gradeText.setText("普通会员");
                    privilegeHint.setVisibility(View.INVISIBLE);
                    privilegeText.setVisibility(View.INVISIBLE);
                    equityText.setVisibility(View.INVISIBLE);
                    gradePager.setCurrentItem(0,false);
                }
                if("1".equals(level)){
                    putongLine1.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongImg.setImageResource(normalIcons[0]);
                    Bitmap bitmap = scaleBitmap(R.drawable.byhy_icon);
                    baiyinImg.setImageBitmap(bitmap);
                    equityText.setText("(当前为白银会员)");
                    gradeText.setText("白银会员");
                    gradePager.setCurrentItem(1,false);
                }
                if("2".equals(level)){
                    putongLine1.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongLine2.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongImg.setImageResource(normalIcons[0]);
                    baiyinImg.setImageResource(normalIcons[1]);
                    Bitmap bi2 = scaleBitmap(R.drawable.hjhy_icon);
                    huangjinImg.setImageBitmap(bi2);
                    gradeText.setText("黄金会员");
                    equityText.setText("(当前为黄金会员)");
                    gradePager.setCurrentItem(2,false);
                }
                if("3".equals(level)){
                    putongLine1.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongLine2.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongLine3.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongImg.setImageResource(normalIcons[0]);
                    baiyinImg.setImageResource(normalIcons[1]);
                    huangjinImg.setImageResource(normalIcons[2]);

                    Bitmap bitmap = scaleBitmap(R.drawable.bojhy_icon);
                    bojinImg.setImageBitmap(bitmap);
                    gradeText.setText("铂金会员");
                    equityText.setText("(当前为铂金会员)");
                    gradePager.setCurrentItem(3,false);
                }
                if("4".equals(level)){
                    putongLine1.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongLine2.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongLine3.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongLine4.setBackgroundColor(Color.parseColor("#80d5f7"));
                    putongImg.setImageResource(normalIcons[0]);
                    baiyinImg.setImageResource(normalIcons[1]);
                    huangjinImg.setImageResource(normalIcons[2]);
                    bojinImg.setImageResource(normalIcons[3]);
                    Bitmap bi3 = scaleBitmap(R.drawable.zshy_icon);
                    zuanshiImg.setImageBitmap(bi3);
                    gradeText.setText("钻石会员");
                    equityText.setText("(当前为钻石会员)");
                    gradePager.setCurrentItem(4,false);
                }
            }
            @Override
            public void onFailure() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decodes the resource and returns a filtered copy scaled by the accumulated scaleX and
     * scaleY, keeping the decoded original in the bitmap field. Because the factors grow by 1.4
     * per call, a 100-pixel icon becomes 140 pixels on the first call.
     */
    private Bitmap scaleBitmap(int drawableId){
        bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        scaleX *= 1.4;
        scaleY *= 1.4;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Builds the five pages in tier order. The ordinary page gets no arguments; the silver, gold,
     * platinum and diamond pages each get one info entry, indexes 0 to 3, under the key "bean".
     * Each entry must implement Parcelable or the cast throws ClassCastException, and fewer than
     * four entries makes get throw IndexOutOfBoundsException.
     */
    private void initFragments(){
        fragments = new ArrayList<>();
        putongFragment = new Putong_fragment();
        baiyinFragment = new Baiyin_fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable("bean", (Parcelable) vipPower.getInfo().get(0));
        baiyinFragment.setArguments(bundle1);
        huangjinFragment = new Huangjin_fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("bean", (Parcelable) vipPower.getInfo().get(1));
        huangjinFragment.setArguments(bundle2);
        bojinFragment = new Bojin_fragment();
        Bundle bundle3= new Bundle();
        bundle3.putParcelable("bean", (Parcelable) vipPower.getInfo().get(2));
        bojinFragment.setArguments(bundle3);
        zuanshiFragment = new Zuanshi_fragment();
        Bundle bundle4= new Bundle();
        bundle4.putParcelable("bean", (Parcelable) vipPower.getInfo().get(3));
        zuanshiFragment.setArguments(bundle4);
        // The add order fixes the page indices that onClick and the level branches select.
        fragments.add(putongFragment);
        fragments.add(baiyinFragment);
        fragments.add(huangjinFragment);
        fragments.add(bojinFragment);
        fragments.add(zuanshiFragment);
    }
}
