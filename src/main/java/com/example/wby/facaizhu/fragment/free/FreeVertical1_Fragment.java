/*
 * Top page of a product detail screen. It shows the title, an expandable introduction and a banner
 * built from the semicolon-separated imgs string. The user picks a term (3, 6 or 9 months) in
 * periodGroup and a return type (no profit or profit) in styleGroup. Together these select one
 * DetailOpenListBean whose invTime and invType match, and the fragment shows its invest amount and
 * refund text. It also reports to FreeDetail_Activity whether paying is allowed, and
 * getSelectedDetail hands out the choice. createView binds the views and initViews then sets
 * defaults and listeners; money fields are divided by 100 and cut to two decimals.
 */
package com.example.wby.facaizhu.fragment.free;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.free.FreeDetail_Activity;
import com.example.wby.facaizhu.adapter.BannerAdapter_free;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.view.AutoRadioGroup;
import com.example.wby.facaizhu.view.CustScrollView;
import com.example.wby.facaizhu.view.ExpandableTextView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

/*
* 详情页的第一个fragment，顶部带banner；
* */
public class FreeVertical1_Fragment extends BaseFragment{
    /**
     * Read from the "bean" argument. Its detail list is searched by term and type every time a
     * button changes.
     */
    private free_beanv3.ProductBean product;
    private RollPagerView bannerView;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private TextView titleView,amountText,returnText;
    private AutoRadioGroup periodGroup,styleGroup;
    private ExpandableTextView descriptionView ;
    private RadioButton noProfitButton,profitButton;
    /**
     * Null until the current term and style match an entry. It is reset whenever the term changes,
     * and the pay button is enabled only when it is non-null.
     */
    private free_beanv3.DetailOpenListBean selectedDetail = null;
    /**
     * Divisor for money values. For example, 12345 becomes 123.45 yuan, with setScale(2,
     * ROUND_DOWN) dropping any further digits.
     */
    private BigDecimal hundred = new BigDecimal(100);
    private String productName,periodText,returnTipText,returnAmount,unitText;
    private CustScrollView scrollView;

    float offsetX = 0;

    float offsetY = 0;

    /**
     * Current term as "3", "6" or "9". The style listener parses it as the month, and
     * updateReturnText shows it when nothing is selected.
     */
    private String defaultPeriod = "3";//选中的期限；

    public FreeVertical1_Fragment() {

    }

    /*
    * 切换期限后清空另一个RadioGroup的选中；
    * 剩余可投金额不足时禁用对应按钮，并更新按钮上的返款金额；
    * */
    private void refreshButtons(final int month){
        // Clearing the style group first means that no return type stays checked from the previous
        // term.
        selectedDetail = null;
        styleGroup.clearCheck();
        noProfitButton.setEnabled(true);
        profitButton.setEnabled(true);
        for (free_beanv3.DetailOpenListBean bean: product.getDetailOpenList()){
            if(Integer.valueOf(bean.getInvTime()) == month && "0".equals(bean.getInvType())){//无收益
                // Disables the button when the remaining amount is below this entry's investment.
                // For example, total 10000 minus had 9500 leaves 500, which is less than 1000, so
                // the button is disabled. A type with no entry for this month keeps its earlier
                // label and stays enabled.
                if( ((bean.getExpectProjectTypeDef().getTotalMoney() - bean.getExpectProjectTypeDef().getHasMoney() ) < bean.getInvMoney())){

                    Logger.info("wby",  (bean.getExpectProjectTypeDef().getTotalMoney() - bean.getExpectProjectTypeDef().getHasMoney()  ) + "可投金：" );
                    Logger.info("wby",  bean.getInvMoney() + "投金：" );

                    noProfitButton.setEnabled(false);
                }else{
                    noProfitButton.setEnabled(true);
                }
                noProfitButton.setText("无收益，到期返款" + new BigDecimal(bean.getReturnMoney()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) +"元");
            }else if(Integer.valueOf(bean.getInvTime()) == month && "1".equals(bean.getInvType())){//有收益
                if((bean.getExpectProjectTypeDef().getTotalMoney() - bean.getExpectProjectTypeDef().getHasMoney() ) < bean.getInvMoney()){
                    profitButton.setEnabled(false);
                }else{
                    profitButton.setEnabled(true);
                }
                profitButton.setText("有收益，到期返款" + new BigDecimal(bean.getReturnMoney()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "元");
            }
        }
    }

    /*
    * 根据输入的期限和是否有收益，在详情中找到对应的item并赋值给selectedDetail；
    * */
    private void selectDetail(final int month, final int step){
        // Reset first so that a term and type with no matching entry ends as "0元" with no
        // selection. The return text is refreshed only when a match is found.
        amountText.setText("0元");
        selectedDetail = null;
        for (free_beanv3.DetailOpenListBean bean: product.getDetailOpenList()){
            // invType is compared as text, so step 0 matches "0" and step 1 matches "1". If
            // several entries match, the last one wins.
            if(Integer.valueOf(bean.getInvTime()) == month && (step+"").equals(bean.getInvType()) ){
                amountText.setText(new BigDecimal(bean.getInvMoney()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN) + "元" );
                selectedDetail = bean;
                updateReturnText();
            }
        }
    }

    // 轮播加载网络图片
    private void showBanner(ArrayList imageList){
        BannerAdapter_free myLoopAdapter = new BannerAdapter_free(imageList);
        bannerView.setAdapter(myLoopAdapter);
    }


    /**
     * Builds HTML with the term and refund amount in large red text. For example, invTime 6 and
     * returnMoney 5000 show 6 and 50.00. With no selection it shows defaultPeriod and 0.
     */
    private void updateReturnText(){//更新返款说明一行文字的内容；
        productName = "白拿该产品";
        returnTipText = "个月后<br/>获得本金返款";
        unitText = "元";
        if(selectedDetail != null){
            periodText =  "" + selectedDetail.getInvTime();
            returnAmount = "" + new BigDecimal(selectedDetail.getReturnMoney()).divide(hundred).setScale(2, BigDecimal.ROUND_DOWN);
        }else{
            periodText = defaultPeriod;
            returnAmount = "0";
        }
        returnText.setText(Html.fromHtml(productName + "<font color='#ff5b45'><big>" + periodText + "</big></font>" + returnTipText + "<font color='#ff5b45'><big>" + returnAmount + "</big></font>" + unitText));

    }

    /**
     * Runs the lookup again with the checked term button's month (3, 6 or 9), but only when
     * selectByStyle already found a match. If no term button is checked, the result is left
     * unchanged.
     */
    private void selectByPeriod(final int step){//根据“期限”按钮单选情况,从详情中选出对应收益类型的item；
        if(selectedDetail != null){
            if(periodGroup.getCheckedRadioButtonId() == R.id.button_1){
                selectDetail(3,step );
            }else if(periodGroup.getCheckedRadioButtonId() == R.id.button_2){
                selectDetail(6,step );
            }else if(periodGroup.getCheckedRadioButtonId() == R.id.button_3){
                selectDetail(9,step );
            }
        }
    }

    private void selectByStyle(final int month){//根据“是否有收益”按钮单选情况,从详情中选出对应期限的item；
        // Maps the checked style button to invType 0 or 1. With no style button checked, nothing
        // changes.
        switch (styleGroup.getCheckedRadioButtonId()) {
            case R.id.button_1style:
                selectDetail(month, 0);
                break;
            case R.id.button_2style:
                selectDetail(month,1);
                break;
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.free_detail_vertical1,null);
        product = getArguments().getParcelable("bean");
        titleView = (TextView) view.findViewById(R.id.title);
        amountText = (TextView) view.findViewById(R.id.mon);
        returnText = (TextView) view.findViewById(R.id.oh);
        descriptionView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
        descriptionView.setGravity(Gravity.LEFT);
        scrollView = (CustScrollView) view.findViewById(R.id.csv);

        periodGroup = (AutoRadioGroup) view.findViewById(R.id.radiogroup1);
        styleGroup = (AutoRadioGroup) view.findViewById(R.id.radiogroup2);
        noProfitButton = (RadioButton) view.findViewById(R.id.button_1style);
        profitButton = (RadioButton) view.findViewById(R.id.button_2style);
        FreeDetail_Activity.resetTitleAlpha();
        bannerView = (RollPagerView) view.findViewById(R.id.roll2);
        scrollView.setScrollViewListener(new CustScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(CustScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The scroll position is passed to the activity so it can set the title bar's
                // alpha.
                FreeDetail_Activity.setTitleAlpha(FreeVertical1_Fragment.this.scrollView.getScrollY());
            }
        });
        bannerView.setHintView(new ColorPointHintView(AppUtil.getContext(), AppUtil.parseHexColor("#ff00aaee") ,AppUtil.parseHexColor("#ffadadad")));
        bannerView.setHintPadding(0, 0, 0,  AppUtil.dpToPx(8));
        bannerView.setPlayDelay(3600*1000);//3600秒播放一次，禁止自动播放；
        // Gives the banner a 5:4 shape. For example, a width of 1080 gives a height of 864.
        bannerView.setLayoutParams(new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (AppUtil.getScreenWidth() / 1.25)));
        bannerView.pause();
        return view;
    }

    public free_beanv3.DetailOpenListBean getSelectedDetail()
    {
        return selectedDetail;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Checked before the listener is attached, so the default term does not run the listener.
        // The next lines set up the same state by hand.
        periodGroup.check(R.id.button_1);//默认选择3个月期限的产品
        selectedDetail = null;
        refreshButtons(3);
        updateReturnText();
        amountText.setText("0元");
        // 监听期限按钮的点击事件；
        periodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unchecks both style buttons before refreshButtons also clears the group, so no
                // return type survives a term change.
                if(noProfitButton.isChecked()){
                    noProfitButton.setChecked(false);
                }
                if(profitButton.isChecked()){
                    profitButton.setChecked(false);
                }
                Logger.info("wby",noProfitButton.isChecked()+"");
                Logger.info("wby",profitButton.isChecked()+"");
                switch (checkedId) {
                    case R.id.button_1:
                        defaultPeriod = "3";
                        refreshButtons(3);
                        break;
                    case R.id.button_2:
                        defaultPeriod = "6";
                        refreshButtons(6);
                        break;
                    case R.id.button_3:
                        defaultPeriod = "9";
                        refreshButtons(9);
                        break;
                    default:
                        Logger.info("wby","月按钮：："+checkedId);
                        Logger.debug("wby","1?????");
                }
                amountText.setText("0元");
                selectedDetail = null;
                updateReturnText();
                // A term change always leaves no selection, so paying stays off until a return
                // type is picked again.
                FreeDetail_Activity.setPayButtonState(false);

            }
        });
        // 监听是否有收益单选按钮的点击事件；
        styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {

                // When both types are disabled for this term, no selection is made and the pay
                // button state is left as it is.
                if (!noProfitButton.isEnabled() && !profitButton.isEnabled()) {
                    return;
                }
                switch (arg1) {
                    case R.id.button_1style:
                        selectByStyle(Integer.valueOf(defaultPeriod));
                        selectByPeriod(0);//无收益；
                        FreeDetail_Activity.setPayButtonState(selectedDetail != null);
                        break;
                    case R.id.button_2style:
                        selectByStyle(Integer.valueOf(defaultPeriod));
                        selectByPeriod(1);//有收益；
                        FreeDetail_Activity.setPayButtonState(selectedDetail != null);
                        break;
                    default:
                        Logger.info("wby","按钮：："+arg1);
                        Logger.debug("wby","2?????");
                }
            }
        });
        titleView.setText(product.getTitle());
        descriptionView.setText(product.getIntroduction());
        String imgs = product.getImgs();
        // Splits imgs on ';' and trims each piece. For "a.jpg;b.jpg" it adds "a.jpg" at the first
        // ';' and then the untrimmed tail "b.jpg". With "a;b;" no tail is added, and ";;" yields
        // an empty entry.
        if(!"".equals(imgs)){
            int start = 0;
            for(int i = 0;i<imgs.length();i++){
                if(";".equals(imgs.substring(i,i+1))){
                    String imgUrl = imgs.substring(start, i).trim();
                    imageUrls.add(imgUrl);
                    start = i+1;
                }
            }
            if(!";".equals(imgs.substring(imgs.length()-1,imgs.length()))){//最后一个没有；
                imageUrls.add(imgs.substring(start, imgs.length()));
            }
            Logger.debug("wby","url集合："+imageUrls.toString());
            showBanner(imageUrls);
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug("wby","呵呵destroy");
        // The banner is paused on both stop and destroy so it does not keep playing after the page
        // is hidden.
        bannerView.pause();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        bannerView.pause();
        super.onStop();
    }
}
